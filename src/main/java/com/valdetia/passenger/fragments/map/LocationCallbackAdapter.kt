package com.valdetia.passenger.fragments.map

import android.location.Location

// 받은 Location 을 그대로 action 에 넘긴다.
private class LocationCallbackAdapter(
    private val action: (Location) -> Unit
) : (Location) -> Unit {

    /**
     * Every location reaches action as the same reference, with no filtering.
     */
    override fun invoke(loc: Location) {
        action(loc)
    }
}
