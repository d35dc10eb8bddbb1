/*
 * Builds 22 wallet transactions for one user: 21 credits plus the payment of a delivered wallet
 * order. It then opens the side menu's transactions list. The first page shows 20 entries,
 * scrolling to its end brings the other two, and tapping the order's payment row opens that
 * order's details. The backend is started inside the test and stopped in its finally block.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import com.valdetia.passenger.fragments.transaction.TransactionFragment;
import harness.Driver;
import harness.Passenger;

/** The side menu's transactions, paged by 20; tapping an order's payment opens that order's details. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    static final String PHONE = "09120000121";

    /** An order paid from the wallet, as the order form sends it with the wallet chosen. */
    static TransactionFragment screen(Driver d) {
        // Searches every added fragment of the top activity, nested ones included, and fails with
        // the current screen if none is the transactions list.
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (f instanceof TransactionFragment) return (TransactionFragment) f;
        throw new AssertionError("no transactions on screen:\n" + d.screen());
    }

    @Test
    public void transactionsPageByTwentyAndAnOrderPaymentOpensItsOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.signedIn(app, backend, PHONE);
            for (int i = 0; i < 21; i++) backend.creditWallet(PHONE, 200_000);
            // The extra fields make the order's fare paid from the wallet, so its payment joins
            // the credits in the list.
            String id = Passenger.order(backend, PHONE, "\"deliveryFarePaymentType\": \"CREDIT\", \"customerWalletType\": \"DORLENO\"");
            backend.advanceOrder(id, "DELIVERED");
            Passenger.launch(d);
            // Waits at most ten half-second settles, about five seconds, for the map before
            // opening the menu.
            for (int i = 0; i < 10 && !"map".equals(Passenger.destination(d.top())); i++) d.settle(500);
            MenuHost.openMenu(d);
            d.tap(app.getString(R.string.box_transactions_list));
            d.settle(2000);
            System.out.print(d.screen());
            assertEquals("transaction", Passenger.destination(d.top()));
            TransactionFragment list = screen(d);
            assertEquals(20, list.getAdapter().getSections().size());

            RecyclerView rv = MenuHost.first(d, RecyclerView.class);
            // Row 19 is the last of the first 20; reaching it lets the list load the next page,
            // after which 21 credits plus one payment give 22.
            rv.smoothScrollToPosition(19);
            d.settle(3000);
            assertEquals(22, list.getAdapter().getSections().size());

            rv.scrollToPosition(0);
            d.settle(500);
            System.out.print(d.screen());
            d.tap("پرداخت سفارش " + id);
            d.settle(2000);
            System.out.print(d.screen());
            assertEquals("orderDetails", Passenger.destination(d.top()));
            assertTrue(d.screen(), d.screen().contains("Tajrish Sq"));
        } finally {
            backend.stop();
        }
    }
}
