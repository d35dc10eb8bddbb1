package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/**
 * The location and permission given after the map has opened; a picked search result
 * still moves the pin there (the search list's rebind transition lost the pick).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAfterLocationTest {
    @Test
    public void pickAfterLateLocation() {
        MapHost h = new MapHost("09120000077").launch();
        h.d.location(35.7009, 51.3912);
        h.d.permissions(true);
        h.d.settle(2000);
        h.pickSearched("ونک", "میدان ونک");
        assertEquals(h.d.screen(), "map", Passenger.destination(h.d.top()));
        h.assertCamera(35.7575, 51.4100);
    }
}
