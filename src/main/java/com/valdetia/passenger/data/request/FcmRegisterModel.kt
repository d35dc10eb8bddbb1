package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the push token register and deregister calls.
 */
data class FcmRegisterModel(
    @SerializedName("fcmToken")
    var fcmToken: String? = "",
)
