// Stand-in for info.mqtt.android's MqttAndroidClient (not the real one; that package is not
// served): does the real MQTT work with the Paho Java client (MqttAsyncClient, in-memory
// persistence) in the app's process instead of an Android service, so no MqttService entry is
// needed. As with the service client, action listeners and the MqttCallback run on the main
// thread; automatic reconnect is Paho's, as the connect options say.
package info.mqtt.android.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(context: Context, val serverURI: String, val clientId: String) {

    private val main = Handler(Looper.getMainLooper())
    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())
    private var callback: MqttCallback? = null

    init {
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) =
                onMain { (callback as? MqttCallbackExtended)?.connectComplete(reconnect, serverURI) }
            override fun connectionLost(cause: Throwable?) = onMain { callback?.connectionLost(cause) }
            override fun messageArrived(topic: String?, message: MqttMessage?) = onMain { callback?.messageArrived(topic, message) }
            override fun deliveryComplete(token: IMqttDeliveryToken?) = onMain { callback?.deliveryComplete(token) }
        })
    }

    fun setCallback(callback: MqttCallback?) {
        this.callback = callback
    }

    fun isConnected(): Boolean = client.isConnected

    fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.connect(options, userContext, onMain(callback))

    fun subscribe(topic: String, qos: Int, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.subscribe(topic, qos, userContext, onMain(callback))

    fun disconnect(userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.disconnect(userContext, onMain(callback))

    private fun onMain(listener: IMqttActionListener?) = listener?.let {
        object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken?) = onMain { it.onSuccess(token) }
            override fun onFailure(token: IMqttToken?, exception: Throwable?) = onMain { it.onFailure(token, exception) }
        }
    }

    private fun onMain(block: () -> Unit) {
        main.post(block)
    }
}
