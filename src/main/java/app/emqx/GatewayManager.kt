/*
 * Holds the registered gateways and funnels their events into one order stream. addGateway wires
 * the shared listener before init. Each event's order data is emitted to orderEvents and then
 * logged to analytics by channel.
 */
package app.emqx

import android.app.Application
import app.analytics.EventLogger
import app.analytics.onChannelMessageReceiveEvent
import app.common.SingleLiveEvent
import app.resources.KoinHolder
import app.resources.inject
import app.util.toLiveEvent
import com.valdetia.passenger.data.response.OrderResponseModel

object GatewayManager {

    private val application: Application by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private val statusTracker: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)


    /**
     * A set, so adding the same gateway twice keeps one entry, though addGateway still applies the
     * listener and calls init again.
     */
    private val gateways = hashSetOf<Gateway>()
    val orderEvents = SingleLiveEvent<OrderResponseModel>()
    val orderSingleEvents = orderEvents.toLiveEvent()
    val gatewayEventListener: (GatewayEvent) -> Unit = {
        orderEvents.emit(it.data)
        try {
            // Catches analytics errors so they cannot stop the listener; the order data has
            // already been emitted above.
            statusTracker.onChannelMessageReceiveEvent(it.channel, it.event)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun addGateway(gateway: Gateway) {
        gateway.eventListener = gatewayEventListener
        gateways.add(gateway)
        gateway.init()
    }

    /**
     * Only gateways that report not connected are asked to connect, while disconnectGateways goes
     * to every gateway.
     */
    fun connectGateways() = gateways.filter { !it.isConnected() }.forEach {
        it.connect()
    }

    fun disconnectGateways() = gateways.forEach {
        it.disconnect()
    }

}
