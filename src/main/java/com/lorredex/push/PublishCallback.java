/*
 * Wraps the caller's callback. Success is passed on as it is. On failure with offline support, the
 * topic, message and retained flag are stored first and then the failure is passed on.
 */
package com.lorredex.push;

/** Passes a publish's outcome on; a failed one with offline support is kept for the next connection. */
class PublishCallback implements Callback<Boolean> {
    private final PushService service;
    private final Callback<Boolean> callback;
    private final boolean retained, offlineSupport;
    private final String topic, message;

    PublishCallback(PushService service, Callback<Boolean> callback, boolean retained, String topic, String message, boolean offlineSupport) {
        this.service = service;
        this.callback = callback;
        this.retained = retained;
        this.topic = topic;
        this.message = message;
        this.offlineSupport = offlineSupport;
    }

    @Override
    public void onSuccess(Boolean value) {
        if (callback != null) callback.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable error) {
        // Stored before the caller hears of the failure; a null caller callback skips only the
        // notification, not the storing.
        if (offlineSupport) service.storeOfflineMessage(topic, message, retained);
        if (callback != null) callback.onFailure(error);
    }
}
