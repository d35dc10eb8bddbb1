package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * The "data" of create_order and cancel_order replies: the id of the order.
 */
data class OrderResponseData(
    @SerializedName("orderId")
    var orderId: Long? = null,
)
