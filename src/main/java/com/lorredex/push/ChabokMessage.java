package com.lorredex.push;

/** A message from the push server: its id, its channel, and the broadcast action it goes out with. */
public abstract class ChabokMessage {
    private String id;
    private String channel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public abstract String getIntentType();
}
