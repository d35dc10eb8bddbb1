package app.emqx

import com.valdetia.passenger.data.response.OrderResponseModel

/**
 * Here event is the message type and channel names the source, such as EMQX.
 */
data class GatewayEvent(
        val event: String,
        val data: OrderResponseModel?,
        val channel: String
)

/** The name the pulling gateway gives its events. */
typealias ValdetiaEvent = GatewayEvent
