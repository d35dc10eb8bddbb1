// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

/** The client: connect, subscribe, publish, keep-alive, disconnect. */
public abstract class c_2 {
    public abstract boolean isConnected();

    public abstract void setCallback(g_2 callback);

    public abstract void connect(j_2 options) throws Exception;

    public abstract void sendKeepAlive();

    public abstract void subscribe(String[] topics, int[] qos) throws Exception;

    public abstract void publish(String topic, byte[] payload, int qos, boolean retained) throws Exception;

    public abstract void disconnect(long quiesceTimeout) throws Exception;

    public abstract void close() throws Exception;
}
