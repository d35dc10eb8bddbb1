/*
 * Holds one order's fare, category, city, payment, waiting and voucher settings, written as JSON
 * under each @SerializedName key; toOrderRequestData builds it from CreateOrderData and a pricing
 * result.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * sequenceNumberDeliveryCollection receives 2 when the receiver pays and 1 otherwise, and
 * voucherCode receives null instead of an empty voucher string.
 */
data class OrderDetails(
    @SerializedName("isReturn")
    var isReturn: Boolean? = false,
    @SerializedName("totalFare")
    var totalFare: Long? = 0,
    @SerializedName("deliveryCategory")
    var deliveryCategory: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("deliveryFarePaymentType")
    var deliveryFarePaymentType: String? = null,
    @SerializedName("customerWalletType")
    var customerWalletType: String? = null,
    @SerializedName("waitingTime")
    var waitingTime: Int? = 0,
    @SerializedName("sequenceNumberDeliveryCollection")
    var sequenceNumberDeliveryCollection: Int? = 0,
    @SerializedName("pricingId")
    var pricingId: String? = "",
    @SerializedName("voucherCode")
    var voucherCode: String? = null
)
