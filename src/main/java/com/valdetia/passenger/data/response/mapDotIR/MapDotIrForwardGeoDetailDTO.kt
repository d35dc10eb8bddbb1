/*
 * Holds one forward-geocoding result that Gson reads from capitalized JSON keys, and converts it
 * into the app's GeoSearchItem. Address and title are copied as they are, and a Location is built
 * from the coordinate.
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location
import app.common.safeLet
import app.geo.GeoSearchItem

data class MapDotIrForwardGeoDetailDTO(
        @SerializedName("Text") val text: String?,
        @SerializedName("Address") val address: String?,
        @SerializedName("City") val city: String?,
        @SerializedName("FClass") val fclass: String?,
        @SerializedName("Province") val province: String?,
        @SerializedName("Title") val title: String?,
        @SerializedName("Type") val type: String?,
        @SerializedName("Coordinate") val coordinate: MapDotIrCoordinateDTO?
) {

    fun toGeoSearchItem(): GeoSearchItem {
        val geoSearchItem = GeoSearchItem()
        geoSearchItem.address = address
        // The result has no distance field, so distance is set to 0f.
        geoSearchItem.distance = 0f
        // A null coordinate leaves location unset; otherwise lat and lon are destructured and
        // passed through safeLet, whose block builds the Location.
        coordinate?.let { (lat, lon) ->
            safeLet(lat, lon) { latitude, longtitude ->
                geoSearchItem.location = Location(latitude, longtitude)
            }
        }
        geoSearchItem.title = title
        return geoSearchItem
    }
}
