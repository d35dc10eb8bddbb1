/*
 * A one-shot EventBus listener: it ignores every status except CONNECTED, then unregisters itself
 * and calls service.subscribe with the stored key, durability and callback.
 */
package com.lorredex.push;

import de.greenrobot.event.EventBus;

/** A subscription asked for while offline: made once the connection is up. */
class DeferredSubscribe {
    private final PushService service;
    private final String key;
    private final boolean durable;
    private final Callback<String> callback;

    DeferredSubscribe(PushService service, String key, boolean durable, Callback<String> callback) {
        this.service = service;
        this.key = key;
        this.durable = durable;
        this.callback = callback;
    }

    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        EventBus.getDefault().unregister(this);
        service.subscribe(key, durable, callback);
    }
}
