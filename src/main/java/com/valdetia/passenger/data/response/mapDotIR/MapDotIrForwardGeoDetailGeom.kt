/*
 * Gson target for a geometry object: a coordinate list and its geometry type string.
 */
package com.valdetia.passenger.data.response.mapDotIR

import com.google.gson.annotations.SerializedName

data class MapDotIrForwardGeoDetailGeom (

        @SerializedName("coordinates")
        val coordinates: List<Double>,
        @SerializedName("type")
        val type: String
)
