package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/**
 * Issue 7 rule: the recent places (Room) keep no duplicates: two orders sent from the same searched place
 * leave it once among the suggested places.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentPlacesOnceTest {
    @Test
    public void samePlaceTwiceShowsOnce() {
        MapHost h = new MapHost("09120000076").located(35.7009, 51.3912).launch();
        for (int n = 0; n < 2; n++) {
            h.d.tap("Where are you?");
            h.d.type("Search origin", "ونک");
            h.d.settle(2500);
            h.d.tap("میدان ونک");
            h.d.settle(3000);
            h.map().ctaClick();
            h.d.settle(3000);
            h.d.tap("Confirm");
            h.d.settle(2500);
            h.moveMap(-3000, -3500);
            h.d.settle(2000);
            h.map().ctaClick();
            h.d.settle(3000);
            h.d.type("Name", "Reza Karimi");
            h.d.type("Mobile", "09121111111");
            h.d.tap("Confirm");
            h.d.settle(4000);
            h.d.tap("Request courier");
            h.d.settle(4000);
            for (int i = 0; i < 4 && !"map".equals(Passenger.destination(h.d.top())); i++) h.d.back();
            h.d.settle(2000);
        }
        assertEquals(2, h.backend.orderIds("09120000076").size());
        h.d.tap("Where are you?");
        h.d.settle(2500);
        String recent = h.d.screen();
        System.out.println("RECENT\n" + recent);
        int n = 0;
        for (View root : h.d.roots()) n += rows(root, "میدان ونک");
        assertEquals(recent, 1, n);
    }

    private static int rows(View v, String text) {
        if (!v.isShown()) return 0;
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += rows(((ViewGroup) v).getChildAt(i), text);
        return n;
    }
}
