package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * One delivery category in the nearby_biker_locations reply. apiValue is the category key;
 * count is the number of free vehicles, or -1 when the category is not served at that point.
 */
data class NearbyResponseModel(
    @SerializedName("apiValue")
    var apiValue: String? = "",
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("fleet")
    var fleet: List<FleetItem>? = null,
)
