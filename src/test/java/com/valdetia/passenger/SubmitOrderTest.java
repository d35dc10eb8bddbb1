package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/** Submitting the form creates the order on the stand-in, and the app moves on to the ongoing order. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest extends OrderCase {
    @Test
    public void submitCreatesTheOrder() throws Exception {
        long price = route();
        d.tap(s(R.string.box_submit_request));
        d.settle(4000);
        java.util.List<String> ids = backend.orderIds(PHONE);
        String screen = waitFor("Reza Karimi", 5000);
        System.out.println(ids + " " + Passenger.destination(a) + "\n" + screen);
        assertEquals(1, ids.size());
        String order = d.server("GET", "/admin/orders");
        assertTrue(order, order.contains("\"deliveryFare\":" + price) && order.contains("Reza Karimi"));
        // The new order opens its tracking screen.
        assertEquals(screen, "tracking", Passenger.destination(a));
        assertTrue(screen, screen.contains("در جستجوی سفیر") && screen.contains("Reza Karimi"));
    }
}
