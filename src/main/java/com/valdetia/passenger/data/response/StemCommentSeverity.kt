/*
 * Singleton function that returns an order's commentSeverity as an untyped value.
 */
package com.valdetia.passenger.data.response

internal object StemCommentSeverity : Function1<OrderResponseModel, Any?> {
    override fun invoke(orderResponseModel: OrderResponseModel): Any? {
        return orderResponseModel.commentSeverity
    }
}
