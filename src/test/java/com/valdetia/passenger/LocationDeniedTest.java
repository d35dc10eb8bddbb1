package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Passenger;

/**
 * Location permission denied, and a city the server sends without coordinates. Denied,
 * the map falls back to Vanak at zoom 9; the home screen gets the server's default city (Tehran, sent
 * without coordinates), whose point then comes from the bundled city list (assets/citylist.json): the
 * address search starts from it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDeniedTest {
    @Test
    public void deniedLocationAndCityWithoutCoordinates() {
        MapHost h = new MapHost("09120000062");
        h.backend.setCityWithoutCoordinates("tehran", true);
        h.d.gps(true);
        h.launch();
        h.d.permissions(false);
        h.d.settle(1500);
        System.out.println("DENIED map\n" + h.d.screen() + h.camera());
        h.assertCamera(35.7575, 51.4098);
        assertEquals(9.0, h.camera().getZoom(), 0.01);

        h.map().navigateToMain(); // the map's own way to the home screen (no view calls it)
        h.d.settle(1500);
        h.d.permissions(false);
        h.d.settle(2000);
        String home = h.d.screen();
        System.out.println("DENIED home\n" + home);
        assertEquals("main", Passenger.destination(h.d.top()));
        assertTrue(home, home.contains("تهران"));

        h.d.back();
        h.d.settle(2000);
        assertEquals("map", Passenger.destination(h.d.top()));
        h.d.tap("Where are you?");
        h.d.settle(1000);
        System.out.println("DENIED search\n" + h.d.screen());
        assertEquals("search", Passenger.destination(h.d.top()));
        Location from = Passenger.arguments(h.d.top()).getParcelable("location");
        assertEquals(35.6892, from.getLatitude(), 1e-6);
        assertEquals(51.3890, from.getLongitude(), 1e-6);
    }
}
