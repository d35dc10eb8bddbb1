/*
 * A one-shot EventBus listener: on the first CONNECTED status it unregisters itself and subscribes
 * the service to the event topic through subscribeTopic, using the stored event, key, durability
 * and callback.
 */
package com.lorredex.push;

import de.greenrobot.event.EventBus;

/** An event-topic subscription asked for while offline: made once the connection is up. */
class DeferredPublishEvent {
    private final PushService service;
    private final String event, key;
    private final boolean durable;
    private final Callback<String> callback;

    DeferredPublishEvent(PushService service, String event, String key, boolean durable, Callback<String> callback) {
        this.service = service;
        this.event = event;
        this.key = key;
        this.durable = durable;
        this.callback = callback;
    }

    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        // Removing itself first stops a later reconnect from subscribing a second time.
        EventBus.getDefault().unregister(this);
        service.subscribeTopic(event, key, durable, callback);
    }
}
