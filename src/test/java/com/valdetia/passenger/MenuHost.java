package com.valdetia.passenger;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.repository.UserRepository;
import app.resources.KoinHolder;
import app.resources.KoinInitializerKt;
import backend.Backend;
import harness.Driver;
import kotlin.jvm.JvmClassMappingKt;

/**
 * The menu screens (side menu, profile, favourites, top-up, store) on the app's own navigation graph and
 * view models against the backend stand-in, opened at one screen: Koin started and the config fetched as
 * the splash does, the rest as the app runs it.
 */
public class MenuHost extends AppCompatActivity {
    static int startAt;
    static Bundle startArgs;

    @Override
    protected void onCreate(Bundle state) {
        KoinInitializerKt.initKoin(getApplication());
        setTheme(R.style.BoxAppTheme);
        super.onCreate(state);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.valdetia_main_nav_host);
        setContentView(root);
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().add(root.getId(), host).setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(startAt);
        UserRepository repo = KoinHolder.INSTANCE.getKoin().get(JvmClassMappingKt.getKotlinClass(UserRepository.class), null, null);
        repo.fetchConfig(null);
        nav.setGraph(graph, startArgs);
    }

    /** A signed-in user on a device pointed at the stand-in; the host opened at the given destination. */
    static Driver open(Application app, Backend backend, String phone, int destination, Bundle args) {
        if (Boolean.getBoolean("valdetia.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        String customerId = backend.createUser(phone, "Sara");
        prefs(app).edit()
                .putString("environmentUrl", backend.baseUrl())
                .putString("token", backend.sessionToken(phone))
                .putString("config", "{\"profile\":{\"customerId\":\"" + customerId + "\"}}")
                .putBoolean("isLogin", true)
                .commit();
        startAt = destination;
        startArgs = args;
        Driver d = new Driver(app, backend.baseUrl());
        d.launch(MenuHost.class, null);
        d.settle(2000);
        return d;
    }

    static SharedPreferences prefs(Application app) {
        return app.getSharedPreferences(app.getPackageName() + ".SessionPrefs", 0);
    }

    /** The first shown view of the given class on the top screen (binding views carry no id). */
    static <T extends android.view.View> T first(Driver d, Class<T> type) {
        for (android.view.View root : d.roots()) {
            T v = first(root, type);
            if (v != null) return v;
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen:\n" + d.screen());
    }

    private static <T extends android.view.View> T first(android.view.View v, Class<T> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = first(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The id of the navigation graph's current destination. */
    static int destination(Driver d) {
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) {
            if (f instanceof NavHostFragment) {
                NavDestination dest = ((NavHostFragment) f).getNavController().getCurrentDestination();
                return dest == null ? 0 : dest.getId();
            }
        }
        return 0;
    }
}
