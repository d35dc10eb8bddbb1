/*
 * Builds an update request from a fetched order by copying its fields and rewriting the terminal
 * type names into the spelling the request uses.
 */
@file:JvmName("UpdateOrderRequestModelKt")

package com.valdetia.passenger.data.request

import com.valdetia.passenger.data.response.OrderResponseModel

/**
 * The caller supplies customerId. FromCustomerCredit is always false, and paymentType is null when
 * the order has none.
 */
fun OrderResponseModel.toUpdateOrderRequestModel(customerId: String?): UpdateOrderRequestModel {
    return UpdateOrderRequestModel(
        isReturn = this.hasReturn,
        orderId = this.id,
        payingParty = this.paymentParty,
        customerId = customerId,
        waitingTime = this.waitingTime,
        terminals = this.terminals.map { terminal ->
            terminal.apply {
                // For example, "DROPOFF" becomes "drop" and "PICKUP" becomes "pickup", while any
                // other value passes unchanged. Because apply edits each terminal in place, the
                // order's own terminals keep the new types afterwards.
                type = when (terminal.type) {
                    "DROPOFF" -> "drop"
                    "PICKUP" -> "pickup"
                    else -> terminal.type
                }
            }
        },
        fromCustomerCredit = false,
        paymentType = this.paymentType?.requestString,
        customerWalletType = this.walletType,
        voucherCode = this.voucher
    )
}
