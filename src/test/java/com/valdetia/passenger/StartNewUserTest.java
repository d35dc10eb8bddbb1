/*
 * Launches with no stored session. ValdetiaMainActivity must be on top, with the login as its
 * navigation destination.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** The app starts from its launcher; a new user lands on the login. */
@RunWith(RobolectricTestRunner.class)
public class StartNewUserTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void newUserLandsOnLogin() {
        Driver d = Passenger.driver(RuntimeEnvironment.getApplication(), backend);
        Passenger.launch(d);
        // The launch must leave the main activity on top, not another screen.
        assertEquals(ValdetiaMainActivity.class, d.top().getClass());
        assertEquals("login", Passenger.destination(d.top()));
    }
}
