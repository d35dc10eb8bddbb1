/*
 * Types a phone number unknown to the backend, which opens the name sheet. Confirming a name signs
 * the user up and lands on the map.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/** Sign up a new phone by name, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest extends LoginCase {
    @Test
    public void newPhoneSignsUpByName() {
        d.type("Mobile number", "09121230005");
        d.tap("Confirm");
        assertTrue(d.screen(), d.screen().contains("dialog: SignupInputNameBottomSheet"));
        d.type("etName", "Reza Karimi");
        d.tap("Confirm");
        d.settle(2000);
        assertEquals("map", Passenger.destination(d.top()));
        // The stored login flag, and the saved config carrying the entered name, show that the
        // session was kept.
        assertTrue(prefs.getBoolean("isLogin", false));
        assertTrue(prefs.getString("config", ""), prefs.getString("config", "").contains("Reza Karimi"));
    }
}
