package com.valdetia.passenger.data.response

/**
 * Status of an order. A picked-up order stays ACCEPTED; its pick-up terminal is then PICKED_UP.
 */
enum class OrderStatus {
    PENDING,
    ACCEPTED,
    DELIVERED,
    CANCELLED
}
