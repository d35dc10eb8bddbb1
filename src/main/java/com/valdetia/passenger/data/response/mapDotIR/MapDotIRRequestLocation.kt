/*
 * Location sent in a search request: type defaults to "Point", coordinates hold the numbers.
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName

data class MapDotIRRequestLocation(
    @SerializedName("type")
    var type: String = "Point",
    @SerializedName("coordinates")
    var coordinates: ArrayList<Double>
)
