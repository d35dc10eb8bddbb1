/*
 * Wraps one result object, which stays null when the JSON lacks it.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName

data class CedarReverseResponse(
    @SerializedName("result")
    var result: CedarReverseChildResponses? = null,
)
