/*
 * Pairs each delivery service type with a numeric code and a category key, and turns it into a
 * delivery category item through that key.
 */
package com.valdetia.passenger.data.response

import app.util.getDeliveryCategoryWithKey

enum class TallanoServiceType(val type: Int, val deliveryCategoryKey: String) {
    Van(11, "van"),
    Bike(1001, "bike"),
    BikeWithoutBox(1002, "bike-without-box"),
    VanHeavy(1003, "van-heavy");

    companion object {
        /**
         * For example, TallanoServiceType(1001) returns Bike, and an unknown code returns null.
         */
        operator fun invoke(type: Int) = values().find { it.type == type }
        operator fun invoke(deliveryCategoryKey: String) =
            values().find { it.deliveryCategoryKey == deliveryCategoryKey }
    }

    fun toDeliveryCategoryItem() = getDeliveryCategoryWithKey(deliveryCategoryKey)
}
