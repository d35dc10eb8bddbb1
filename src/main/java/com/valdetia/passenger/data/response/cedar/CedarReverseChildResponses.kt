/*
 * Holds the address parts Gson reads from a reverse result; absent keys keep empty-string
 * defaults, while explicit JSON nulls become null.
 */
package com.valdetia.passenger.data.response.cedar

import com.google.gson.annotations.SerializedName

data class CedarReverseChildResponses(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("locality")
    var locality: String? = "",
    @SerializedName("district")
    var district: String? = "",
    @SerializedName("province")
    var province: String? = "",
)
