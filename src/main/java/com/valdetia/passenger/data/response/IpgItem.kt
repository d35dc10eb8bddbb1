package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * A payment gateway from config.ipg. Only active ones are listed; selected is set locally when
 * the user picks one.
 */
data class IpgItem(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("active")
    var active: Boolean? = true,
    @SerializedName("selected")
    var selected: Boolean? = false,
)
