package com.valdetia.passenger;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding.TrackingViewBinding;
import com.valdetia.passenger.fragments.tracking.TrackingFragment;
import com.valdetia.passenger.fragments.tracking.TrackingView;
import harness.Driver;

/** What the tracking tests read: the stand-in's order and the tracking screen's order card. */
final class TrackingCase {
    private TrackingCase() {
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

    static void picasso() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valdetia.passenger.com.squareup.picasso");
    }
}
