/*
 * Holds one nullable address string under the JSON key address.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class ValdeTiaReverse(
    @SerializedName("address")
    var address: String? = ""
)
