package com.valdetia.passenger.fragments.map

// 선택 값과 최종 값을 fragment 의 trackEvent 로 넘긴다.
private class TrackEventRelay(
    private val fragment: MapFragment
) : (String, String) -> Unit {

    override fun invoke(selected: String, final: String) {
        fragment.trackEvent(selected, final)
    }
}
