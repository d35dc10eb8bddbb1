package com.dorleno.android.push;

import android.content.Context;

import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.lorredex.push.AdpPushClient;

/**
 * Holds the push client: once a user with a push account is signed in, it registers for that
 * user's order channel; logout unregisters it.
 */
public class PusherInstance {
    private static final PusherInstance instance = new PusherInstance();
    private AdpPushClient client;

    public static PusherInstance getInstance() {
        return instance;
    }

    public void initPushClient(Context context) {
        if (client != null && client.isRegistered()) return;
        User user = UserInstance.isEmpty(context) ? null : UserInstance.getUser(context);
        if (user == null || user.getPushUrl() == null) return;
        client = AdpPushClient.get();
        client.register(context, "dorleno", user.getCustomerId(), user.getPushUrl(), user.getPushUsername(), user.getPushPassword(), "orders");
    }

    public AdpPushClient getClient() {
        return client;
    }
}
