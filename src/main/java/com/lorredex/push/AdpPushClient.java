package com.lorredex.push;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The push client of the app: one per process (get()). It records the tracked events and holds the
 * registration that PushService connects with.
 */
public class AdpPushClient {
    private static final String TAG = AdpPushClient.class.getSimpleName();
    private static final AdpPushClient instance = new AdpPushClient();
    private final List<String> tracked = new ArrayList<>();
    private boolean registered;

    public static AdpPushClient get() {
        return instance;
    }

    public synchronized void track(String event, JSONObject data) {
        tracked.add(event);
        Log.d(TAG, "track " + event + " " + data);
    }

    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(tracked);
    }

    public boolean isRegistered() {
        return registered;
    }

    void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void unregister() {
        registered = false;
    }
}
