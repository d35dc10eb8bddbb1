package com.lorredex.push;

/** The server's report that a published message was delivered; the payload is its id. */
public class DeliveryMessage extends ChabokMessage {
    public DeliveryMessage(String channel, String payload) {
        setChannel(channel);
        setId(payload);
    }

    @Override
    public String getIntentType() {
        return "com.lorredex.push.DELIVERY";
    }
}
