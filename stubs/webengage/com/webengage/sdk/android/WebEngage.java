// Stand-in for the WebEngage SDK (not the real one; not served): keeps the config, the push
// registration id, the payloads handed to receive() and the registered push callbacks, and sends
// nothing anywhere. receive() tells the callbacks a push arrived; clickPush() lets a test or
// harness play a tap on it.
package com.webengage.sdk.android;

import android.content.Context;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WebEngage {
    private static final WebEngage instance = new WebEngage();
    private static final List<PushNotificationCallbacks> pushCallbacks = new ArrayList<>();

    private Context context;
    private WebEngageConfig config;
    private String registrationId;
    private final Analytics analytics = new Analytics();
    private final List<Map<String, String>> received = new ArrayList<>();

    private WebEngage() {
    }

    public static void engage(Context context, WebEngageConfig config) {
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.config = config;
    }

    public static WebEngage get() {
        return instance;
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        pushCallbacks.add(callbacks);
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationID() {
        return registrationId;
    }

    public WebEngageConfig getWebEngageConfig() {
        return config;
    }

    /** Payloads given to receive(), oldest first. */
    public List<Map<String, String>> getReceivedPayloads() {
        return received;
    }

    public void receive(Map<String, String> data) {
        received.add(data);
        PushNotificationData push = new PushNotificationData(data);
        for (PushNotificationCallbacks callbacks : new ArrayList<>(pushCallbacks)) {
            push = callbacks.onPushNotificationReceived(context, push);
        }
    }

    /** Plays a tap on a received push; true when a callback handled it. */
    public boolean clickPush(Map<String, String> data) {
        boolean handled = false;
        for (PushNotificationCallbacks callbacks : new ArrayList<>(pushCallbacks)) {
            handled |= callbacks.onPushNotificationClicked(context, new PushNotificationData(data));
        }
        return handled;
    }
}
