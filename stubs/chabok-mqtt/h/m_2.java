// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

/** A message as it arrives. */
public final class m_2 {
    private final byte[] payload;

    public m_2(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
