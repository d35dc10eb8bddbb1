/*
 * Holds the support phone number that Gson reads from the phoneNumber JSON key.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Support(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = ""
)
