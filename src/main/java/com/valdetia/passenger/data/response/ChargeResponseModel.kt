/*
 * Gson model with one nullable url string, which defaults to empty.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class ChargeResponseModel(
    @SerializedName("url")
    var url: String? = ""
)
