/*
 * Centers the map on a selected terminal through moveCameraTo.
 */
package com.valdetia.passenger.fragments.map

import com.valdetia.passenger.data.response.TerminalsItem

// 선택된 터미널 좌표로 지도 중심을 옮긴다.
private class TerminalCenterAction(
	private val fragment: MapFragment
) : (TerminalsItem, Double, Double) -> Unit {

	/**
	 * The terminal argument is ignored; only the passed latitude and longitude are used.
	 */
	override fun invoke(
		@Suppress("UNUSED_PARAMETER") terminal: TerminalsItem,
		lat: Double,
		lng: Double
	) {
		fragment.moveCameraTo(
			lat,
			lng
		)
	}
}
