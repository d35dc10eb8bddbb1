/*
 * Wraps one non-null Emqx value under the JSON key emqx.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Sheypoorchi(
    @SerializedName("emqx")
    var emqx: Emqx
)
