package com.valdetia.passenger.data.model

import com.valdetia.passenger.data.response.WalletsItem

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
