package com.valdetia.passenger;

import android.view.View;
import android.view.ViewGroup;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** The passenger app started signed in (launcher, splash, map) against the stand-in, for the menu jobs. */
final class MenuHost {
    private MenuHost() {
    }

    /** Starts the app signed in as the phone's user and waits for the map. */
    static Driver start(MenuCase t, String phone) {
        Driver d = Passenger.driver(t.app, t.backend);
        Passenger.signIn(t.app, t.backend, phone, "Sara");
        Passenger.launch(d);
        for (int i = 0; i < 10 && !"map".equals(Passenger.destination(d.top())); i++) d.settle(500);
        if (!"map".equals(Passenger.destination(d.top()))) throw new AssertionError("not on the map:\n" + d.screen());
        return d;
    }

    /** The map's profile button: opens the side menu. */
    static void openMenu(Driver d) {
        d.tap("map_profile_btn");
        d.settle(1000);
    }

    /** The map's sell-merchandise button: fetches the user's stores, then opens the store screen. */
    static void openStore(Driver d) {
        d.tap("map_sale_merchandise_btn");
        d.settle(1500);
    }

    /** On the favourites list: opens the add screen and fills in the sheet for the map's centre (not saved yet). */
    static void addFavourite(Driver d, String title, String name, String mobile) {
        d.tap(d.app.getString(R.string.box_add_favorite_address));
        d.settle(2000);
        d.tap(d.app.getString(R.string.box_confirm));
        d.type("Title", title);
        d.type("Name", name);
        d.type("Mobile", mobile);
    }

    /** The user's favourites on the stand-in (GET), or one created there (POST with its JSON); the response body. */
    static String favourites(Backend b, String phone, String method, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(b.baseUrl() + "v2/favorite-address").openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + b.sessionToken(phone));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static String destination(Driver d) {
        return Passenger.destination(d.top());
    }

    /** The first shown view of the given class on the top screen (binding views carry no id). */
    static <T extends View> T first(Driver d, Class<T> type) {
        for (View root : d.roots()) {
            T v = first(root, type);
            if (v != null) return v;
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen:\n" + d.screen());
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
