package com.valdetia.passenger.fragments.map

import map.events.MapEvent

// 모든 지도 이벤트에 1 을 돌려준다.
private class MapEventPriority : (MapEvent?) -> Int {

    /**
     * Every event, null included, gets 1, so none ranks above another.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") event: MapEvent?): Int = 1
}
