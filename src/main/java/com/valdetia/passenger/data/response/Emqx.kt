/*
 * Holds connection settings parsed from JSON: an enable flag, a url, a username, a password and a
 * topic.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Emqx(
    @SerializedName("isEnable")
    var isEnable: Boolean? = true,
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("username")
    var username: String? = "",
    @SerializedName("password")
    var password: String? = "",
    @SerializedName("topic")
    var topic: String? = ""
)
