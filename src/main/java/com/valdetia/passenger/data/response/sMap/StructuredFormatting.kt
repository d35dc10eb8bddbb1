package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName

/**
 * The two text parts of an SMAPP prediction. Not read by the app yet.
 */
data class StructuredFormatting(
    @SerializedName("main_text")
    var mainText: String? = "",
    @SerializedName("secondary_text")
    var secondaryText: String? = "",
)
