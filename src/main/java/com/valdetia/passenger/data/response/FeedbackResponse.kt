package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * The rating options: strengths and weaknesses a customer can pick. Either list may be null.
 */
data class FeedbackResponse(
    @SerializedName("strengths")
    var strengths: ArrayList<Feedback>? = null,
    @SerializedName("weaknesses")
    var weaknesses: ArrayList<Feedback>? = null,
)
