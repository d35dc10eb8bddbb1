/*
 * Receives order form state and ignores it; invoking it does nothing.
 */
package com.valdetia.passenger.bottomsheet.voucher

import app.solvavio.OrderFormState

object OrderDataObserver : Function1<OrderFormState?, Unit> {
    override fun invoke(orderFormState: OrderFormState?) {

    }
}
