package com.valdetia.passenger.data.response

/**
 * How an order is paid. requestString is the value sent in update-order and batch payment
 * requests.
 */
enum class PaymentType(val requestString: String) {
    CASH("CASH"),
    CREDIT("CREDIT")
}
