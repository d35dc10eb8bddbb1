/*
 * Singleton function that returns an order's paymentType as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemPaymentType : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.paymentType
    }
}
