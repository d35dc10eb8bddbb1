/*
 * Reads acceptedAt from an order response as an untyped Any? value.
 */
package com.valdetia.passenger.data.response

object OrderResponseModelStem26 : Function1<OrderResponseModel, Any?> {
    override operator fun invoke(it: OrderResponseModel): Any? = it.acceptedAt
}
