/*
 * Holds one search result that Gson reads, with the title also taken from a "name" key. Its
 * distance uses the server value when one is present and non-zero. Otherwise it is worked out from
 * LocationRepository.lastKnownLocation and shown as Persian metres or kilometres.
 */
package app.geo

import app.common.distanceM
import app.repository.LocationRepository
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location

data class GeoSearchItem(
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName(value = "title", alternate = ["name"])
    var title: String? = "",
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("distance")
    var distance: Float? = null
) {
    /**
     * Returns null if the item lacks either coordinate or no last known location exists.
     */
    fun distanceToSelf(): Float? {
        val lat = location?.lat
        val lon = location?.lon
        if (lat != null && lon != null) {
            LocationRepository.lastKnownLocation?.let {
                return distanceM(lat, lon, it.latitude, it.longitude).toFloat()
            }
        }
        return null
    }

    fun getFormattedDistance(): String {
        // A distance of 0 counts as missing, so the local distance is used, and 0 if that is also
        // null.
        val distance = (if (distance != null && distance != 0f) distance else distanceToSelf()) ?: 0f
        val distanceKm = distance / 1000
        // Worked values: 850 gives "850 متر", 12400 (12.4 km) gives "12 کیلومتر", and 150000 gives
        // "+99 کیلومتر". Exactly 1000 falls into the kilometre branch as "1 کیلومتر".
        return when {
            distanceKm > 99 -> "+99 کیلومتر"
            distanceKm < 1 -> String.format("%.0f", distance) + " متر"
            else -> String.format("%.0f", distanceKm) + " کیلومتر"
        }
    }
}
