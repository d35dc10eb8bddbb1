/*
 * Keeps the static PushService.screenOn flag in step with screen broadcasts and asks the service
 * to reconnect each time the screen turns on.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps PushService.screenOn current and reconnects when the screen turns on. */
class ScreenStateReceiver extends BroadcastReceiver {
    private final PushService service;

    ScreenStateReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than SCREEN_ON, such as screen off, sets the flag to false.
        PushService.screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        if (PushService.screenOn) service.reconnectIfScreenOn();
    }
}
