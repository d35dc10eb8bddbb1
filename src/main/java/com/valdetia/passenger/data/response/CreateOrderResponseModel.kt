/*
 * Gson model of the create-order response, with status code, API status, message and key as
 * strings and the order payload read from "data".
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class CreateOrderResponseModel(
    @SerializedName("status_code") var statusCode: String? = "",
    @SerializedName("data") var orderResponseData: OrderResponseData?,
    @SerializedName("api_status") var apiStatus: String? = "",
    @SerializedName("message") var message: String? = "",
    @SerializedName("key") var key: String? = "",
)
