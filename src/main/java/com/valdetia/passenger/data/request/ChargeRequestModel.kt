package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of v2/wallet/charge. action is "NO_ACTION" for a plain top-up, or "BATCH_CREDIT_ORDER"
 * when the orders in orderIds are to be paid from the wallet once the charge completes.
 */
data class ChargeRequestModel(
    @SerializedName("amount")
    var amount: Long? = 0,
    @SerializedName("action")
    var action: String? = "NO_ACTION",
    @SerializedName("walletType")
    var walletType: String? = "",
    @SerializedName("customerId")
    var customerId: String? = "",
    @SerializedName("orderIds")
    var orderIds: List<String>? = null,
)
