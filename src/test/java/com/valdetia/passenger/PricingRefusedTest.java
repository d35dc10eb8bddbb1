package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MapFragmentBinding;

/**
 * A route the server refuses to price (the stand-in's order/pricing refusing). After another
 * service type is picked on a priced route, the form shows the server's message, drops the price and keeps
 * the request button disabled; the service type cells stay listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PricingRefusedTest extends OrderCase {
    @Test
    public void routeTheServerRefusesToPrice() {
        assertTrue(d.screen(), route() > 0);
        backend.setPricingRefused(true);
        d.tap("وانت");
        String screen = waitFor("قیمت این مسیر محاسبه نشد", 3000);
        System.out.println("REFUSED\n" + screen);
        MapFragmentBinding b = androidx.databinding.DataBindingUtil.getBinding(map().getView());
        assertTrue(screen, screen.contains("قیمت این مسیر محاسبه نشد") && screen.contains("موتور باکس‌دار") && screen.contains("وانت"));
        assertFalse(screen, b.pricingCounting.getVisibility() == View.VISIBLE || screen.contains("rials") || b.submitBtn.isEnabled());
    }
}
