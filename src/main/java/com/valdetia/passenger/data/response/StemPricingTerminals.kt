/*
 * Singleton function that returns an order's terminals as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPricingTerminals : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.terminals
    }
}
