/*
 * Callback for echo replies that only writes the outcome to the log under PushService's tag; it
 * neither retries nor keeps anything.
 */
package com.lorredex.push;

import android.util.Log;

/** Logs the outcome of an echo command's reply. */
class EchoCallback implements Callback<Boolean> {
    private final PushService service;

    EchoCallback(PushService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Boolean value) {
        Log.d(PushService.TAG, "EchoCallback: sent");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.d(PushService.TAG, "EchoCallback: " + error);
    }
}
