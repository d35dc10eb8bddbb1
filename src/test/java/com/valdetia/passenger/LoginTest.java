package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Jobs 4 and 5: log in by phone and code, sign up by name, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private Driver d;
    private SharedPreferences prefs;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
        d = Passenger.driver(app, backend);
        Passenger.launch(d);
        prefs = Passenger.prefs(app);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void knownPhoneLogsInWithTheCodeTheServerSent() {
        String customerId = backend.createUser("09121230004", "Sara");
        assertEquals("login", Passenger.destination(d.top()));
        d.type("Mobile number", "09121230004");
        d.tap("Confirm");
        d.settle(2000);
        // Outside production the code comes in the server's reply and is sent at once.
        assertEquals("map", Passenger.destination(d.top()));
        assertTrue(prefs.getBoolean("isLogin", false));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertTrue(prefs.getString("config", ""), prefs.getString("config", "").contains("\"customerId\":\"" + customerId + "\""));
    }

    @Test
    public void newPhoneSignsUpByName() {
        d.type("Mobile number", "09121230005");
        d.tap("Confirm");
        assertTrue(d.screen(), d.screen().contains("dialog: SignupInputNameBottomSheet"));
        d.type("Name", "Reza Karimi");
        d.tap("Confirm");
        d.settle(2000);
        assertEquals("map", Passenger.destination(d.top()));
        assertTrue(prefs.getBoolean("isLogin", false));
        assertTrue(prefs.getString("config", ""), prefs.getString("config", "").contains("Reza Karimi"));
    }
}
