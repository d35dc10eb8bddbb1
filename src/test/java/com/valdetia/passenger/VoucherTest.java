/*
 * Enters WELCOME in the voucher sheet and expects a price that is lower but still positive. The
 * sheet must be closed, and WELCOME must be stored as the order's voucher in the shared view
 * model.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voucher the stand-in accepts lowers the price of the order form. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends OrderCase {
    @Test
    public void acceptedVoucherLowersThePrice() {
        long before = route();
        d.tap(s(R.string.box_voucher_code));
        // The sheet must be open before typing, since #1 counts only the fields of the topmost
        // window.
        assertTrue(d.screen(), d.screen().contains("VoucherBottomSheet"));
        d.type("#1", "WELCOME");
        d.tap(s(R.string.box_confirm));
        // The assertion below requires 0 < after < before, so a voucher that zeroed the fare would
        // also fail.
        long after = newPrice(before);
        System.out.println(before + " -> " + after + "\n" + d.screen());
        assertTrue(before + " -> " + after, after < before && after > 0);
        assertFalse(d.screen(), d.screen().contains("VoucherBottomSheet"));
        assertTrue(map().getSharedVM().getOrderData().getValue().getVoucher().equals("WELCOME"));
    }
}
