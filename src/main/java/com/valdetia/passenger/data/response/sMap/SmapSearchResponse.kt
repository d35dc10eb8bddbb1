/*
 * Gson-parsed search reply carrying the prediction list, the "powered-by" attribution text and a
 * status string.
 */
package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName

data class SmapSearchResponse(
    @SerializedName("predictions")
    var predictions: List<Prediction>?,
    @SerializedName("powered-by")
    var poweredBy: String? = "",
    @SerializedName("status")
    var status: String? = ""
)
