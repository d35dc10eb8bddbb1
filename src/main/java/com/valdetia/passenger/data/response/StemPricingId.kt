/*
 * Singleton function that returns the order's id field as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPricingId : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.id
    }
}
