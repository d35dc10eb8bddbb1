/*
 * Gson request body carrying only a phone number, converted through NormalizedStringAdapter.
 */
package com.valdetia.passenger.data.request

import json.adapters.NormalizedStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class OtpRequestModel(
    @SerializedName("phoneNumber")
    @JsonAdapter(NormalizedStringAdapter::class)
    var phoneNumber: String? = "",

    )
