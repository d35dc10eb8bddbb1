/*
 * Carries the api_status, status_code, key and message fields of a JSON reply, all nullable
 * strings defaulting to empty.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

class RateOrderResponse(
    @SerializedName("api_status")
    var apiStatus: String? = "",
    @SerializedName("status_code")
    var statusCode: String? = "",
    @SerializedName("key")
    var key: String? = "",
    @SerializedName("message")
    var message: String? = "")
