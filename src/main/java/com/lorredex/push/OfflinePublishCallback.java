/*
 * Callback for messages re-sent after being kept offline; both outcomes are only logged, so a
 * message that fails again is not stored again here.
 */
package com.lorredex.push;

import android.util.Log;

/** Logs the outcome of re-sending a message kept while offline. */
class OfflinePublishCallback implements Callback<Boolean> {
    private final PushService service;

    OfflinePublishCallback(PushService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Boolean value) {
        Log.d(PushService.TAG, "OfflinePublishCallback: sent");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.d(PushService.TAG, "OfflinePublishCallback: " + error);
    }
}
