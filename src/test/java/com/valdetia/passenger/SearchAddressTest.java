package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/**
 * The address search lists the stand-in's places for the typed text; picking one moves the pin
 * there; once an order from it is sent, the place is kept in Room and the search offers it among the
 * suggested (recent) places.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAddressTest {
    @Test
    public void job8_searchPickAndRecentPlaces() {
        MapHost h = new MapHost("09120000008").located(35.7009, 51.3912).launch();
        h.d.tap("Where are you?");
        h.d.settle(1000);
        assertEquals("search", Passenger.destination(h.d.top()));
        h.d.type("Search origin", "ونک");
        h.d.settle(2500);
        String found = h.d.screen();
        System.out.println("found\n" + found);
        assertTrue(found, found.contains("Search results") && found.contains("میدان ونک") && found.contains("پارک ملت"));

        h.d.tap("میدان ونک");
        h.d.settle(3000);
        System.out.println("picked\n" + h.d.screen() + h.camera());
        assertEquals("map", Passenger.destination(h.d.top()));
        h.assertCamera(35.7575, 51.4100);

        h.sendOrder();
        h.d.tap("Where are you?");
        h.d.settle(2500);
        String recent = h.d.screen();
        System.out.println("recent\n" + recent);
        assertTrue(recent, recent.contains("Suggested places") && recent.contains("میدان ونک"));
    }
}
