package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of v1/customer/create_order: the order built by toOrderRequestData, sent under "data".
 */
data class CreateOrderRequestModel(
    @SerializedName("data")
    var data: OrderRequestData?
)
