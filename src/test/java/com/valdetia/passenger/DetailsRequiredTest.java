package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule of jobs 7 and 13: a destination without its contact cannot be confirmed; the phone's contact picker fills it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsRequiredTest extends OrderCase {
    @Test
    public void missingDetailsBlockTheDestination() {
        pick(1500, 2500, null, null);
        pick(-3000, -3500, null, null); // Confirm without name and phone
        String screen = d.screen();
        System.out.println("RULE details\n" + screen);
        assertTrue(screen, screen.contains("DetailCompletionBottomSheet"));
        assertFalse(d.find(s(R.string.box_confirm)).isEnabled());
        assertEquals(1, terminals());

        d.tap("text_input_end_icon"); // the contact picker
        d.pickContact("Ali Rezaei", "0912 222-3333");
        assertTrue(d.screen(), d.screen().contains("[Mobile: 09122223333]") && d.screen().contains("Ali Rezaei"));
        d.tap(s(R.string.box_confirm));
        d.settle(2500);
        assertEquals(2, terminals());
        assertEquals("Ali Rezaei", map().getSharedVM().getOrderData().getValue().getTerminals().get(1).getContactName());
    }
}
