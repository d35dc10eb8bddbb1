/*
 * Walks the order form's payment sheet. route() must run first so the form exists. Cash is picked
 * and confirmed, then the wallet. With a zero balance the wallet asks for credit, so a top-up is
 * sent through the payment page from d.browse(). Confirming then sets CREDIT and the wallet type.
 * Each choice is read from the shared view model's order data, not from the screen.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.valdetia.passenger.data.response.PaymentType;
import com.valdetia.passenger.view.BoxMoneyEditText;

/** Cash or the wallet; a wallet short of money asks for a top-up, which the stand-in's payment page makes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends OrderCase {
    @Test
    public void walletShortOfMoneyIsToppedUpAndChosen() throws Exception {
        route();
        d.tap(s(R.string.box_payment_type));
        String sheet = d.screen();
        System.out.println("sheet\n" + sheet);
        assertTrue(sheet, sheet.contains("SelectPaymentBottomSheet") && sheet.contains(s(R.string.box_cash)) && sheet.contains("کیف پول والدتیا"));
        d.tap(s(R.string.box_cash));
        d.tap(s(R.string.box_update));
        assertEquals(PaymentType.CASH, map().getSharedVM().getOrderData().getValue().getPaymentType());

        d.tap(s(R.string.box_payment_type));
        // The sheet is opened again for the wallet choice. The settle lets it appear before its
        // row is tapped.
        d.settle(1000);

        d.tap("کیف پول والدتیا"); // balance 0: the button asks for credit
        d.settle(500);
        // The amount must be set before box_add_credit is tapped, since the page returned by
        // browse() is checked for this same figure.
        find(d.roots().get(0), BoxMoneyEditText.class).setText("200000");
        d.tap(s(R.string.box_add_credit));
        String page = d.browse();
        System.out.println("page " + page);
        assertTrue(page, page.contains("200000"));
        // Gives the top-up time to reach the wallet before the sheet is confirmed.
        d.settle(2000);
        String topped = d.screen();
        System.out.println("after top-up\n" + topped);
        d.tap(s(R.string.box_update));
        d.settle(1000);
        assertEquals(PaymentType.CREDIT, map().getSharedVM().getOrderData().getValue().getPaymentType());
        assertEquals("DORLENO", map().getSharedVM().getOrderData().getValue().getWalletType());
        assertTrue(d.screen(), !d.screen().contains("SelectPaymentBottomSheet"));
    }
}
