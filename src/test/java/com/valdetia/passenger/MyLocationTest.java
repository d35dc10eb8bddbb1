package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The map asks for the location permission, the device's location reaches the map, and with the
 * GPS off the current-location button offers to turn it on (the GPS prompt, then the system's dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {
    @Test
    public void job26_permissionGpsPromptAndLocationOnTheMap() {
        MapHost h = new MapHost("09120000026");
        h.d.gps(true);
        h.launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(h.d.top()).getLastRequestedPermission();
        assertNotNull("the map asked for no permission\n" + h.d.screen(), asked);
        assertTrue(Arrays.toString(asked.requestedPermissions), Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        h.d.permissions(true);
        h.d.location(35.7009, 51.3912);
        h.d.settle(2000);
        System.out.println("located\n" + h.d.screen() + h.camera());
        h.assertCamera(35.7009, 51.3912);
        assertEquals(15.5, h.camera().getZoom(), 0.01);

        h.d.gps(false);
        h.tapMyLocation();
        String prompt = h.d.screen();
        System.out.println("gps off\n" + prompt);
        assertTrue(prompt, prompt.contains("Turn on") && prompt.contains("Not now"));
        h.d.tap("Turn on");
        h.d.resolve(true); // the system's "turn on location" dialog, answered yes
        h.d.gps(true);
        // the app asks for a fix every 10 s: the next one comes after that
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        h.d.location(35.8044, 51.4337);
        h.tapMyLocation();
        System.out.println("gps on again\n" + h.d.screen() + h.camera());
        h.assertCamera(35.8044, 51.4337);
    }
}
