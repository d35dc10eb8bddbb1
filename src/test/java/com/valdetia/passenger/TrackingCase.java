package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.databinding.TrackingViewBinding;
import backend.Backend;
import com.valdetia.passenger.fragments.tracking.TrackingFragment;
import com.valdetia.passenger.fragments.tracking.TrackingView;
import harness.Driver;
import harness.Passenger;

/** What the tracking tests read: the stand-in's order and the tracking screen's order card. */
final class TrackingCase {
    private TrackingCase() {
    }

    /** The tracking tests' start: the stand-in polled on these intervals (seconds), the user signed in, the app not yet launched. */
    static Driver signedIn(Backend backend, String phone, int beforeAccept, int afterAccept) {
        backend.setIntervals(beforeAccept, afterAccept, 600);
        return Passenger.signedIn(RuntimeEnvironment.getApplication(), backend, phone);
    }

    /** Lets the app run until the condition holds, at most ms; whether it held. */
    static boolean until(Driver d, long ms, BooleanSupplier condition) {
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 200) d.settle(200);
        return condition.getAsBoolean();
    }

    /** The user's order edited as another of their devices would (PUT update-order); the HTTP status. */
    static int update(Backend backend, String phone, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/customer/update-order").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + backend.sessionToken(phone));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return c.getResponseCode();
    }

    /** The stand-in's order as JSON (status, statusText, terminals, ...). */
    static JsonObject order(Driver d, String id) throws Exception {
        for (com.google.gson.JsonElement e : JsonParser.parseString(d.server("GET", "/admin/orders").substring(4)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    static TrackingFragment tracking(Activity a) {
        for (Fragment f : Driver.allFragments((FragmentActivity) a)) if (f instanceof TrackingFragment) return (TrackingFragment) f;
        return null;
    }

    /** The sheet of this class on screen. */
    static <T extends Fragment> T sheet(Driver d, Class<T> cls) {
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName() + " on screen:\n" + d.screen());
    }

    /** The order card of the tracking screen on top: "#id state". */
    static String card(Driver d) {
        TrackingFragment f = tracking(d.top());
        if (f == null || f.getView() == null) return null;
        TrackingView v = find(f.getView());
        TrackingViewBinding b = v == null ? null : v.getBinding();
        return b == null ? null : b.tvOrderId.getText() + " " + b.tvDriverState.getText();
    }

    private static TrackingView find(android.view.View v) {
        if (v instanceof TrackingView) return (TrackingView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TrackingView t = find(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** "#id state" as the stand-in has the order now. */
    static String expected(Driver d, String id) throws Exception {
        return "#" + id + " " + order(d, id).get("statusText").getAsString();
    }

    /** The order goes ACCEPTED, PICKED_UP, DELIVERED on the stand-in, ms apart: tracking opens on acceptance, follows the pick-up and closes on delivery. */
    static void follow(Driver d, Backend backend, String id, long ms) throws Exception {
        backend.advanceOrder(id, "ACCEPTED");
        d.settle(ms);
        System.out.print(d.screen());
        assertEquals("tracking", Passenger.destination(d.top()));
        assertEquals(expected(d, id), card(d));

        backend.advanceOrder(id, "PICKED_UP");
        d.settle(ms);
        System.out.print(d.screen());
        assertEquals(expected(d, id), card(d));

        backend.advanceOrder(id, "DELIVERED");
        d.settle(ms);
        System.out.print(d.screen());
        assertEquals("ongoing", Passenger.destination(d.top()));
        assertEquals(null, tracking(d.top()));
    }

    static void picasso() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valdetia.passenger.com.squareup.picasso");
    }
}
