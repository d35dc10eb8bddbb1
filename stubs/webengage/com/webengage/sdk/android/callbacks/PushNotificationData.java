// Stand-in for the WebEngage SDK (not the real one): one push, as the key/value payload it came with.
package com.webengage.sdk.android.callbacks;

import java.util.Map;

public final class PushNotificationData {
    private final Map<String, String> data;

    public PushNotificationData(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
