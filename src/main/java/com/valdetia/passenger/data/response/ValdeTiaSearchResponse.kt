/*
 * Holds the nullable list of search items read from the JSON key items.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class ValdeTiaSearchResponse(
    @SerializedName("items")
    var items: ArrayList<ValdeTiaSearchItem>?
)
