/*
 * Holds an order rating and its feedback, which Gson serializes as a request body keyed by each
 * SerializedName.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Unset fields still serialize: rating as 0, strengths and weaknesses as new FeedBackIds, and type
 * as order.
 */
data class RateOrderRequest(
    @SerializedName(value = "orderId")
    var orderId: String? = "",
    @SerializedName(value = "type")
    var type: String = "order",
    @SerializedName(value = "feedbackChannel")
    var feedbackChannel: String = "FEEDBACK",
    @SerializedName(value = "rating")
    var rating: Int? = 0,
    @SerializedName(value = "comments")
    var comments: String? = null,
    @SerializedName(value = "strengths")
    var strengths: FeedBackIds? = FeedBackIds(),
    @SerializedName(value = "weaknesses")
    var weaknesses: FeedBackIds? = FeedBackIds(),
)
