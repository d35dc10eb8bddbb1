/*
 * Checks that the store form's confirm button follows its IBAN and national id fields: with the
 * form filled, changing the IBAN's last digit turns the button on, and changing the national id's
 * last digit turns it off again. Only isEnabled is read, so nothing is sent.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** A valid IBAN and national code. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest extends MenuCase {
    @Test
    public void storeWithAnInvalidIbanOrNationalCodeCannotBeSent() {
        Driver d = MenuHost.start(this, "09121110124");
        MenuHost.openStore(d);
        String confirm = app.getString(R.string.box_confirm);
        d.type("Store name", "Sara's shop");
        d.type("National id", "0499370899");
        d.type("IBAN", "820540102680020817909003");
        // Driver.find looks only in the topmost window, so the confirm button must be on the store
        // form itself.
        assertFalse(d.find(confirm).isEnabled());
        d.type("IBAN", "820540102680020817909002");
        assertTrue(d.find(confirm).isEnabled());
        d.type("National id", "0499370898");
        assertFalse(d.find(confirm).isEnabled());
    }
}
