package com.lorredex.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import settings.Prefs;

/**
 * The push client of the app, one per process (get()): it records tracked events, keeps the
 * registration PushService connects with, and hands the messages PushService receives to the app
 * as the local broadcast "REST#" (extra "REST#": the message's data as JSON).
 */
public class AdpPushClient {
    private static final String TAG = AdpPushClient.class.getSimpleName();
    private static final AdpPushClient instance = new AdpPushClient();
    private final List<String> tracked = new ArrayList<>();
    private Context context;
    private boolean registered, foreground, freshStart;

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

    private SharedPreferences prefs() {
        return context.getSharedPreferences(Prefs.SHARED_PREFERENCES_NAME, 0);
    }

    /**
     * Stores the account PushService logs in with (broker url tcp://host:port, user, password), the
     * channel to follow, and starts the service.
     */
    public void register(Context context, String appId, String userId, String url, String username, String password, String channel) {
        this.context = context.getApplicationContext();
        String address = url.substring(url.indexOf("://") + 3);
        int colon = address.lastIndexOf(':');
        prefs().edit().putString("applicationId", appId).putString("userId", userId)
                .putString("username", username).putString("password", password)
                .putString("host", address.substring(0, colon)).putString("port", address.substring(colon))
                .putBoolean("useSecure", url.startsWith("ssl")).putStringSet("topics", Collections.singleton(channel)).apply();
        registered = true;
        foreground = true;
        freshStart = true;
        PushService.performAction(this.context, "START");
    }

    public void unregister() {
        if (!registered) return;
        registered = false;
        prefs().edit().clear().apply();
        context.stopService(new Intent(context, PushService.class));
    }

    public String getInstallationId() {
        String id = prefs().getString("installationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString("installationId", id).apply();
        }
        return id;
    }

    /** The settings are stored as they are given, so this returns them unchanged. */
    public String decrypt(String value) {
        return value;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean shouldBeSticky() {
        return registered;
    }

    public boolean isFreshStart() {
        return freshStart;
    }

    public boolean deliveryTopicEnabled() {
        return false;
    }

    /** The app is leaving memory: no longer in front. */
    public void dismiss() {
        foreground = false;
    }

    public void notifyNewMessage(PushMessage message) {
        freshStart = false;
        Intent intent = new Intent("REST#");
        intent.putExtra("REST#", message.getData() == null ? null : message.getData().toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
