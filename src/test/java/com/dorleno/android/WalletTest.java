/*
 * Tests the wallet from the profile tab. charge() opens the charge screen, types an amount and
 * taps the bank gateway button. A successful charge is paid on the page the app hands to the
 * browser. Pausing and resuming the charge screen then shows the new balance, and the transaction
 * list holds one entry. A user with no transactions sees an empty list. An amount under the
 * minimum raises a toast, and no browser intent is started.
 */
package com.dorleno.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorleno.android.activity.ChargeActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.TransactionActivity;
import com.dorleno.android.view.custom.AppSwipeRefresh;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, charge through the payment page, transactions; an empty list; a charge below the minimum. */
public class WalletTest extends DorlenoTest {

    /**
     * Returns the charge screen after the gateway tap and leaves the tap's effects, a toast or a
     * browser intent, to the caller.
     */
    private ChargeActivity charge(MainActivity main, String amount) {
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "افزایش اعتبار");
        ChargeActivity charge = Ui.next(main);
        EditText field = Ui.first(Ui.root(charge), EditText.class);
        // A zero width means the field was laid out with no room, which setText alone would not
        // reveal.
        assertTrue("the amount field has room to type in", field.getWidth() > 0);
        field.setText(amount);
        Ui.tap(Ui.root(charge), "پرداخت از طریق درگاه بانکی سامان");
        return charge;
    }

    @Test
    public void chargeShowsInBalanceAndTransactions() {
        MainActivity main = main("09121110020", "Ali");
        ChargeActivity charge = charge(main, "50000");
        // Ui.browse waits for the ACTION_VIEW intent and fetches its URL, so the page served by
        // the backend must report success.
        assertTrue(Ui.browse(charge, 20000).contains("پرداخت موفق"));
        // Ui.controller is the charge screen's controller, set by Ui.next in charge(); pause then
        // resume stands for returning from the browser, after which the balance is polled.
        Ui.controller.pause().resume();
        Ui.until("new balance", 20000, () -> Ui.text(Ui.root(charge), "50,000") != null);

        Ui.tap(Ui.root(main), "تراکنش ها");
        TransactionActivity transactions = Ui.next(main);
        RecyclerView list = Ui.first(Ui.root(transactions), RecyclerView.class);
        // Exactly one entry, the charge just made.
        Ui.until("transactions", 20000, () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noTransactionsIsAnEmptyList() {
        MainActivity main = main("09121110021", "Ava");
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "تراکنش ها");
        TransactionActivity transactions = Ui.next(main);
        RecyclerView list = Ui.first(Ui.root(transactions), RecyclerView.class);
        AppSwipeRefresh refresh = Ui.first(Ui.root(transactions), AppSwipeRefresh.class);
        // The spinner stopping marks the answer's arrival, so the count of 0 below is a result,
        // not a list that has not loaded yet.
        Ui.until("answer", 20000, () -> !refresh.isRefreshing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void chargeBelowMinimumIsRefused() {
        ChargeActivity charge = charge(main("09121110022", "Sam"), "1000");
        // The toast comes from the tap inside charge(), so it is read without waiting.
        assertEquals("مبلغ ورودی باید بیشتر از 5000 ریال باشد.", ShadowToast.getTextOfLatestToast());
        Ui.idle();
        // Every activity started after the looper ran is drained, and none may be a browser view,
        // so no payment page opened.
        for (Intent i = shadowOf(charge).getNextStartedActivity(); i != null; i = shadowOf(charge).getNextStartedActivity())
            assertNotEquals(Intent.ACTION_VIEW, i.getAction());
    }
}
