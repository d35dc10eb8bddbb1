/*
 * Reads paymentParty from an order response as an untyped Any? value.
 */
package com.valdetia.passenger.data.response

object OrderResponseModelStem3 : Function1<OrderResponseModel, Any?> {
    override operator fun invoke(it: OrderResponseModel): Any? = it.paymentParty
}
