package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * The feedback ids chosen as strengths or weaknesses in a rating. The default is an empty list.
 */
data class FeedBackIds(
    @SerializedName("ids")
    var ids: List<Int> = emptyList(),
)
