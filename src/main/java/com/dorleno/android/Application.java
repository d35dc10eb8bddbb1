/*
 * Gathers static app-wide helpers: the event names sent to the tracker, a Dagger component built
 * on first request, one Tracker reached through the single Application instance, and digit
 * conversion. getComponent builds its component from the context BaseApplication.getInstance
 * returns at that first call and then reuses it.
 */
package com.dorleno.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorleno.android.component.BaseApplication;
import com.dorleno.android.dependencyInjection.components.AppComponent;
import com.dorleno.android.dependencyInjection.components.DaggerAppComponent;
import com.dorleno.android.dependencyInjection.modules.AppModule;

/**
 * App-wide names and helpers: the tracked event names, the Dagger component, the event tracker
 * and the running BaseApplication.
 */
public final class Application {

    public static final String open = "open";
    public static final String login = "login";
    public static final String signup = "signup";
    public static final String requestBox = "request_box";
    public static final String requestCarBox = "request_car_box";
    public static final String requestVan = "request_van";
    public static final String requestPeyk = "request_peyk";
    public static final String getCancleRequest_afterAccept_customer = "cancel_request_after_accept_customer";

    private static final Application instance = new Application();
    private static AppComponent component;
    private final Tracker tracker = new Tracker();

    /**
     * Returns the running BaseApplication as a Context, not this holder class.
     */
    public static Context getInstance() {
        return BaseApplication.getInstance();
    }

    public static Application getApplicationInstance() {
        return instance;
    }

    /**
     * synchronized keeps two threads from both seeing null and each building a component; every
     * later call gets the first one.
     */
    public static synchronized AppComponent getComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule((android.app.Application) BaseApplication.getInstance()))
                    .build();
        }
        return component;
    }

    public Tracker getTrackerInstance() {
        return tracker;
    }

    /**
     * Persian and Arabic-Indic digits to Latin ones; other characters unchanged.
     */
    public static String number2latin(String text) {
        // Null passes through as null instead of failing.
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Each block is shifted by its own zero: U+06F3 minus U+06F0 is 3, so it becomes '3';
            // U+0663 likewise becomes '3'.
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            out.append(c);
        }
        return out.toString();
    }

    /**
     * Event tracker: writes each event to the log.
     */
    public static final class Tracker {
        public void logEvent(String eventName, Bundle bundle) {
            // String concatenation writes the bundle's string form, and a null bundle appears as
            // null.
            Log.i("Tracker", eventName + " " + bundle);
        }
    }
}
