/*
 * Gson-parsed forward-geocoding reply, reading the total from the "odata.count" key and the
 * matches from "value".
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName

data class MapDotIrForwardGeoResponse(
        @SerializedName("odata.count")
        var count: Int? = 0,
        @SerializedName("value")
        var values: ArrayList<MapDotIrForwardGeoDetailDTO>?
)
