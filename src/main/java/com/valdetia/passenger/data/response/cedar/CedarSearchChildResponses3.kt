/*
 * Holds the place components of a search hit; toGeoSearchItem reads only province, city and
 * localities, and a null localities list adds nothing.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName

data class CedarSearchChildResponses3(
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("province")
    var province: String? = "",
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("districts")
    var districts: ArrayList<String>? = null,
    @SerializedName("localities")
    var localities: ArrayList<String>? = null,
)
