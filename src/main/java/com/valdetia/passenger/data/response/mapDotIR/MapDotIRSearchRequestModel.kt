/*
 * Search request body: text to search, optionally tied to a point location.
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName

data class MapDotIRSearchRequestModel(
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("location")
    var location: MapDotIRRequestLocation?
)
