package com.lorredex.push;

import android.os.AsyncTask;

/** Subscribes the connection to an event topic and answers the callback with it. */
class PublishEventTask extends AsyncTask<Void, Void, Void> {
    private final PushService service;
    private final String topic;
    private final Callback<String> callback;

    PublishEventTask(PushService service, String topic, boolean durable, Callback<String> callback) {
        this.service = service;
        this.topic = topic;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            PushService.connection.client.subscribe(new String[]{topic}, new int[]{1});
            if (callback != null) callback.onSuccess(topic);
        } catch (Exception e) {
            if (callback != null) callback.onFailure(e);
        }
        return null;
    }
}
