/*
 * Gson model that maps the snake_case keys api_status and status_code, plus key and message, onto
 * nullable strings that default to empty.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

class BatchUpdatePayResponse(

    @SerializedName("api_status")
    var apiStatus: String? = "",
    @SerializedName("status_code")
    var statusCode: String? = "",
    @SerializedName("key")
    var key: String? = "",
    @SerializedName("message")
    var message: String? = "",

    )
