/*
 * Stores a signed-in session before launch and creates no order, so the splash routes the user to
 * the map.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Splash routing: a signed-in user without an ongoing order lands on the map. */
@RunWith(RobolectricTestRunner.class)
public class StartNoOrderTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInUserWithoutOrdersLandsOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        // Must run before launch so the splash finds the stored session. Without it the user lands
        // on the login, as StartNewUserTest checks.
        Passenger.signIn(app, backend, "09120000003", "Sara");
        Passenger.launch(d);
        assertEquals("map", Passenger.destination(d.top()));
    }
}
