/*
 * Signs in and creates two ongoing orders on the backend, then launches. The app must open the
 * ongoing order list, not an order's tracking.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** A signed-in user with ongoing orders lands on the order list, restoring the session. */
@RunWith(RobolectricTestRunner.class)
public class StartOngoingOrdersTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInUserWithOngoingOrdersLandsOnTheOrderList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000001", "Sara");
        Passenger.order(backend, "09120000001");
        // A second order is needed: with only one ongoing order the app opens its tracking
        // instead.
        Passenger.order(backend, "09120000001");
        Passenger.launch(d);
        assertEquals("ongoing", Passenger.destination(d.top()));
        // The ongoing destination's arguments must not ask to force tracking. An absent flag also
        // reads as false here.
        assertFalse(Passenger.arguments(d.top()).getBoolean("forceToTracking"));
    }
}
