/*
 * Singleton function that returns an order's customerName as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemCustomerName : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.customerName
    }
}
