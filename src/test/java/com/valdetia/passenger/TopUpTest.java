/*
 * Tops up 50000 along the whole path: the amount is typed on the credit screen and add is tapped.
 * Driver.browse then loads the payment page the app opened, as a browser would, and the backend's
 * state must show that balance.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** Topping up the wallet through the payment page. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest extends MenuCase {
    @Test
    public void walletIsToppedUpThroughThePaymentPage() throws Exception {
        Driver d = MenuHost.start(this, "09121110020");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_credit));
        System.out.print(d.screen());
        MenuHost.first(d, com.valdetia.passenger.view.BoxMoneyEditText.class).setText("50000");
        d.settle(500);
        d.tap(app.getString(R.string.box_add_credit));
        // browse pauses the top activity while it fetches the page and resumes it afterwards, as
        // coming back from a browser does.
        System.out.println("  " + d.browse());
        d.settle(1500);
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"balance\":50000"));
    }
}
