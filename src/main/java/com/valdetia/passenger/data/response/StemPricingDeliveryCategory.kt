/*
 * Singleton function that returns the order's own deliveryCategory field as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPricingDeliveryCategory : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.deliveryCategory
    }
}
