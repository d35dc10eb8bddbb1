/*
 * Creates three orders and cancels the middle one, so the Cancelled tab lists exactly one cell
 * while two orders stay ongoing. That cell's order-again action must open the map. The map's
 * MapFragment is found among all fragments, and its shared order data must hold the cancelled
 * order's two terminals in order. The fare shown is compared with the backend's deliveryFare for
 * that order, formatted with US grouping commas.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import com.valdetia.passenger.data.response.OrderStatus;
import com.valdetia.passenger.data.response.TerminalsItem;
import com.valdetia.passenger.fragments.map.MapFragment;
import harness.Driver;
import harness.Passenger;

/** Re-order: a cancelled order's "order again" opens the map with that order's route. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest {
    static final String PHONE = "09120000118";

    @Test
    public void cancelledOrderIsOrderedAgainOnTheMapWithItsRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.signedIn(app, backend, PHONE);
            Passenger.order(backend, PHONE);
            String id = Passenger.order(backend, PHONE);
            backend.advanceOrder(id, "CANCELLED");
            // The third order leaves two ongoing orders beside the cancelled one.
            Passenger.order(backend, PHONE);
            Activity a = Passenger.launch(d);
            d.tap("Cancelled");
            System.out.print(d.screen());
            List<app.cells.CancelledOrderView> cells = OrdersTest.cells(OrdersTest.tab(a, OrderStatus.CANCELLED), app.cells.CancelledOrderView.class);
            assertEquals(1, cells.size());
            d.tap(app.getString(R.string.history_order_again));
            d.settle(3000);
            System.out.print(d.screen());
            assertEquals("map", Passenger.destination(d.top()));
            MapFragment map = null;
            // Keeps the last MapFragment found. If the map was not opened, map stays null and the
            // next line throws.
            for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (f instanceof MapFragment) map = (MapFragment) f;
            List<TerminalsItem> route = map.getSharedVM().getOrderData().getValue().getTerminals();
            // Origin comes first and destination second, so the addresses are checked by position.
            assertEquals(2, route.size());
            assertEquals("Enghelab Sq", route.get(0).getAddress());
            assertEquals("Tajrish Sq", route.get(1).getAddress());
            // priced as the old order was: the same route
            assertTrue(d.screen(), d.screen().contains(String.format(java.util.Locale.US, "%,d", RatingTest.order(d, id).get("deliveryFare").getAsLong())));
        } finally {
            backend.stop();
        }
    }
}
