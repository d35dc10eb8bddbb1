/*
 * Keeps one MQTT connection to the EMQX broker and turns incoming messages into gateway events.
 * GatewayManager sets eventListener, and then init builds the client from session config and
 * registers this object as its callback. connect and disconnect make async calls, and the listener
 * objects below receive their results. A failed connect schedules a retry coroutine on the main
 * thread with growing delays, and a successful connect resets that backoff. After each completed
 * connection the topic is subscribed again, and each arriving payload is parsed and passed to
 * eventListener.
 */
package app.emqx

import android.app.Application
import android.util.Log
import app.analytics.EventLogger
import app.analytics.mqttStatusEvent
import app.common.SessionPrefs
import app.common.safeLet
import app.view.NetworkUtils
import app.resources.KoinHolder
import app.resources.inject
import app.util.GsonUtils
import com.valdetia.passenger.data.model.MQTTReceiveModel
import com.valdetia.passenger.data.model.NotificationModel
import com.valdetia.passenger.data.response.Sheypoorchi
import info.mqtt.android.service.MqttAndroidClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

object EmqxGateway : Gateway, MqttCallbackExtended, CoroutineScope {

    private val application: Application by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private val statusTracker: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private val appConfig: SessionPrefs by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Created once by init and stays null when the session config has no broker url; connectClient
     * then does nothing and isConnected reports false.
     */
    private var client: MqttAndroidClient? = null
    var emqxConfig: Sheypoorchi? = null
    /**
     * Index into retryDelays for the next retry. It stops at the last index, and cancelRetry
     * resets it to 0.
     */
    private var retryCount = 0
    var retryJob: Job? = null
    override lateinit var eventListener: (GatewayEvent) -> Unit

    /**
     * Backs coroutineContext, so retry coroutines launched from this object run on the main
     * dispatcher; nothing here cancels the scope.
     */
    private val scope2 = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope2.coroutineContext


    /**
     * Receives the result of client.connect: success clears any pending retry and the backoff, and
     * failure schedules the next backoff attempt.
     */
    private val connectListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            logDebug("doClientConnection onSuccess: ")
            cancelRetry()
            statusTracker.mqttStatusEvent("connection success", "Client Id: ${asyncActionToken?.client?.clientId ?: "N/A"}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            logDebug("doClientConnection onFailure: ${exception?.cause} \n ${exception?.message}")
            retryConnection()
            statusTracker.mqttStatusEvent("connect failure", "connect fail: ${exception?.message}")

        }
    }

    private val disconnectListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            logDebug("disconnect onSuccess")
            statusTracker.mqttStatusEvent("Disconnect Success", "disconnect onSuccess ${asyncActionToken?.exception?.message
                    ?: "N/A"}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            logDebug("disconnect onFailure ${exception?.cause} \n ${exception?.message}")
            statusTracker.mqttStatusEvent("disconnect failure", "disconnect fail: ${exception?.message}")
        }
    }

    /**
     * Used by connect to force a fresh connection: whatever the disconnect outcome, it logs as
     * disconnectListener does and then connects again.
     */
    private val reconnectListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            disconnectListener.onSuccess(asyncActionToken)
            connectClient()
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            disconnectListener.onFailure(asyncActionToken, exception)
            connectClient()
        }
    }

    private val subscribeListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            logDebug("subscribe onSuccess")
            statusTracker.mqttStatusEvent("Subscribe Success", "Client ID: ${asyncActionToken?.client?.clientId ?: "N/A" }")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            logDebug("subscribe onFailure ${exception?.cause} \n ${exception?.message}")
            statusTracker.mqttStatusEvent("subscribe failure", "subscribe fail: ${exception?.message}")
        }
    }

    private fun logDebug(message: String) = Log.d("emq", message)

    /**
     * Runs only when emqxConfig is set and the client is not already connected. Exceptions are
     * printed and swallowed.
     */
    private fun connectClient() = emqxConfig?.run {
        logDebug("doClientConnection")
        try {
            if (!isClientConnected(client)) {
                client?.connect(emqx.buildConnectOptions(), null, connectListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun connect() {
        logDebug("connect")
        // A live connection is torn down first, and reconnectListener connects again once the
        // disconnect completes, so return skips the direct connect. If disconnect throws, control
        // falls through to connectClient.
        if (isConnected()) {
            try {
                cancelRetry()
                client?.disconnect(null, reconnectListener)
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        connectClient()
    }

    /**
     * Called for the first connect and for each automatic reconnect. The options ask for a clean
     * session, so the broker keeps no subscriptions and the topic is subscribed again here at QoS
     * 1.
     */
    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        logDebug("after connect connectComplete: ")
        try {
            statusTracker.mqttStatusEvent("connected Complete", "reconnect: $reconnect")
            emqxConfig?.emqx?.topic?.let {
                client?.subscribe(it, 1, null, subscribeListener)
                cancelRetry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only records the loss; reconnecting is left to the automatic reconnect set in
     * buildConnectOptions.
     */
    override fun connectionLost(cause: Throwable?) {
        logDebug("after connect connectionLost:  ${cause?.cause} \n ${cause?.message}")
        statusTracker.mqttStatusEvent("connection lost", "connection lost: ${cause?.cause ?: "N/A"} message: ${cause?.message ?: "N/A"}")
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        logDebug("after connect deliveryComplete: ")
    }

    override fun disconnect() {
        logDebug("disconnect")
        try {
            cancelRetry()
            client?.disconnect(null, disconnectListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps an existing client. Otherwise it builds one from the configured url, with the device
     * UUID as client id, and registers this object so the callback methods here receive events.
     */
    override fun init() {
        client = client ?: appConfig.config?.sheypoorchi?.emqx?.url?.let {
            MqttAndroidClient(application, it, appConfig.deviceUuid)
                    .apply {
                        setCallback(this@EmqxGateway)
                    }
        }
    }

    override fun isConnected(): Boolean {
        logDebug("isConnected ${isClientConnected(client)}")
        return isClientConnected(client)
    }

    private fun cancelRetry() {
        retryJob?.cancel()
        retryCount = 0
    }

    private fun retryConnection() {
        logDebug("retryEMQTTConnection")
        // The delay is read before the index advances, so successive failures wait 5, 10, 20, 40
        // and 80 seconds, and then 120 seconds every time after that.
        val delay = retryDelays[retryCount]
        if (retryCount < retryDelays.size - 1) {
            retryCount++
        }
        retryJob?.cancel()
        // Replaces any pending retry. After the delay it connects once the network is up;
        // otherwise it keeps polling at that same delay until cancelled.
        retryJob = launch {
            delay(delay)
            while (isActive) {
                statusTracker.mqttStatusEvent("Reconnect", "NetworkAvailable: ${NetworkUtils.isNetworkConnected(application)}")
                if (NetworkUtils.isNetworkConnected(application)) {
                    connectClient()
                    break
                } else {
                    delay(delay)
                }
            }
        }
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        logDebug("after connect messageReceived: ")
        statusTracker.mqttStatusEvent("message arrived", "payload: ${message?.payload?.toString(Charsets.UTF_8) ?: "EMPTY_PAYLOAD"}")
        try {
            message?.payload?.apply {
                // The payload is JSON whose data field is itself a JSON string, so it is parsed
                // twice: first as NotificationModel, then its data as MQTTReceiveModel.
                val notificationModel = GsonUtils.gson.fromJson(this.toString(Charsets.UTF_8), NotificationModel::class.java)
                val receiveModel = GsonUtils.gson.fromJson(notificationModel?.data, MQTTReceiveModel::class.java)
                // The receive model's data and type go to safeLet, whose block invokes
                // eventListener with channel "EMQX". Parse errors, and an unset eventListener, end
                // in the catch.
                safeLet(receiveModel?.data, receiveModel?.type) { orderModel, typeOrder ->
                    eventListener.invoke(GatewayEvent(typeOrder, orderModel, "EMQX"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
