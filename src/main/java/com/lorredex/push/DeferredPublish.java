/*
 * Waits on the EventBus for the connection, then publishes one message through service.publishRaw
 * with the stored topic, flags and callback. Any status other than CONNECTED is ignored.
 */
package com.lorredex.push;

import de.greenrobot.event.EventBus;

/** A publish asked for while offline: sent once the connection is up. */
class DeferredPublish {
    private final PushService service;
    private final String topic, message;
    private final boolean retained, offlineSupport;
    private final Callback<Boolean> callback;

    DeferredPublish(PushService service, String topic, String message, boolean retained, boolean offlineSupport, Callback<Boolean> callback) {
        this.service = service;
        this.topic = topic;
        this.message = message;
        this.retained = retained;
        this.offlineSupport = offlineSupport;
        this.callback = callback;
    }

    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        // Unregistered before publishing so that later reconnects do not send the message again.
        EventBus.getDefault().unregister(this);
        try {
            service.publishRaw(topic, message, retained, offlineSupport, callback);
        } catch (Exception e) {
            // Any exception from publishRaw goes to the callback, when there is one.
            if (callback != null) callback.onFailure(e);
        }
    }
}
