package com.dorleno.android.push;

import android.content.Context;

import com.dorleno.android.instance.UserInstance;
import com.lorredex.push.AdpPushClient;

/**
 * Holds the push client: it is started once a user is signed in, and dropped on logout.
 */
public class PusherInstance {
    private static final PusherInstance instance = new PusherInstance();
    private AdpPushClient client;

    public static PusherInstance getInstance() {
        return instance;
    }

    public void initPushClient(Context context) {
        if (client != null || UserInstance.isEmpty(context)) return;
        client = AdpPushClient.get();
    }

    public AdpPushClient getClient() {
        return client;
    }
}
