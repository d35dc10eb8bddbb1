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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import com.valdetia.passenger.fragments.transaction.TransactionFragment;
import harness.Driver;
import harness.Passenger;

/** Job 21: the side menu's transactions, paged by 20; tapping an order's payment opens that order's details. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    static final String PHONE = "09120000121";

    /** An order paid from the wallet, as the order form sends it with the wallet chosen. */
    static void walletOrder(Backend backend) throws Exception {
        String body = "{\"orderDetails\": {\"deliveryCategory\": \"bike\", \"deliveryFarePaymentType\": \"CREDIT\", \"customerWalletType\": \"DORLENO\"},"
                + " \"pickUpDetails\": [{\"latitude\": 35.7000, \"longitude\": 51.4000, \"address\": \"Enghelab Sq\"}],"
                + " \"dropOffDetails\": [{\"latitude\": 35.7600, \"longitude\": 51.4100, \"address\": \"Tajrish Sq\"}]}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/customer/create_order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + backend.sessionToken(PHONE));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    static TransactionFragment screen(Driver d) {
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (f instanceof TransactionFragment) return (TransactionFragment) f;
        throw new AssertionError("no transactions on screen:\n" + d.screen());
    }

    @Test
    public void transactionsPageByTwentyAndAnOrderPaymentOpensItsOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.driver(app, backend);
            Passenger.signIn(app, backend, PHONE, "Sara");
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valdetia.passenger.com.squareup.picasso");
            for (int i = 0; i < 21; i++) backend.creditWallet(PHONE, 200_000);
            walletOrder(backend);
            String id = backend.orderIds(PHONE).get(0);
            backend.advanceOrder(id, "DELIVERED");
            Passenger.launch(d);
            for (int i = 0; i < 10 && !"map".equals(Passenger.destination(d.top())); i++) d.settle(500);
            MenuHost.openMenu(d);
            d.tap(app.getString(R.string.box_transactions_list));
            d.settle(2000);
            System.out.print(d.screen());
            assertEquals("transaction", Passenger.destination(d.top()));
            TransactionFragment list = screen(d);
            assertEquals(20, list.getAdapter().getSections().size());

            RecyclerView rv = MenuHost.first(d, RecyclerView.class);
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
