/*
 * Describes cash as a payment method whose values are fixed rather than read from a wallet: always
 * active, with no wallet type and no unavailable title or text.
 */
package com.valdetia.passenger.data.model

import resources.R
import app.util.strRes
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WalletStatus

data class CashPaymentMethod(override var payByReceiver: Boolean?) : PaymentMethod {
    override val paymentType: PaymentType
        get() = PaymentType.CASH

    override fun isCash(): Boolean = true

    /**
     * Resolved once when the object is built, unlike the other properties, which are getters.
     */
    override val name: String = strRes(R.string.box_cash)

    /**
     * Long.MAX_VALUE is at least as large as any amount a Long can hold.
     */
    override val balance: Long
        get() = Long.MAX_VALUE

    override val unavailableText: String?
        get() = null

    override val unavailableTitle: String?
        get() = null

    override val walletType: String?
        get() = null

    override val walletStatus: WalletStatus
        get() = WalletStatus.ACTIVE
}
