/*
 * Holds one search hit and converts it into a GeoSearchItem, joining its place components into
 * address text and parsing the center string into coordinates.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location
import app.geo.GeoSearchItem

data class CedarSearchChildResponses1(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("location")
    var location: CedarSearchChildResponses2? = null,
    @SerializedName("components")
    var components: CedarSearchChildResponses3? = null,
) {
    fun toGeoSearchItem(): GeoSearchItem {
        // Inside apply, bare address, location and title refer to the GeoSearchItem, so the hit's
        // own location needs the qualified this.
        return GeoSearchItem().apply {
            // The linked set keeps order and drops repeats: province A, city B, localities [C] and
            // name B give "A، B، C"; null and empty entries are filtered out next.
            val fields = linkedSetOf(
                components?.province, components?.city
            )
            fields.addAll(components?.localities ?: arrayListOf())
            fields.add(name)
            val items = fields.filter { !it.isNullOrEmpty() }
            address = items.joinToString("، ")
            distance = 0f
            // center is "latitude,longitude"
            val split = this@CedarSearchChildResponses1.location?.center?.split(",")
            // center should hold two comma-separated numbers; a null or malformed center gives null coordinates.
            location = Location(
                lat = split?.getOrNull(0)?.toDoubleOrNull(), lon = split?.getOrNull(1)?.toDoubleOrNull()
            )
            title = name
        }
    }
}
