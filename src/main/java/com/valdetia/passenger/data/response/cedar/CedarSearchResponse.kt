/*
 * Holds the search reply; Gson fills result from the "results" key, otherwise it stays null.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName

data class CedarSearchResponse(
    @SerializedName("results")
    var result: ArrayList<CedarSearchChildResponses1>? = null,
)
