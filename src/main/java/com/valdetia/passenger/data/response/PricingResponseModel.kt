/*
 * Holds a Gson-parsed pricing reply: fare amounts are nullable Longs that default to 0, and text
 * fields default to empty strings.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class PricingResponseModel(

    @SerializedName("totalFare")
    var totalFare: Long? = 0,
    @SerializedName("subsidy")
    var subsidy: Long? = 0,
    @SerializedName("timeFactor")
    var timeFactor: Long? = 0,
    @SerializedName("finalCustomerFare")
    var finalCustomerFare: Long? = 0,
    @SerializedName("totalSurgeAmount")
    var totalSurgeAmount: Long? = 0,
    @SerializedName("pricingId")
    var pricingId: String? = "",
    @SerializedName("voucherMessage")
    var voucherMessage: String? = ""

) {
    /**
     * Gson skips transient fields by default, so parsing leaves this null.
     */
    @Transient
    var deliveryCategory: String? = null
}
