package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search the stand-in finds nothing for. Three letters or more show the "nothing found"
 * message; a shorter text shows no such message.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNoResultTest {
    @Test
    public void searchWithNoResult() {
        MapHost h = new MapHost("09120000078").located(35.7009, 51.3912).launch();
        h.d.tap("Where are you?");
        h.d.settle(1000);
        h.d.type("Search origin", "qwxz");
        h.d.settle(2500);
        String none = h.d.screen();
        System.out.println("NORESULT long\n" + none);
        assertTrue(none, none.contains("Nothing found among") && !none.contains("Search results"));

        h.d.type("Search origin", "qw");
        h.d.settle(2500);
        String shorter = h.d.screen();
        System.out.println("NORESULT short\n" + shorter);
        assertFalse(shorter, shorter.contains("Nothing found among") || shorter.contains("Search results"));
    }
}
