package com.valdetia.passenger.data.model

import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WalletStatus
import com.valdetia.passenger.data.response.WalletsItem

/** A way to pay for an order: cash, or one of the customer's wallets. */
interface PaymentMethod {
    val paymentType: PaymentType
    val name: String?
    val balance: Long?
    val unavailableText: String?
    val unavailableTitle: String?
    val walletType: String?
    val walletStatus: WalletStatus?
    var payByReceiver: Boolean?
    fun isCash(): Boolean
}

/**
 * Types other than the two listed come back as the same instance, not a copy.
 */
fun PaymentMethod.copy(): PaymentMethod {
    return when (this) {
        is CashPaymentMethod -> this.copy()
        is WalletsItem -> this.copy()
        else -> this
    }
}
