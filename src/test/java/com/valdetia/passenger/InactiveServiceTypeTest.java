package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A service type not served where the pin is (the stand-in's nearby answer gives it count -1)
 * is left out of the map's service types: in Karaj only the two it serves; outside both cities none.
 */
@RunWith(RobolectricTestRunner.class)
public class InactiveServiceTypeTest {
    @Test
    public void serviceTypesNotServedHereAreLeftOut() {
        MapHost h = new MapHost("09120000066").located(35.8355, 50.9915).launch();
        h.d.settle(2000);
        String karaj = h.d.screen();
        System.out.println("INACTIVE karaj\n" + karaj);
        assertTrue(karaj, karaj.contains("موتور باکس‌دار") && karaj.contains("وانت"));
        assertFalse(karaj, karaj.contains("کامیونت") || karaj.contains("اسناد و بسته‌های سبک"));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        h.d.location(32.6546, 51.6680); // Isfahan: outside the service area
        h.tapMyLocation();
        h.d.settle(2000);
        String away = h.d.screen();
        System.out.println("INACTIVE isfahan\n" + away);
        assertFalse(away, away.contains("موتور باکس‌دار") || away.contains("وانت"));
    }
}
