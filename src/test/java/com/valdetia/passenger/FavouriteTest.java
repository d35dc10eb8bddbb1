/*
 * Adds a favourite through the menu, checks that it is listed, then uses it from the map. The
 * device location is set before the add screen opens, so the pin starts there. After two back
 * steps the map is dragged away, and picking the favourite from the search bar must bring the
 * camera back to its point.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.gestures.GesturesPluginKt;
import com.valdetia.passenger.fragments.map.MapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** A favourite address added on the map with its details sheet, listed, then offered on the order form. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends MenuCase {
    @Test
    public void favouriteIsAddedListedAndShownOnTheOrderForm() {
        Driver d = MenuHost.start(this, "09121110019");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_favorite_address));
        d.location(35.7575, 51.4100);
        d.tap(app.getString(R.string.box_add_favorite_address));
        assertEquals("addFavoriteAddress", MenuHost.destination(d));
        d.settle(2000);
        // The first confirm accepts the pin and opens the details form. The second, after the
        // title, name and mobile are typed, saves the favourite.
        d.tap(app.getString(R.string.box_confirm));
        d.type("Title", "Home");
        d.type("Name", "Sara Ahmadi");
        d.type("Mobile", "09121234567");
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_confirm));
        d.settle(3000);
        System.out.print(d.screen());
        assertEquals("favoriteAddressList", MenuHost.destination(d));
        assertTrue(d.screen(), d.screen().contains("Home"));

        d.back();
        d.back();
        assertEquals("map", MenuHost.destination(d));
        MapFragment map = null;
        // Scans every fragment of the top activity, because the map view is only reached through
        // the MapFragment found here.
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (f instanceof MapFragment) map = (MapFragment) f;
        MapView mapView = MapHost.find(map.getMapView(), MapView.class);
        // The map is moved away first, so the camera check after tapping Home proves the jump
        // rather than the starting point.
        GesturesPluginKt.getGestures(mapView).performMove(-200, -200);
        d.settle(2500);
        d.tap("box_search_ic_favorite_item");
        System.out.print(d.screen());
        assertEquals("map", MenuHost.destination(d));
        assertTrue(d.screen(), d.screen().contains("Home"));
        // a tap on the favourite takes the map back to it
        d.tap("Home");
        d.settle(2500);
        CameraState camera = mapView.getMapboxMap().getCameraState();
        // A tolerance of 1e-3 degrees is about 111 metres of latitude.
        assertEquals(d.screen() + camera, 35.7575, camera.getCenter().latitude(), 1e-3);
        assertEquals(d.screen() + camera, 51.4100, camera.getCenter().longitude(), 1e-3);
    }
}
