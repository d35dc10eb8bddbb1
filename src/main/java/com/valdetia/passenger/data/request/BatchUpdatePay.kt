package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of v1/customer/batch-update-payment-mode: pays the listed ongoing orders with paymentType
 * (PaymentType.requestString) from the wallet of walletType.
 */
data class BatchUpdatePay(
    @SerializedName("paymentType")
    var paymentType: String? = "",
    @SerializedName("walletType")
    var walletType: String? = "",
    @SerializedName("orderIds")
    var orderIds: List<String>? = null,
)
