package com.valdetia.passenger.fragments.map

import com.valdetia.passenger.data.response.FavoriteAddress

// 즐겨찾기 주소를 현재 터미널로 두고 지도를 옮긴다.
// 출발지에 있고 터미널 목록이 비어 있으면 "출발지에 있음" 상태를 바꾼다.
private class ImAtSourceAddressSelector(
	private val fragment: MapFragment,
	private val favoriteAddress: FavoriteAddress
) : (Double, Double) -> Unit {

	override fun invoke(lat: Double, lng: Double) {
		fragment.hideFavoriteAddressList()
		// The flag and terminal are set before moveCameraTo, so both are already in place when the
		// map moves.
		fragment.cameraChangeForSelectAddress = true
		fragment.sharedVM.currentTerminal = favoriteAddress.toTerminalItem()
		fragment.moveCameraTo(lat, lng)
		if (!fragment.sharedVM.isImInSource) {
			return
		}
		val value = fragment.sharedVM.orderData.value
		// A null terminal list falls back to 999, so it counts as non-empty and never triggers
		// changeImAtSource.
		val emptyTerminalList = (value?.terminals?.size ?: 999) == 0
		if (value == null || !emptyTerminalList) {
			return
		}
		fragment.changeImAtSource()
	}
}
