package com.valdetia.passenger.data.response

/**
 * CREDIT raises the balance (shown as an increase); DEBIT lowers it.
 */
enum class TransactionType {
    CREDIT,
    DEBIT
}
