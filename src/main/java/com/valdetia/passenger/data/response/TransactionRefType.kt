package com.valdetia.passenger.data.response

/**
 * What a transaction refers to: an order (externalRefId is the order id, which the transaction
 * list can open) or a wallet top-up.
 */
enum class TransactionRefType {
    ORDER,
    CHARGE
}
