/*
 * Signs a user in, then makes the backend refuse that user's sessions before launch. The splash's
 * session check therefore fails, and the user lands on the login.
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

/** Splash routing: when the server refuses the stored session (401), the user lands on the login. */
@RunWith(RobolectricTestRunner.class)
public class StartExpiredSessionTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void refusedSessionLeadsToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000004", "Sara");
        // Runs after signIn, so the stored token is one the backend now refuses.
        backend.expireSessions("09120000004");
        Passenger.launch(d);
        assertEquals(d.screen(), "login", Passenger.destination(d.top()));
    }
}
