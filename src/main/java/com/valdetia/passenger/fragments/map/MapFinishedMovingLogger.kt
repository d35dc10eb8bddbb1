package com.valdetia.passenger.fragments.map

import android.util.Log

// 지도 이동 완료 여부를 디버그 로그로 남긴다.
private class MapFinishedMovingLogger : (Boolean) -> Unit {

    /**
     * Both true and false are logged, and nothing else reacts here.
     */
    override fun invoke(mapFinishedMoving: Boolean) {
        Log.d("LEE", "mapFinishedMovingBoolean is : $mapFinishedMoving")
    }
}
