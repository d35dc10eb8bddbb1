package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reverse geocoding falls back to the next provider the config names when one fails (the
 * stand-in's first provider, VALDETIA, down): the address under the pin is the next provider's (CEDAR).
 */
@RunWith(RobolectricTestRunner.class)
public class GeocoderFallbackTest {
    @Test
    public void nextProviderAnswersWhenTheFirstFails() {
        MapHost h = new MapHost("09120000077");
        h.backend.setGeoProviderDown("VALDETIA", true);
        h.located(35.7009, 51.3912).launch();
        h.moveMap(1500, 2500);
        for (int i = 0; i < 10 && h.d.screen().contains("[Where are you?: ]"); i++) h.d.settle(1000);
        String pin = h.d.screen();
        System.out.println("GEOFALLBACK pin\n" + pin);
        assertTrue(pin, pin.contains("[Where are you?: تهران، گیشا، نزدیک برج میلاد"));
    }
}
