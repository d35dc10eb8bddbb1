package com.valdetia.passenger.fragments.map

import android.util.Log

// 목적지 추가 요청 값을 디버그 로그로 남긴다.
private object AddDestinationLogger : (Boolean?) -> Unit {
    /**
     * A null request is printed as the text null after the prefix.
     */
    override fun invoke(b: Boolean?) { Log.d("LEE", "addDestinationRequest$b") }
}
