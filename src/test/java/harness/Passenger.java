package harness;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * Starts the passenger app as the start command and the job tests do: the backend stand-in on 127.0.0.1,
 * the app's environment setting (SessionPrefs "environmentUrl") pointed at it, optionally a signed-in user,
 * then the launcher activity.
 */
public final class Passenger {
    private Passenger() {
    }

    public static SharedPreferences prefs(Application app) {
        return app.getSharedPreferences(app.getPackageName() + ".SessionPrefs", 0);
    }

    /** A driver on the started backend, the app's environment setting pointed at it. */
    public static Driver driver(Application app, Backend backend) {
        if (Boolean.getBoolean("valdetia.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        prefs(app).edit().putString("environmentUrl", backend.baseUrl()).commit();
        return new Driver(app, backend.baseUrl());
    }

    /** The user signed in on this device, as the login leaves the session; returns the session token. */
    public static String signIn(Application app, Backend backend, String phone, String name) {
        String customerId = backend.createUser(phone, name);
        String token = backend.sessionToken(phone);
        prefs(app).edit()
                .putString("token", token)
                .putString("config", "{\"profile\":{\"customerId\":\"" + customerId + "\"}}")
                .putBoolean("isLogin", true)
                .commit();
        return token;
    }

    /** A driver with the user "Sara" signed in, and Picasso's provider, which the manifest creates on a device. */
    public static Driver signedIn(Application app, Backend backend, String phone) {
        Driver d = driver(app, backend);
        signIn(app, backend, phone, "Sara");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valdetia.passenger.com.squareup.picasso");
        return d;
    }

    /** Creates an ongoing order for the user, as the order form sends it; returns its id. */
    public static String order(Backend backend, String phone) throws IOException {
        return order(backend, phone, "\"deliveryFarePaymentType\": \"CASH\"");
    }

    /** The same, paid as the given orderDetails fields say (e.g. from the wallet). */
    public static String order(Backend backend, String phone, String payment) throws IOException {
        String body = "{\"orderDetails\": {\"deliveryCategory\": \"bike\", " + payment + "},"
                + " \"pickUpDetails\": [{\"latitude\": 35.7000, \"longitude\": 51.4000, \"address\": \"Enghelab Sq\"}],"
                + " \"dropOffDetails\": [{\"latitude\": 35.7600, \"longitude\": 51.4100, \"address\": \"Tajrish Sq\"}]}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/customer/create_order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + backend.sessionToken(phone));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new IOException("create_order: " + c.getResponseCode());
        java.util.List<String> ids = backend.orderIds(phone);
        return ids.get(0); // orderIds lists the newest first
    }

    /** Starts the app from its launcher (which hands over to ValdetiaMainActivity after 2 s). */
    public static Activity launch(Driver d) {
        d.launch(com.valdetia.passenger.MainActivity.class, null);
        d.settle(3000);
        return d.top();
    }

    /** The id name of the navigation destination on top (e.g. "login", "map", "ongoing"), or null. */
    public static String destination(Activity a) {
        NavDestination dest = nav(a).getCurrentDestination();
        return dest == null ? null : a.getResources().getResourceEntryName(dest.getId());
    }

    /** The arguments the destination on top was opened with. */
    public static Bundle arguments(Activity a) {
        return nav(a).getCurrentBackStackEntry().getArguments();
    }

    public static androidx.navigation.NavController nav(Activity a) {
        return ((NavHostFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(a.getResources().getIdentifier("valdetia_main_nav_host", "id", a.getPackageName())))
                .getNavController();
    }
}
