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

/** Job 5: sign up a new phone by name, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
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
    public void newPhoneSignsUpByName() {
        d.type("Mobile number", "09121230005");
        d.tap("Confirm");
        assertTrue(d.screen(), d.screen().contains("dialog: SignupInputNameBottomSheet"));
        d.type("etName", "Reza Karimi");
        d.tap("Confirm");
        d.settle(2000);
        assertEquals("map", Passenger.destination(d.top()));
        assertTrue(prefs.getBoolean("isLogin", false));
        assertTrue(prefs.getString("config", ""), prefs.getString("config", "").contains("Reza Karimi"));
    }
}
