package com.valdetia.passenger.fragments.map

import android.util.Log
import app.solvavio.OrderFormState

// 주문 데이터가 바뀔 때 디버그 로그를 남긴다.
private class OrderDataChangedLogger : (OrderFormState?) -> Unit {

    /**
     * The state is ignored, and the same message is logged for every change, null included.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") orderFormState: OrderFormState?) {
        Log.d("LEE", "orderDataCahnged")
    }
}
