package com.valdetia.passenger.data.response

/**
 * Status of one terminal of an order: the pick-up becomes PICKED_UP, a drop-off DELIVERED.
 */
enum class TerminalStatus {
    PENDING,
    PICKED_UP,
    DELIVERED
}
