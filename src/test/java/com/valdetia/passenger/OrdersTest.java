/*
 * Tests the order list's tabs, paging, details, re-order and cancelling, with one backend and one
 * user shared by the whole class. Tests run in name order, so the second test also sees the orders
 * the first one created. order() creates an order on the backend and finds its id by comparing the
 * user's order ids before and after. status() reads an order's state from the backend's admin list
 * through the driver. tab() and cells() locate a status tab's fragment and the cells its list
 * currently has attached.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OrderDetailBindingImpl;
import app.databinding.RideDetailsItemBinding;
import app.view2.BaseBindingView;
import backend.Backend;
import com.valdetia.passenger.data.response.OrderStatus;
import com.valdetia.passenger.fragments.ongoing.OrderListFragment;
import harness.Driver;
import harness.Passenger;

/** Jobs 15 and 18: the order list's tabs, paging, details, re-order and cancelling, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class OrdersTest {
    // One backend for the class: the app's network singletons keep the first base URL they were given
    static Backend backend;
    // One user too: the app's session singletons keep the first signed-in user
    static final String PHONE = "09120000018";
    /**
     * A fresh driver is signed in before each test, against the class-wide backend.
     */
    Driver d;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0, 0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        d = Passenger.signedIn(app, backend, PHONE);
    }

    /** A new ongoing order of the user; returns its id. */
    String order() throws Exception {
        // After the set difference, exactly one id should remain; if Passenger.order added none,
        // get(0) throws IndexOutOfBoundsException.
        List<String> before = backend.orderIds(PHONE);
        Passenger.order(backend, PHONE);
        List<String> ids = new ArrayList<>(backend.orderIds(PHONE));
        ids.removeAll(before);
        return ids.get(0);
    }

    String status(String id) throws Exception {
        // The first four characters of the reply are dropped before it is parsed as a JSON array;
        // the method returns null when no order has the id.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(d.server("GET", "/admin/orders").substring(4)).getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o.get("status").getAsString();
        }
        return null;
    }

    /**
     * Returns the first fragment whose status matches and throws if that tab has not been created.
     */
    static OrderListFragment tab(Activity a, OrderStatus status) {
        for (Fragment f : Driver.allFragments((FragmentActivity) a)) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).getOrderStatus() == status) return (OrderListFragment) f;
        }
        throw new AssertionError("no " + status + " tab");
    }

    /** The cells the tab's list shows, bound to its adapter's rows. */
    static <T> List<T> cells(OrderListFragment f, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are children, so off-screen rows are
        // missing, and the cells come back in child order.
        androidx.recyclerview.widget.RecyclerView rv = f.requireView().findViewById(f.getResources().getIdentifier("recycler_view", "id", f.requireContext().getPackageName()));
        for (int i = 0; i < rv.getChildCount(); i++) if (type.isInstance(rv.getChildAt(i))) out.add(type.cast(rv.getChildAt(i)));
        return out;
    }

    @Test
    public void a_historyTabsPageByTwentyAndOpenDetailsAndReorder() throws Exception {
        // This test creates 23 orders: the first stays pending, 21 are delivered and one is
        // cancelled, so the pending order sends the launch to its waiting screen.
        order();
        for (int i = 0; i < 21; i++) backend.advanceOrder(order(), "DELIVERED");
        backend.advanceOrder(order(), "CANCELLED");
        Activity a = Passenger.launch(d);
        d.settle(3000);
        System.out.print(d.screen());
        // the pending order opens its waiting screen; back leads to the order list
        assertEquals("tracking", Passenger.destination(a));
        d.back();
        assertEquals("ongoing", Passenger.destination(a));

        d.tap("Delivered");
        OrderListFragment delivered = tab(a, OrderStatus.DELIVERED);
        // The first page holds 20 rows; scrolling to row 19 loads the next page, and until waits
        // up to 15 s for the 21st row.
        assertEquals(20, delivered.getAdapter().getSections().size());
        androidx.recyclerview.widget.RecyclerView rv = delivered.requireView().findViewById(
                a.getResources().getIdentifier("recycler_view", "id", a.getPackageName()));
        rv.smoothScrollToPosition(19);
        TrackingCase.until(d, 15000, () -> delivered.getAdapter().getSections().size() == 21);
        assertEquals(21, delivered.getAdapter().getSections().size());
        // Each count is 1 only because this test runs first and creates a single pending order and
        // a single cancelled one.
        assertEquals(1, tab(a, OrderStatus.CANCELLED).getAdapter().getSections().size());
        assertEquals(1, tab(a, OrderStatus.PENDING).getAdapter().getSections().size());

        // Scrolling back to the top makes the first attached cell the first row again before it is
        // clicked.
        rv.scrollToPosition(0);
        d.settle(500);
        BaseBindingView<?> cell = cells(delivered, app.cells.DeliveredOrderView.class).get(0);
        ((RideDetailsItemBinding) cell.getBinding()).detailsText.performClick();
        d.settle(2000);
        System.out.print(d.screen());
        assertEquals("orderDetails", Passenger.destination(d.top()));
        assertTrue(d.screen(), d.screen().contains("Tajrish Sq"));

        d.back();
        // Going back rebuilds the list, so the tab and its cell are looked up again from the top
        // screen instead of being reused.
        d.tap("Delivered");
        cell = cells(tab(d.top(), OrderStatus.DELIVERED), app.cells.DeliveredOrderView.class).get(0);
        ((RideDetailsItemBinding) cell.getBinding()).recreateText.performClick();
        d.settle(3000);
        System.out.print(d.screen());
        assertEquals("map", Passenger.destination(d.top()));
    }

    @Test
    public void b_cancellingAnOngoingOrderAfterConfirmingMovesItToTheCancelledTab() throws Exception {
        String id = order();
        Activity a = Passenger.launch(d);
        // The counts are read first because the earlier test's orders are still on the backend.
        int pending = tab(a, OrderStatus.PENDING).getAdapter().getSections().size();
        int cancelled = tab(a, OrderStatus.CANCELLED).getAdapter().getSections().size();
        BaseBindingView<?> cell = cells(tab(a, OrderStatus.PENDING), app.cells.OrderActionsCell.class).get(0);
        ((OrderDetailBindingImpl) cell.getBinding()).cancelLayout.performClick();
        d.settle(1000);
        System.out.print(d.screen());
        // Tapping cancel only opens the confirmation; the status stays PENDING until the confirm
        // button is tapped.
        assertEquals("PENDING", status(id));
        d.tap("Cancel the order");
        d.settle(2000);
        assertEquals("CANCELLED", status(id));
        d.tap("Cancelled");
        System.out.print(d.screen());
        // The cancelled order moves from one tab to the other: one more under Cancelled, one fewer
        // under Pending.
        assertEquals(cancelled + 1, tab(a, OrderStatus.CANCELLED).getAdapter().getSections().size());
        assertEquals(pending - 1, tab(a, OrderStatus.PENDING).getAdapter().getSections().size());
    }
}
