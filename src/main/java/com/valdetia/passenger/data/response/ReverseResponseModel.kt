/*
 * Wraps one nullable address string read from the JSON key address.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class ReverseResponseModel(
    @SerializedName("address")
    var address: String? = ""
)
