/*
 * Fills the store form with the values the rules test accepts and confirms it. After a second of
 * looper time, the store's name must be among the visible texts of the screen that follows.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** Registering a store. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends MenuCase {
    @Test
    public void storeIsRegistered() {
        Driver d = MenuHost.start(this, "09121110024");
        MenuHost.openStore(d);
        d.type("Store name", "Sara's shop");
        d.type("National id", "0499370899");
        d.type("IBAN", "820540102680020817909002");
        d.tap(app.getString(R.string.box_confirm));
        d.settle(1000);
        assertTrue(d.screen(), d.screen().contains("Sara's shop"));
    }
}
