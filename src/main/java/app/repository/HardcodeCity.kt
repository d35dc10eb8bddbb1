/*
 * Holds a city name and coordinates read from JSON by Gson keys, and turns them into a Location
 * only when safeLocationLet accepts both coordinates.
 */
package app.repository

import android.location.Location
import app.common.safeLocationLet
import app.util.newLocation
import com.google.gson.annotations.SerializedName

data class HardcodeCity(
    @SerializedName("City") var city: String? = "",
    @SerializedName("latitude") var latitude: Double? = 0.0,
    @SerializedName("longitude") var longitude: Double? = 0.0
){

    fun toLocation(): Location? =
        latitude.safeLocationLet(longitude){ lat: Double, lng: Double ->
            newLocation(lat, lng)
        }

}
