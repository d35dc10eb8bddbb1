package com.valdetia.passenger.fragments.map

// 지도 중심을 옮긴 뒤 받아 둔 위치 상태를 초기화한다.
private class ReceivedLocationReset(
    private val fragment: MapFragment
) : (Double, Double) -> Unit {

    override fun invoke(lat: Double, lng: Double) {
        // centerMap runs before the reset, so it still sees the received-location fields set.
        fragment.centerMap(
            lat,
            lng
        )
        fragment.viewModel.receivedLocationForDestination = false
        fragment.viewModel.receivedLocation = null
    }
}
