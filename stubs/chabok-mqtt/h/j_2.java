// Stand-in for the MQTT client bundled (obfuscated) in the Chabok push SDK, over Eclipse Paho.
package h;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/** Connect options; the broker version is the MQTT protocol level (4 = MQTT 3.1.1). */
public final class j_2 {
    final MqttConnectOptions options = new MqttConnectOptions();

    public void setBrokerVersion(int version) {
        options.setMqttVersion(version);
    }

    public void setUserName(String userName) {
        options.setUserName(userName);
    }

    public void setPassword(char[] password) {
        options.setPassword(password);
    }

    public void setCleanSession(boolean cleanSession) {
        options.setCleanSession(cleanSession);
    }

    public void setKeepAliveInterval(int seconds) {
        options.setKeepAliveInterval(seconds);
    }

    public void setConnectionTimeout(int seconds) {
        options.setConnectionTimeout(seconds);
    }
}
