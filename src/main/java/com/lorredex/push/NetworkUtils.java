/*
 * Static checks on the active network from ConnectivityManager; a missing manager or no active
 * network counts as not connected.
 */
package com.lorredex.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network, and whether it is the mobile one. */
final class NetworkUtils {
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    static boolean isConnectedMobile(Context context) {
        NetworkInfo info = active(context);
        // True only for a connected network of type TYPE_MOBILE; Wi-Fi or any other type gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
