package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The address under the pin when every geocoder the config names fails (the stand-in's four
 * providers down): the field stays empty, and the confirmed origin takes the config's unknown-address text.
 */
@RunWith(RobolectricTestRunner.class)
public class GeocoderDownTest {
    @Test
    public void originAddressWhenTheGeocoderFails() {
        MapHost h = new MapHost("09120000079");
        for (String p : new String[] {"VALDETIA", "CEDAR", "SMAPP", "MAP_DOT_IR"}) h.backend.setGeoProviderDown(p, true);
        h.located(35.7009, 51.3912).launch();
        h.d.settle(2000);
        String pin = h.d.screen();
        System.out.println("GEODOWN pin\n" + pin);
        assertTrue(pin, pin.contains("[Where are you?: ]"));

        h.d.tap("Confirm origin");
        h.d.settle(4000);
        h.d.tap("Confirm");
        h.d.settle(2000);
        System.out.println("GEODOWN origin\n" + h.d.screen());
        java.util.List<com.valdetia.passenger.data.response.TerminalsItem> terminals = h.map().getSharedVM().getOrderData().getValue().getTerminals();
        assertEquals(1, terminals.size());
        assertEquals("آدرس نامشخص", terminals.get(0).getAddress());
    }
}
