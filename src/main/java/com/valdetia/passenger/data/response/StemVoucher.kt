/*
 * Singleton function that returns an order's voucher as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemVoucher : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.voucher
    }
}
