package com.lorredex.push;

/** Reconnects the push service when the network comes back. */
class ConnectivityListener {
    private final PushService service;

    ConnectivityListener(PushService service) {
        this.service = service;
    }

    void onChange(boolean connected) {
        if (connected) service.reconnectIfScreenOn();
    }
}
