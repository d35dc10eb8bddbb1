package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import app.databinding.MapFragmentBinding;
import backend.Backend;
import com.mapbox.maps.CameraState;
import com.valdetia.passenger.fragments.map.MapFragment;
import harness.Driver;
import harness.Passenger;

/** The passenger app started signed in on the map screen, as the map tests (jobs 8 and 26) use it. */
final class MapHost {
    final Backend backend;
    final Driver d;
    Activity a;

    MapHost(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
        d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, phone, "Sara Ahmadi");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Grants location and puts the device at lat, lng before the start. */
    MapHost located(double lat, double lng) {
        org.robolectric.Shadows.shadowOf(d.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        d.location(lat, lng);
        return this;
    }

    MapHost launch() {
        a = Passenger.launch(d);
        d.settle(2000);
        return this;
    }

    MapFragment map() {
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (f instanceof MapFragment) return (MapFragment) f;
        throw new AssertionError("no map on screen:\n" + d.screen());
    }

    MapFragmentBinding binding() {
        return DataBindingUtil.getBinding(map().getView());
    }

    /** The user taps the current-location button. */
    void tapMyLocation() {
        binding().viewMainFooterMyLocationBtn.performClick();
        d.settle(2500);
    }

    CameraState camera() {
        return find(map().getMapView(), com.mapbox.maps.MapView.class).getMapboxMap().getCameraState();
    }

    void assertCamera(double lat, double lng) {
        CameraState c = camera();
        assertEquals(d.screen() + c, lat, c.getCenter().latitude(), 1e-4);
        assertEquals(d.screen() + c, lng, c.getCenter().longitude(), 1e-4);
    }

    /** The user drags the map by dx, dy pixels and waits for the address under the pin. */
    void moveMap(float dx, float dy) {
        com.mapbox.maps.plugin.gestures.GesturesPluginKt.getGestures(find(map().getMapView(), com.mapbox.maps.MapView.class)).performMove(dx, dy);
        d.settle(2500);
    }

    /** The user searches the origin for text and picks place among the results. */
    void pickSearched(String text, String place) {
        d.tap("Where are you?");
        d.type("Search origin", text);
        d.settle(2500);
        d.tap(place);
        d.settle(3000);
    }

    /** From the origin on the form: confirms it, sets a destination by moving the map, sends the order and goes back to the map. */
    void sendOrder() {
        d.tap("Confirm origin");
        d.settle(3000);
        d.tap("Confirm");
        d.settle(2500);
        moveMap(-3000, -3500);
        d.settle(2000);
        d.tap("Confirm destination");
        d.settle(3000);
        d.type("Name", "Reza Karimi");
        d.type("Mobile", "09121111111");
        d.tap("Confirm");
        d.settle(4000);
        d.tap("Request courier");
        d.settle(4000);
        for (int i = 0; i < 4 && !"map".equals(Passenger.destination(d.top())); i++) d.back();
        d.settle(2000);
    }

    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }
}
