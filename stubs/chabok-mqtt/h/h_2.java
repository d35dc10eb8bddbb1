// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** The client over Paho's asynchronous client; each call waits for the broker's answer. */
public final class h_2 extends c_2 {
    private final MqttAsyncClient client;

    public h_2(String serverUri, String clientId, MqttClientPersistence persistence) throws Exception {
        client = new MqttAsyncClient(serverUri, clientId, persistence == null ? new MemoryPersistence() : persistence);
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public void setCallback(final g_2 callback) {
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                callback.connectionLost(cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                callback.messageArrived(topic, new m_2(message.getPayload()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                callback.deliveryComplete(new d_2(token.getTopics(), token.getMessageId()));
            }
        });
    }

    @Override
    public void connect(j_2 options) throws Exception {
        client.connect(options.options).waitForCompletion();
    }

    @Override
    public void sendKeepAlive() {
        try {
            client.checkPing(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void subscribe(String[] topics, int[] qos) throws Exception {
        client.subscribe(topics, qos).waitForCompletion();
    }

    @Override
    public void publish(String topic, byte[] payload, int qos, boolean retained) throws Exception {
        client.publish(topic, payload, qos, retained).waitForCompletion();
    }

    @Override
    public void disconnect(long quiesceTimeout) throws Exception {
        client.disconnect(quiesceTimeout).waitForCompletion();
    }

    @Override
    public void close() throws Exception {
        client.close();
    }
}
