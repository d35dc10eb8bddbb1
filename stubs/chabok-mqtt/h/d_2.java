// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

/** A publish the broker has acknowledged. */
public final class d_2 {
    private final String[] topics;
    private final int messageId;

    d_2(String[] topics, int messageId) {
        this.topics = topics;
        this.messageId = messageId;
    }

    public String[] getTopics() {
        return topics;
    }

    public int getMessageId() {
        return messageId;
    }
}
