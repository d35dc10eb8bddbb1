package com.lorredex.push;

/** Subscribes the connection to an event topic and answers the callback with it (as SubscribeTask does). */
class PublishEventTask extends SubscribeTask {
    PublishEventTask(PushService service, String topic, boolean durable, Callback<String> callback) {
        super(service, topic, durable, callback);
    }
}
