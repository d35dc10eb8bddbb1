package harness;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Starts the passenger app as the start command and the job tests do: the backend stand-in on 127.0.0.1,
 * the app's environment setting (SessionPrefs "environmentUrl") pointed at it, optionally a signed-in user,
 * then the launcher activity. Destinations whose fragment class is not in the build yet open as a
 * {@link NotBuilt} screen naming it, so a test can still check where the app went.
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
        app.registerActivityLifecycleCallbacks(new NotBuilt.Installer());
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

    /** Creates an ongoing order for the user, as the order form sends it; returns its id. */
    public static String order(Backend backend, String phone) throws IOException {
        String body = "{\"orderDetails\": {\"deliveryCategory\": \"bike\", \"deliveryFarePaymentType\": \"CASH\"},"
                + " \"pickUpDetails\": [{\"latitude\": 35.7000, \"longitude\": 51.4000, \"address\": \"Enghelab Sq\"}],"
                + " \"dropOffDetails\": [{\"latitude\": 35.7600, \"longitude\": 51.4100, \"address\": \"Tajrish Sq\"}]}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/customer/create_order").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + backend.sessionToken(phone));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new IOException("create_order: " + c.getResponseCode());
        return backend.orderIds(phone).get(0); // newest first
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

    /** The screen of a destination whose fragment class is not in the build yet. */
    public static class NotBuilt extends Fragment {
        static final Map<Integer, String> missing = new HashMap<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            NavDestination d = NavHostFragment.findNavController(this).getCurrentDestination();
            TextView t = new TextView(inflater.getContext());
            t.setGravity(Gravity.CENTER);
            t.setText("(not built yet: " + (d == null ? "?" : missing.get(d.getId())) + ")");
            return t;
        }

        /** Points each fragment destination whose class is missing at NotBuilt, once the graph is set. */
        static class Installer implements Application.ActivityLifecycleCallbacks {
            @Override public void onActivityPostCreated(@NonNull Activity a, Bundle b) {
                if (!(a instanceof androidx.fragment.app.FragmentActivity)) return;
                for (Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    if (f instanceof NavHostFragment) replace(((NavHostFragment) f).getNavController().getGraph());
                }
            }

            private static void replace(NavGraph g) {
                for (NavDestination d : g) {
                    if (d instanceof NavGraph) replace((NavGraph) d);
                    else if (d instanceof FragmentNavigator.Destination) {
                        FragmentNavigator.Destination f = (FragmentNavigator.Destination) d;
                        try {
                            Class.forName(f.getClassName());
                        } catch (ClassNotFoundException e) {
                            missing.put(d.getId(), f.getClassName().substring(f.getClassName().lastIndexOf('.') + 1));
                            f.setClassName(NotBuilt.class.getName());
                        }
                    }
                }
            }

            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) {}
            @Override public void onActivityStarted(@NonNull Activity a) {}
            @Override public void onActivityResumed(@NonNull Activity a) {}
            @Override public void onActivityPaused(@NonNull Activity a) {}
            @Override public void onActivityStopped(@NonNull Activity a) {}
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {}
            @Override public void onActivityDestroyed(@NonNull Activity a) {}
        }
    }
}
