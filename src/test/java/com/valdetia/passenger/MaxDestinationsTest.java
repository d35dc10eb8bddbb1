package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule of job 11: no more destinations than the config allows (the stand-in allows 3). */
@RunWith(RobolectricTestRunner.class)
public class MaxDestinationsTest extends OrderCase {
    @Test
    public void noStopBeyondTheConfiguredMaximum() {
        route();
        addStop(-40, 30, "Ali Rezaei", "09122223333");
        addStop(30, 40, "Mina Sadeghi", "09123334444");
        assertEquals(4, terminals());
        d.tap(s(R.string.box_order_option));
        d.tap(s(R.string.box_destinations)); // with more than two stops: the stops' sheet
        d.tap(s(R.string.box_confirm)); // its add button
        String screen = waitFor("You can add at most", 2000);
        assertTrue(screen, screen.contains("You can add at most ۳ destinations")); // the app's digits are Persian
        assertTrue(screen, screen.contains("EditTerminalsBottomSheet")); // no request: the stops' sheet stays
        assertEquals(4, terminals());
    }
}
