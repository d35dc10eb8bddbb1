/*
 * A background task that asks the service for its pending subscriptions and, when both the topic
 * and QoS arrays are there, subscribes them all in one call on the shared connection's client.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

/** Once connected: subscribes the stored channels and the installation's own topic. */
class OfflineFlushTask extends AsyncTask<Void, Void, Void> {
    private final PushService service;

    OfflineFlushTask(PushService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Object[] pending = service.getPendingSubscriptions();
        // Pending is read as [topics, QoS levels]; fewer than two entries means there is nothing
        // to subscribe.
        if (pending.length < 2) return null;
        try {
            PushService.connection.client.subscribe((String[]) pending[0], (int[]) pending[1]);
            // Marked clean only once subscribe returns; on failure they stay pending and the error
            // is logged.
            service.markSubscriptionsClean();
        } catch (Exception e) {
            Log.d(PushService.TAG, "subscribe failed: " + e);
        }
        return null;
    }
}
