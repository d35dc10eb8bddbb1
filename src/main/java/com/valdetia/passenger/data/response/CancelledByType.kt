/*
 * Who cancelled an order: the customer or the biker.
 */
package com.valdetia.passenger.data.response

enum class CancelledByType {
    CUSTOMER,
    BIKER
}
