package com.lorredex.push;

/** After the installation id changed, the connection starts again under the new client id. */
class DeviceIdChangeTask implements Runnable {
    private final PushService service;

    DeviceIdChangeTask(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        PushService.performAction(service, "RESTART");
    }
}
