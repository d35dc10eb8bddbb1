/*
 * Models one Gson-parsed search prediction and turns it into a GeoSearchItem for display.
 */
package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location
import app.geo.GeoSearchItem

data class Prediction(
    @SerializedName("place_id")
    var placeId: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("structured_formatting")
    var structuredFormatting: StructuredFormatting?,
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("location")
    var location: SmapLocation?,
    @SerializedName("distance")
    var distance: Int? = 0,
    @SerializedName("area_length")
    var areaLength: Double? = 0.0
) {
    /**
     * Treats distance as metres: it divides by 1000 and keeps two decimals, so 1234 becomes "1.23
     * KM". The decimal separator follows the default locale.
     */
    fun getFormattedDistance(): String {
        return "${String.format("%.2f", distance?.div(1000f))} KM"
    }


    /**
     * Copies description into address and name into title. A null location still yields a
     * Location, with both coordinates null.
     */
    fun toGeoSearchItem(): GeoSearchItem = GeoSearchItem().also {
        it.address = this.description
        it.distance = this.distance?.toFloat()
        it.location = Location(this.location?.latitude, this.location?.longitude)
        it.title = this.name
    }
}
