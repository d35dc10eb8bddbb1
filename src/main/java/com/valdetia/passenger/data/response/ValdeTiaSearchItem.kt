/*
 * Describes one JSON search result and converts it into a GeoSearchItem for the geo layer.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location

import app.geo.GeoSearchItem

data class ValdeTiaSearchItem(

    @SerializedName("address")
    var address: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("location")
    var location: ValdeTiaLocation?

) {
    /**
     * Copies address directly and name into title, fixes distance at 0.0f, and builds a Location
     * from the nested coordinates. If location is null, both coordinates passed are null.
     */
    fun toGeoSearchItem(): GeoSearchItem {
        return GeoSearchItem().apply {
            address = this@ValdeTiaSearchItem.address
            distance = 0.0f
            location = Location(
                this@ValdeTiaSearchItem.location?.latitude,
                this@ValdeTiaSearchItem.location?.longitude
            )
            title = this@ValdeTiaSearchItem.name
        }
    }
}
