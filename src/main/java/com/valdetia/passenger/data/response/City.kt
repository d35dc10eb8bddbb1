package com.valdetia.passenger.data.response

import android.location.Location
import com.google.gson.annotations.SerializedName

/**
 * A city from delivery-category/by-city with the keys of the delivery categories served there.
 * location is set locally (OrderRepository takes it from the bundled city list when the server
 * sends no coordinates) and is not part of the JSON.
 */
data class City(
    @SerializedName("cityKey")
    var cityKey: String? = "",
    @SerializedName("cityName")
    var cityName: String? = "",
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("deliveryCategoryKeys")
    var deliveryCategoryKeys: List<String>? = null,
) {
    @Transient
    var location: Location? = null

    fun hasLocation(): Boolean = toLocation() != null

    /**
     * The local location if set, else one built from latitude and longitude; null when neither is
     * usable (a zero coordinate counts as missing).
     */
    fun toLocation(): Location? {
        location?.let { return it }
        val lat = latitude ?: return null
        val lng = longitude ?: return null
        if (lat == 0.0 || lng == 0.0) return null
        return Location("").also {
            it.latitude = lat
            it.longitude = lng
        }
    }
}
