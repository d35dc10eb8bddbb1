/*
 * Singleton function that returns an order's waitingTime as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemWaitingTime : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.waitingTime
    }
}
