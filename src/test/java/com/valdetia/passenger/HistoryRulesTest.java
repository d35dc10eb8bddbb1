/*
 * Checks the order history's empty tab, the end of paging and the empty transactions list in a
 * single visit. Twenty orders are placed and delivered and two more are left undelivered. That
 * leaves the Cancelled tab empty and the Delivered tab holding exactly twenty. The backend is
 * started inside the test and stopped in finally, since the class has no setup or teardown
 * methods.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import com.valdetia.passenger.data.response.OrderStatus;
import com.valdetia.passenger.fragments.ongoing.OrderListFragment;
import harness.Driver;
import harness.Passenger;

/** Jobs 18 and 21's rules: an empty tab or transaction list says so; a last full page of 20 ends the paging. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {
    static final String PHONE = "09120000218";

    @Test
    public void emptyListsSaySoAndTheLastFullPageEndsThePaging() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.signedIn(app, backend, PHONE);
            // Exactly twenty delivered orders fill the first page, which is the full-last-page
            // case the paging rule covers.
            for (int i = 0; i < 20; i++) backend.advanceOrder(Passenger.order(backend, PHONE), "DELIVERED");
            // Two orders are placed but not advanced, so the user has orders that belong to
            // neither the Cancelled nor the Delivered tab.
            Passenger.order(backend, PHONE);
            Passenger.order(backend, PHONE);
            Activity a = Passenger.launch(d);

            d.tap("Cancelled");
            System.out.print(d.screen());
            assertEquals(0, OrdersTest.tab(a, OrderStatus.CANCELLED).getAdapter().getSections().size());
            assertTrue(d.screen(), d.screen().contains("No Cancelled orders"));

            d.tap("Delivered");
            OrderListFragment delivered = OrdersTest.tab(a, OrderStatus.DELIVERED);
            assertEquals(20, delivered.getAdapter().getSections().size());
            RecyclerView rv = delivered.requireView().findViewById(app.getResources().getIdentifier("recycler_view", "id", app.getPackageName()));
            // Scrolls to index 19, the last of the twenty rows, and then the count is checked
            // again. A count still at twenty means no further page was appended.
            rv.smoothScrollToPosition(19);
            d.settle(3000);
            assertEquals(20, delivered.getAdapter().getSections().size());
            assertTrue(d.screen(), !d.screen().contains("No Delivered orders"));

            // no payment made: the transactions say there are none
            d.tap("box_default_avatar");
            d.tap(app.getString(R.string.box_transactions_list));
            d.settle(2000);
            System.out.print(d.screen());
            assertEquals("transaction", Passenger.destination(d.top()));
            assertTrue(d.screen(), d.screen().contains(app.getString(R.string.nothing_found)));
        } finally {
            // Runs even when an assertion fails, so the backend never outlives the test.
            backend.stop();
        }
    }
}
