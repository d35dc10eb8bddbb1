/*
 * A push message parsed from a JSON payload. Missing fields get defaults, and the message can be
 * written back to JSON with fewer fields. It is sent to the app with the MSGRECVD action.
 */
package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message: {id, body, createdAt, expireAt, data, notify, inApp, user}; channel is the
 * "user/channel" key of the topic it came on.
 */
public class PushMessage extends ChabokMessage {
    private String body;
    private long createdAt;
    private long expireAt;
    private JSONObject data;
    /**
     * Defaults for a message built without fromJson: notify is on, and user "*" is the same value
     * fromJson uses when "user" is missing.
     */
    private boolean notify = true;
    private boolean inApp;
    private String user = "*";

    /**
     * Only "id" is required, and getString throws JSONException without it. Otherwise createdAt
     * falls back to now, expireAt to 0, notify to true, inApp to false, user to "*", body to empty
     * and data to null.
     */
    public static PushMessage fromJson(String payload, String channelKey) throws JSONException {
        JSONObject o = new JSONObject(payload);
        PushMessage m = new PushMessage();
        m.setId(o.getString("id"));
        m.setChannel(channelKey);
        m.body = o.optString("body", "");
        m.createdAt = o.optLong("createdAt", System.currentTimeMillis());
        m.expireAt = o.optLong("expireAt", 0);
        m.data = o.optJSONObject("data");
        m.notify = o.optBoolean("notify", true);
        m.inApp = o.optBoolean("inApp", false);
        m.user = o.optString("user", "*");
        return m;
    }

    /**
     * Only id, body, createdAt, data and notify are written; expireAt, inApp, user and channel are
     * left out, so fromJson on this output gives their defaults. A null data is dropped, because
     * JSONObject.put with null removes the key.
     */
    public String toJson() throws JSONException {
        return new JSONObject().put("id", getId()).put("body", body).put("createdAt", createdAt)
                .put("data", data).put("notify", notify).toString();
    }

    @Override
    public String getIntentType() {
        return "com.lorredex.push.client.MSGRECVD";
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isInApp() {
        return inApp;
    }

    public String getUser() {
        return user;
    }
}
