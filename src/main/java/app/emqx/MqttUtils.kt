/*
 * Helpers for the EMQX gateway: one-time registration from app config, the retry delay table, the
 * connect options and a connection check.
 */
package app.emqx

import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.Emqx
import info.mqtt.android.service.MqttAndroidClient
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

/**
 * Registers only for the first config that carries broker settings; later configs are ignored
 * while emqxConfig is set.
 */
inline fun Config.initEmqxGateway() {
    if (EmqxGateway.emqxConfig == null && sheypoorchi != null) {
        EmqxGateway.emqxConfig = sheypoorchi
        GatewayManager.addGateway(EmqxGateway)
    }
}

val retryDelays: LongArray = longArrayOf(TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(20), TimeUnit.SECONDS.toMillis(40), TimeUnit.SECONDS.toMillis(80), TimeUnit.SECONDS.toMillis(120))

/**
 * Timeout and keep-alive are in seconds, and a null password is sent as an empty one.
 */
fun Emqx.buildConnectOptions() = MqttConnectOptions().apply {
    isAutomaticReconnect = true
    isCleanSession = true
    connectionTimeout = 10
    keepAliveInterval = 20
    userName = username
    password = (this@buildConnectOptions.password ?: "").toCharArray()
}

/**
 * Reports false for a null client and when isConnected throws.
 */
fun isClientConnected(client: MqttAndroidClient?) = try {
    client?.isConnected() ?: false
} catch (e: Throwable) {
    false
}
