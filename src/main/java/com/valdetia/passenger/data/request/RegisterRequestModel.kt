/*
 * Holds the phone number, one-time code and name that Gson serializes for a registration request.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import json.adapters.NormalizedStringAdapter

/**
 * During Gson conversion, phoneNumber passes through NormalizedStringAdapter.
 */
data class RegisterRequestModel(
    @JsonAdapter(NormalizedStringAdapter::class)
    @SerializedName(value = "phoneNumber")
    var phoneNumber: String? = "",
    @SerializedName(value = "otp")
    var otp: String? = "",
    @SerializedName(value = "name")
    var name: String? = "",
)
