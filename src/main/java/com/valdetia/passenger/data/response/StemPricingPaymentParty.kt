/*
 * Singleton function that returns an order's paymentParty as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPricingPaymentParty : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.paymentParty
    }
}
