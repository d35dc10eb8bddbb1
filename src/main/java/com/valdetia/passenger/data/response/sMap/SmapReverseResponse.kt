/*
 * Gson-parsed reverse-geocoding reply: a status string plus the nested ReverseResult.
 */
package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName

data class SmapReverseResponse(
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("result")
    var result: ReverseResult?
)
