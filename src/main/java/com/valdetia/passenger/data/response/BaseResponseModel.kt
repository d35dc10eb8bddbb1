/*
 * Gson model for a response that carries only a nullable message.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class BaseResponseModel(
    @SerializedName("message")
    var message: String? = ""
)
