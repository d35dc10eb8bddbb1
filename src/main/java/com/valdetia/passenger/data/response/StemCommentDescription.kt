/*
 * Singleton function that returns an order's commentDescription as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemCommentDescription : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.commentDescription
    }
}
