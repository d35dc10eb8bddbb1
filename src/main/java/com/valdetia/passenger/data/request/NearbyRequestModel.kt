/*
 * Gson request body holding a latitude, longitude and customer id, each defaulting to zero or an
 * empty string.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

data class NearbyRequestModel(
    @SerializedName("latitude")
    var latitude: Double?= 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("customerId")
    var customerId: String? = "",
)
