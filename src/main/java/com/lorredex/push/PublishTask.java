/*
 * Publishes one message in the background, encoded as UTF-8, at QoS 1 with the retained flag, on
 * the shared connection's client; the callback runs on that background thread.
 */
package com.lorredex.push;

import android.os.AsyncTask;

import java.nio.charset.StandardCharsets;

/** Publishes one message at QoS 1; a failed publish with offline support is kept for later. */
class PublishTask extends AsyncTask<Void, Void, Void> {
    private final PushService service;
    private final String topic, message;
    private final boolean retained, offlineSupport;
    private final Callback<Boolean> callback;

    PublishTask(PushService service, String topic, String message, boolean retained, boolean offlineSupport, Callback<Boolean> callback) {
        this.service = service;
        this.topic = topic;
        this.message = message;
        this.retained = retained;
        this.offlineSupport = offlineSupport;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            PushService.connection.client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, retained);
            // Success is reported as soon as the client's publish call returns without throwing.
            if (callback != null) callback.onSuccess(true);
        } catch (Exception e) {
            // Any exception counts as a failure; with offline support the message is stored for a
            // later connection before the callback hears of it.
            if (offlineSupport) service.storeOfflineMessage(topic, message, retained);
            if (callback != null) callback.onFailure(e);
        }
        return null;
    }
}
