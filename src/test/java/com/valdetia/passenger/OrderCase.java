package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import com.valdetia.passenger.fragments.map.MapFragment;
import harness.Driver;
import harness.Passenger;

/** A signed-in user on the empty order form (the map), with the backend stand-in. */
public abstract class OrderCase {
    protected static final String PHONE = "09120000008";
    /** One stand-in for the whole class: the app keeps its network singletons (and their base URL) between tests. */
    protected static Backend backend;
    protected Application app;
    protected Driver d;
    protected Activity a;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        if (backend == null) backend = Backend.start(0, 0);
        d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, PHONE, "Sara Ahmadi");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        d.location(35.7000, 51.4000);
        a = Passenger.launch(d);
        d.location(35.7000, 51.4000);
        d.settle(2000);
    }

    protected String s(int id) {
        return app.getString(id);
    }

    protected MapFragment map() {
        for (Fragment f : Driver.allFragments((FragmentActivity) a)) if (f instanceof MapFragment) return (MapFragment) f;
        throw new AssertionError("no map on screen:\n" + d.screen());
    }

    protected static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    protected String field() {
        android.text.Editable e = find(map().getView(), cab.tallano.snappuikit.searchfield.SearchField.class).getText();
        return e == null ? "" : e.toString();
    }

    /** The price the form shows. */
    protected long price() {
        String p = find(map().getView(), com.valdetia.passenger.view.ValdeTiaCountingTextView.class).getText().toString();
        return Long.parseLong("0" + p.replaceAll("\\D", ""));
    }

    /** Drags the map, waits for the address under the pin and confirms it (a destination's details as given); returns the address. */
    protected String pick(float dx, float dy, String name, String mobile) {
        String before = field();
        com.mapbox.maps.MapView box = find(map().getMapView(), com.mapbox.maps.MapView.class);
        com.mapbox.maps.plugin.gestures.GesturesPluginKt.getGestures(box).performMove(dx, dy);
        d.settle(2500);
        for (int i = 0; i < 8 && (field().isEmpty() || field().equals(before)); i++) d.settle(1000);
        String address = field();
        assertFalse(d.screen(), address.isEmpty() || address.equals(before));
        d.tap(confirmLabel());
        d.settle(3000);
        if (name != null) {
            d.type("Name", name);
            d.type("Mobile", mobile);
        }
        d.tap("Confirm");
        d.settle(2500);
        return address;
    }

    /** The form's submit button as it reads while the next terminal is placed: origin, destination, then the n-th. */
    protected String confirmLabel() {
        int n = terminals();
        if (n == 0) return s(R.string.box_submit_origin);
        if (n == 1) return s(R.string.box_submit_destination);
        return app.getString(R.string.box_submit_destination_n, s(app.getResources().getIdentifier("box_ordinal_" + Math.min(n, 9), "string", app.getPackageName())));
    }

    /** Lets the app run until the screen shows text (at most ms); returns the screen. */
    protected String waitFor(String text, long ms) {
        String screen = d.screen();
        for (long t = 0; t < ms && !screen.contains(text); t += 200) {
            d.settle(200);
            screen = d.screen();
        }
        return screen;
    }

    /** Waits for a new price after a change of the form. */
    protected long newPrice(long old) {
        for (int i = 0; i < 20 && price() == old; i++) d.settle(300);
        return price();
    }

    /** One more destination: through the order options (the stops' sheet once there are two), then on the map. */
    protected void addStop(float dx, float dy, String name, String mobile) {
        d.tap(s(R.string.box_order_option));
        d.tap(s(R.string.box_destinations));
        if (d.screen().contains("EditTerminalsBottomSheet")) d.tap(s(R.string.box_confirm)); // its add button
        d.settle(1000);
        pick(dx, dy, name, mobile);
    }

    protected int terminals() {
        return map().getSharedVM().getOrderData().getValue().getTerminals().size();
    }

    /** Origin and one destination, priced. */
    protected long route() {
        pick(1500, 2500, null, null);
        pick(-3000, -3500, "Reza Karimi", "09121111111");
        for (int i = 0; i < 6 && price() == 0; i++) d.settle(1000);
        return price();
    }
}
