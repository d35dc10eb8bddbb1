/*
 * Runs one test on OrderCase's priced route that applies a round trip, a waiting time and an extra
 * stop in turn. Each must raise the price above the previous one, and newPrice waits for each
 * change.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A return trip, a waiting time and an added stop change the form and the price. */
@RunWith(RobolectricTestRunner.class)
public class OrderOptionsTest extends OrderCase {
    @Test
    public void returnTripWaitingTimeAndStopRaiseThePrice() {
        long p0 = route();
        d.tap(s(R.string.box_order_option));
        d.tap(s(R.string.box_round_trip));
        long p1 = newPrice(p0);
        assertTrue(p0 + " -> " + p1, p1 > p0);

        d.tap("ivWaitingTimeIcon");
        // The picker's value is set directly, with no scroll; the option label checked below must
        // then appear.
        find(d.roots().get(0), NumberPicker.class).setValue(3); // the user turns the wheel to the third time
        d.tap(s(R.string.box_confirm));
        long p2 = newPrice(p1);
        String options = d.screen();
        System.out.println("options " + p0 + " -> " + p1 + " -> " + p2 + "\n" + options);
        assertTrue(p1 + " -> " + p2, p2 > p1);
        assertTrue(options, options.contains("10 دقیقه"));
        d.tap(s(R.string.box_close));

        // With an origin and one destination, addStop goes straight to the map, and the new
        // terminal becomes the third.
        addStop(-40, 30, "Ali Rezaei", "09122223333");
        long p3 = newPrice(p2);
        assertEquals(3, terminals());
        assertTrue(p2 + " -> " + p3, p3 > p2);
        d.tap(s(R.string.box_order_option));
        String stops = d.screen();
        System.out.println("stop " + p3 + "\n" + stops);
        assertTrue(stops, stops.contains("extra destinations"));
    }
}
