/*
 * Gson-parsed coordinate pair that converts to the app's Location model.
 */
package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location

data class SmapLocation(
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0
){
    /**
     * Passes latitude and longitude through unchanged, so null values stay null in the Location.
     */
    fun toLocation() : Location {
        return Location(
            lat = latitude,
            lon = longitude
        )
    }
}
