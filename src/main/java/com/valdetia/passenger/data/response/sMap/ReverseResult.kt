/*
 * Gson target holding a reverse lookup's display name.
 */
package com.valdetia.passenger.data.response.sMap

import com.google.gson.annotations.SerializedName

data class ReverseResult(
    @SerializedName("displayName")
    var displayName: String? = "",
)
