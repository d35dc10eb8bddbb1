/*
 * Singleton function that returns an order's customerPhonenumber field as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemCustomerPhonenumber : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.customerPhonenumber
    }
}
