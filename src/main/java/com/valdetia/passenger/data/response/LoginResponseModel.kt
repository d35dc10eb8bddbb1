package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of login, register and auth/token: the session token the app sends as "authorization"
 * and the user's config.
 */
data class LoginResponseModel(
    @SerializedName("token")
    var token: String? = "",
    @SerializedName("config")
    var config: Config? = null,
)
