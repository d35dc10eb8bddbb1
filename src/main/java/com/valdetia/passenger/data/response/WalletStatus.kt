/*
 * Availability of a wallet: active, inactive, or unavailable temporarily or permanently.
 */
package com.valdetia.passenger.data.response

enum class WalletStatus {
    ACTIVE,
    INACTIVE,
    TEMPORARY_UNAVAILABLE,
    PERMANENT_UNAVAILABLE
}
