package com.valdetia.passenger.data.response

/**
 * Whether a delivery category offers an option (load assistance, scheduling). The ordinal is
 * parcelled, so the order must not change.
 */
enum class DeliveryCategoryOptionRequirement {
    DISABLED,
    OPTIONAL,
    REQUIRED
}
