/*
 * Request body that Gson serializes for an order update, carrying the return flag, the ids, the
 * payer, the waiting time, the terminals, and the payment, wallet and voucher data.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.response.TerminalsItem

/**
 * Every field is nullable. Terminals has no default, so each constructor call must pass it.
 * VoucherCode defaults to null, while the other strings default to empty.
 */
data class UpdateOrderRequestModel(
    @SerializedName("isReturn")
    var isReturn: Boolean? = false,
    @SerializedName("orderId")
    var orderId: String? = "",
    @SerializedName("payingParty")
    var payingParty: Int? = 0,
    @SerializedName("customerId")
    var customerId: String? = "",
    @SerializedName("waitingTime")
    var waitingTime: Int? = 0,
    @SerializedName("terminals")
    var terminals: List<TerminalsItem?>?,
    @SerializedName("fromCustomerCredit")
    var fromCustomerCredit: Boolean? = false,
    @SerializedName("paymentType")
    var paymentType: String? = "",
    @SerializedName("customerWalletType")
    var customerWalletType: String? = "",
    @SerializedName("voucherCode")
    var voucherCode: String? = null,
)
