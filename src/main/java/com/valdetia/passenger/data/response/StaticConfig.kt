/*
 * Holds app configuration read through Gson, where each property's JSON key is given by its
 * SerializedName annotation and Kotlin defaults cover the polling intervals, geocoding timeouts,
 * destination limit and pricing refresh. Because several list parameters have no default, the
 * class has no no-argument constructor.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * Time values are whole seconds: polling defaults to 60 before accept and 60 * 5 = 300 after
 * accept. refreshPricingInterval is read from the JSON key pollingPricingIntervalInSeconds and
 * defaults to 0.
 */
data class StaticConfig(
    @SerializedName("pollingIntervalBeforeAcceptInSeconds")
    var pollingIntervalBeforeAcceptInSeconds : Int = 60,
    @SerializedName("pollingIntervalAfterAcceptInSeconds")
    var pollingIntervalAfterAcceptInSeconds : Int = 60 * 5,
    @SerializedName("reverseGeoTimeoutInSeconds")
    var reverseGeoTimeoutInSeconds : Int = 5,
    @SerializedName("forwardGeoTimeoutInSeconds")
    var forwardGeoTimeoutInSeconds : Int = 5,
    @SerializedName("unknownAddressText")
    var unknownAddressText : String = "" ,
    @SerializedName("geoProviders")
    var geoProviders : ArrayList<GeoProvider>? ,
    @SerializedName("reverseGeoExecutionOrder")
    var reverseGeoExecutionOrder : ArrayList<String>? ,
    @SerializedName("forwardGeoExecutionOrder")
    var forwardGeoExecutionOrder : ArrayList<String>? ,
    @SerializedName("waitingTimes")
    var waitingTimes : List<WaitingTimeItem>? ,
    @SerializedName("maxNumberOfDestinations")
    var maxNumberOfDestinations : Int? = 300 ,
    @SerializedName("insuranceConfig")
    var insuranceConfig : InsuranceConfig? = null,
    @SerializedName("pollingPricingIntervalInSeconds")
    var refreshPricingInterval : Long? = 0,
    @SerializedName("mapConfig")
    var mapConfig : MapConfig? = null,
)
