/*
 * Sends two orders from the same searched place, then opens the search again. It counts the
 * visible text views containing that place's name across every window root. Exactly one must
 * match, so a duplicated recent place would raise the count to two.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The recent places (Room) keep no duplicates: two orders sent from the same searched place
 * leave it once among the suggested places.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentPlacesOnceTest {
    @Test
    public void samePlaceTwiceShowsOnce() {
        MapHost h = new MapHost("09120000076").located(35.7009, 51.3912).launch();
        for (int n = 0; n < 2; n++) {
            h.pickSearched("ونک", "میدان ونک");
            h.sendOrder();
        }
        // Both orders reached the backend, so the place was used twice before the count is taken.
        assertEquals(2, h.backend.orderIds("09120000076").size());
        h.d.tap("Where are you?");
        h.d.settle(2500);
        String recent = h.d.screen();
        System.out.println("RECENT\n" + recent);
        int n = 0;
        for (View root : h.d.roots()) n += rows(root, "میدان ونک");
        assertEquals(recent, 1, n);
    }

    /**
     * Counts shown TextViews whose text contains the given string. A hidden view prunes its whole
     * subtree, and a view that is neither a TextView nor a ViewGroup counts as zero.
     */
    private static int rows(View v, String text) {
        if (!v.isShown()) return 0;
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += rows(((ViewGroup) v).getChildAt(i), text);
        return n;
    }
}
