// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

/** What the client reports: a lost connection, a delivered publish, an arrived message. */
public interface g_2 {
    void connectionLost(Throwable cause);

    void deliveryComplete(d_2 token);

    void messageArrived(String topic, m_2 message) throws Exception;
}
