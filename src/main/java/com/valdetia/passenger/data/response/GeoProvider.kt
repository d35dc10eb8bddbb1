package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class GeoProvider(
    @SerializedName("provider")
    var provider: String? = "",
    @SerializedName("apiKey")
    var apiKey: String? = "",
    @SerializedName("reverseBaseUrl")
    var reverseBaseUrl: String? = "",
    @SerializedName("forwardBaseUrl")
    var forwardBaseUrl: String? = "",
    @SerializedName("reverseApiKey")
    var reverseApiKey: String?,
    @SerializedName("forwardApiKey")
    var forwardApiKey: String?
){

    val forwardHost: String?
        get() = if(forwardBaseUrl?.endsWith("/") != true) "$forwardBaseUrl/"
        else forwardBaseUrl
    /**
     * Same trailing-slash rule as forwardHost.
     */
    val reverseHost: String?
        get() = if(reverseBaseUrl?.endsWith("/") != true) "$reverseBaseUrl/"
        else reverseBaseUrl

}
