/*
 * Types 5000 into the top-up amount, below the minimum, and taps add. The minimum-amount message
 * must show, and no payment page may be opened.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** The minimum top-up. */
@RunWith(RobolectricTestRunner.class)
public class TopUpRulesTest extends MenuCase {
    @Test
    public void topUpBelowTheMinimumOpensNoPaymentPage() {
        Driver d = MenuHost.start(this, "09121110120");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_credit));
        MenuHost.first(d, com.valdetia.passenger.view.BoxMoneyEditText.class).setText("5000");
        d.settle(500);
        d.tap(app.getString(R.string.box_add_credit));
        assertTrue(d.screen(), d.screen().contains(app.getString(R.string.box_minimum_charge_amount_message)));
        // Driver collects in external each intent the app sends outside itself; a payment page
        // would carry a data URI, so none may have one.
        assertTrue(d.external.stream().noneMatch(i -> i.getData() != null));
    }
}
