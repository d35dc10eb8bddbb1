/*
 * An event message carrying its event name and payload, sent out with the EVENT action.
 */
package com.lorredex.push;

/** An event published on an event topic. */
public class EventMessage extends ChabokMessage {
    private final String event;
    private final String payload;

    public EventMessage(String event, String channel, String payload) {
        this.event = event;
        this.payload = payload;
        setChannel(channel);
        // The id is the event name, a slash and the payload's hash, so equal payloads on the same
        // event get equal ids; a null payload throws here.
        setId(event + "/" + payload.hashCode());
    }

    public String getEvent() {
        return event;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String getIntentType() {
        return "com.lorredex.push.EVENT";
    }
}
