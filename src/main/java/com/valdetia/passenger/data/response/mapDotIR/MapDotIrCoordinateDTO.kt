/*
 * Latitude/longitude pair read from JSON; either value may be null.
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName

data class MapDotIrCoordinateDTO(
        @SerializedName("lat") var lat: Double?,
        @SerializedName("lon") var lon: Double?
)
