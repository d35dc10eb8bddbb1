/*
 * Gives a user five million in wallet credit and one ongoing order. On the credit screen it taps
 * the change-payment control and confirms, then checks that the backend lists that order as paid
 * from credit.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;
import harness.Passenger;

/** An ongoing cash order paid from the wallet on the top-up screen (batch-update-payment-mode). */
@RunWith(RobolectricTestRunner.class)
public class TopUpBatchPayTest extends MenuCase {
    @Test
    public void ongoingOrderIsPaidFromTheWallet() throws Exception {
        backend.createUser("09121110220", "Sara");
        backend.creditWallet("09121110220", 5_000_000);
        Driver d = MenuHost.start(this, "09121110220");
        String id = Passenger.order(backend, "09121110220");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_credit));
        d.settle(1500);
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_change_top_credit));
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_ok));
        d.settle(1500);
        System.out.print(d.screen());
        String orders = d.server("GET", "/admin/orders");
        // (?s) lets the dot cross newlines, and [^}]* keeps the match between the order's id and
        // the next closing brace, so only that order's own paymentType counts.
        assertTrue(orders, orders.matches("(?s).*\"id\":\"" + id + "\"[^}]*\"paymentType\":\"CREDIT\".*"));
    }
}
