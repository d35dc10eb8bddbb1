package com.valdetia.passenger.data.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import json.adapters.NormalizedStringAdapter

/**
 * Body of v2/auth/login. UserRepository.login builds it positionally as (mobile, otp); like the
 * other sign-in requests, phoneNumber goes through NormalizedStringAdapter.
 */
data class LoginRequestModel(
    @JsonAdapter(NormalizedStringAdapter::class)
    @SerializedName("phoneNumber")
    var phoneNumber: String? = "",
    @SerializedName("otp")
    var otp: String? = "",
)
