/*
 * Enters NOPE in the voucher sheet and expects the refusal message while the sheet stays open. It
 * then checks that the price is still the one route() returned and that the shared order data
 * holds no voucher.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voucher the stand-in refuses shows its message, and the price stays. */
@RunWith(RobolectricTestRunner.class)
public class VoucherRefusedTest extends OrderCase {
    @Test
    public void refusedVoucherShowsTheMessageAndKeepsThePrice() {
        long before = route();
        d.tap(s(R.string.box_voucher_code));
        // #1 is the first text field in the topmost window, here the voucher sheet.
        d.type("#1", "NOPE");
        d.tap(s(R.string.box_confirm));
        String screen = waitFor("کد تخفیف معتبر نیست", 3000);
        System.out.println("refused\n" + screen);
        assertTrue(screen, screen.contains("کد تخفیف معتبر نیست") && screen.contains("VoucherBottomSheet"));
        d.settle(1000);
        assertEquals(before, price());
        assertNull(map().getSharedVM().getOrderData().getValue().getVoucher());
    }
}
