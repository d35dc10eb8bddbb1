/*
 * A feedback entry that Gson reads as an id and text, plus two mutable boolean flags that start
 * false.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

class Feedback(@SerializedName("id") var id: Int? = 0,
               @SerializedName("feedback") var feedback: String? = "") {
    var selected = false
    var isWeakness = false
}
