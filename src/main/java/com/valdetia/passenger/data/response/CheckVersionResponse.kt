package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the version check; SplashFragment reads its data.
 */
data class CheckVersionResponse(
    @SerializedName("data")
    var data: CheckVersionData? = null,
)
