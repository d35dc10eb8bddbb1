/*
 * Top-level order request body: the order details plus the pickup terminal list and the drop-off
 * terminal list.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.response.TerminalsItem

data class OrderRequestData(
    @SerializedName("orderDetails")
    var orderDetails: OrderDetails?,
    @SerializedName("pickUpDetails")
    var pickUpDetails: List<TerminalsItem>?,
    @SerializedName("dropOffDetails")
    var dropOffDetails: List<TerminalsItem>?,
)
