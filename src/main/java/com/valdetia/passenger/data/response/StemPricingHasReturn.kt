/*
 * Singleton function that returns an order's hasReturn as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPricingHasReturn : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.hasReturn
    }
}
