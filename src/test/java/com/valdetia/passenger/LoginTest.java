package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/** Log in a known phone by the code the server sent, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginCase {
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
}
