package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * The point of a VALDETIA forward search result.
 */
data class ValdeTiaLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
)
