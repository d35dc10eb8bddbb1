package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the MAP_DOT_IR fast-reverse call; only the compact address is read.
 */
data class MapIrReverseResponse(
    @SerializedName("address_compact")
    var addressCompact: String? = "",
)
