// Stand-in for the WebEngage SDK (not the real one): what the app may hear about WebEngage pushes;
// every method has a default, so an implementation overrides only what it needs.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

public interface PushNotificationCallbacks {
    default PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data) {
        return data;
    }

    default boolean onPushNotificationClicked(Context context, PushNotificationData data) {
        return false;
    }
}
