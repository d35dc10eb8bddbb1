package com.valdetia.passenger.fragments.map

import map.events.MapEvent

// 이벤트와 무관하게 누적값을 그대로 돌려주는 fold 함수.
private object IdentityFold : (Any?, MapEvent?) -> Any? {
    /**
     * The event is ignored, so folding any sequence returns the initial value.
     */
    override fun invoke(acc: Any?, event: MapEvent?) = acc
}
