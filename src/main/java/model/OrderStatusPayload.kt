package model

import kotlinx.serialization.Serializable

/** The "data" of an ORDER_STATUS_UPDATE push: the order as far as the notification shows it. */
@Serializable
data class OrderStatusPayload(val orderResponseModel: Order) {
    @Serializable
    data class Order(
        val statusText: String? = null,
        val driverVehicleType: String? = null,
        val driverImageUrl: String? = null,
        val deepLink: String? = null
    )
}
