/*
 * Registers itself for connectivity broadcasts as soon as it is built, and on each broadcast tells
 * the ConnectivityListener whether an active network is connected; unregister() stops this.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Listens for network changes while the push service runs. */
class NetworkConnectionIntentReceiver extends BroadcastReceiver {
    private final Context context;
    private final ConnectivityListener listener;

    NetworkConnectionIntentReceiver(Context context, ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // The state is read from the stored context, not from the broadcast's extras.
        listener.onChange(NetworkUtils.isConnected(context));
    }

    void unregister() {
        context.unregisterReceiver(this);
    }
}
