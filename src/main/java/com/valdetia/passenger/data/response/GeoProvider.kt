/*
 * Geocoding provider settings read by Gson, with separate base URLs and keys for reverse and
 * forward lookups. forwardHost and reverseHost return the matching base with a trailing slash, so
 * paths can be appended directly.
 */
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

    /**
     * Computed on each read: a base ending in "v1" becomes "v1/", a base already ending in "/" is
     * returned unchanged, and null stays null.
     */
    val forwardHost: String?
        get() = forwardBaseUrl?.let { if(!it.endsWith("/")) "$it/"
        else it }
    val reverseHost: String?
        get() = reverseBaseUrl?.let { if(!it.endsWith("/")) "$it/"
        else it }

}
