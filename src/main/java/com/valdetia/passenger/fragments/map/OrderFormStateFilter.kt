package com.valdetia.passenger.fragments.map

import app.solvavio.OrderFormState

// killed 가 true 면 null 을, 그렇지 않으면 state 를 그대로 돌려준다.
private object OrderFormStateFilter : (OrderFormState?, Boolean) -> OrderFormState? {
    /**
     * A true killed flag wins over any state, including a non-null one.
     */
    override fun invoke(state: OrderFormState?, killed: Boolean): OrderFormState? =
        if (killed) null else state
}
