/*
 * Holds the center as a single text value that toGeoSearchItem splits at the comma.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName

data class CedarSearchChildResponses2(
    @SerializedName("center")
    var center: String? = ""
)
