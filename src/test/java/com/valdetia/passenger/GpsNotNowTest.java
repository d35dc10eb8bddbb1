package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GPS off, the current-location button's prompt answered "Not now": the prompt closes and the
 * system's "turn on location" dialog is not asked for; the map stays on the last known location (which the
 * button centres on while the prompt is up).
 */
@RunWith(RobolectricTestRunner.class)
public class GpsNotNowTest {
    @Test
    public void notNowClosesThePrompt() {
        MapHost h = new MapHost("09120000063").located(35.7009, 51.3912).launch();
        h.moveMap(1500, 2500);
        h.d.gps(false);
        h.tapMyLocation();
        String prompt = h.d.screen();
        assertTrue(prompt, prompt.contains("Turn on") && prompt.contains("Not now"));
        h.d.tap("Not now");
        h.d.settle(1500);
        String after = h.d.screen();
        System.out.println("NOTNOW after\n" + after + h.camera());
        assertFalse(after, after.contains("Turn on") || after.contains("Not now"));
        assertNull(shadowOf(h.d.top()).getLastIntentSenderRequest());
        h.assertCamera(35.7009, 51.3912);
    }
}
