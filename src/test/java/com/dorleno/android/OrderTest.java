/*
 * Drives an order from creation to its end states against the backend. Each test signs in a user
 * with a funded wallet, starts the app's services and waits for push to connect. It then creates
 * an order over HTTP and opens the order screen. The backend advances the order, and the test
 * waits until the screen's order shows each new status. One test follows the order to delivery and
 * rates it; the other switches payment to the wallet and cancels.
 */
package com.dorleno.android;

import android.widget.RatingBar;

import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.activity.RateActivity;
import com.dorleno.android.view.OrderView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order followed by push through its states and rated; another paid from the wallet and cancelled; no cancel after pickup; a rating without a reason. */
public class OrderTest extends DorlenoTest {
    private MainActivity main;

    /** An order as RequestView.confirmPurchase sends it, then its screen opened the way the app opens it. */
    private OrderActivity order() throws Exception {
        // Creates a cash-on-delivery bike order with one pickup and one drop-off, using the
        // signed-in user's token.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "dorleno/orders/create").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + main.auth.getAuthToken());
        c.getOutputStream().write(("{\"data\":{\"orderDetails\":{\"deliveryCategory\":\"bike\",\"deliveryFarePaymentType\":\"cod\"},"
                + "\"pickUpDetails\":[{\"latitude\":35.70,\"longitude\":51.40,\"address\":\"Azadi\"}],"
                + "\"dropOffDetails\":[{\"latitude\":35.75,\"longitude\":51.42,\"address\":\"Vanak\"}]}}").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Pulls out the last "orderId": number in the body, because the leading .* is greedy; if
        // nothing matches, the whole body comes back unchanged.
        String id = body.replaceAll(".*\"orderId\":(\\d+).*", "$1");
        OrderActivity.start(main, id, OrderView.Page.DETAIL);
        OrderActivity order = Ui.next(main);
        status(order, "PENDING");
        return order;
    }

    private static void status(OrderActivity order, String status) {
        // Waits until the screen has loaded its order and that order reports the given status.
        Ui.until(status, 20000, () -> order.order != null && status.equals(order.order.getStatus()));
    }

    private void start() {
        backend.createUser("09121110050", "Hadi");
        // The wallet credit is what lets the wallet-payment test switch the fare to prepaid.
        backend.creditWallet("09121110050", 1_000_000);
        main = main("09121110050", "Hadi");
        Ui.runServices();
        // Push is connected before any order exists, so no status change the backend pushes
        // arrives before the app is listening.
        Ui.until("push connected", 20000, Ui::pushConnected);
    }

    @Test
    public void followedToDeliveryAndRated() throws Exception {
        start();
        OrderActivity order = order();
        long id = order.order.getId();
        backend.advanceOrder(String.valueOf(id), "ACCEPTED");
        status(order, "ACCEPTED");
        backend.advanceOrder(String.valueOf(id), "PICKED_UP");
        status(order, "PICKED_UP");
        // After pickup, the cancel button is either absent or hidden.
        assertTrue(Ui.text(Ui.root(order), "انصراف") == null || !Ui.text(Ui.root(order), "انصراف").isShown());
        backend.advanceOrder(String.valueOf(id), "DELIVERED");
        status(order, "DELIVERED");

        Ui.tap(Ui.root(order), "امتیازدهی");
        RateActivity rate = Ui.next(order);
        // A rating of 2 brings up the reason prompt; the test dismisses it and submits a 5
        // instead, which finishes the screen without a reason.
        Ui.first(Ui.root(rate), RatingBar.class).setRating(2);
        rate.findViewById(R.id.tv_set_rate).performClick();
        Ui.until("reason asked", 20000, () -> Ui.shown().contains("دلیل امتیاز"));
        Ui.dialog().dismiss();
        Ui.first(Ui.root(rate), RatingBar.class).setRating(5);
        rate.findViewById(R.id.tv_set_rate).performClick();
        Ui.until("rated", 20000, rate::isFinishing);
        // The rating is read back from the screen's order item as a boxed Integer.
        assertEquals(Integer.valueOf(5), rate.orderItem.getRating());
    }

    @Test
    public void paidFromWalletThenCancelledBeforePickup() throws Exception {
        start();
        OrderActivity order = order();
        backend.advanceOrder(String.valueOf(order.order.getId()), "ACCEPTED");
        status(order, "ACCEPTED");
        Ui.tap(Ui.root(order), "تغییر نوع\nپرداخت");
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "بلی");
        // Waits for the payment type to change from cod to prepaid before cancelling.
        Ui.until("paid from the wallet", 20000, () -> "prepaid".equals(order.order.getDeliveryFarePaymentType()));
        Ui.tap(Ui.root(order), "انصراف");
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "بلی");
        status(order, "CANCELLED");
    }
}
