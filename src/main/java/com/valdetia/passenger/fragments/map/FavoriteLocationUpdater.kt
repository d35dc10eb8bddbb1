/*
 * Writes a picked coordinate into a FavoriteAddress and into the fragment's selectedFav, keeping
 * the two in step.
 */
package com.valdetia.passenger.fragments.map

import com.valdetia.passenger.data.response.FavoriteAddress
import app.map.model.LatLng2 as LatLng

// 좌표를 즐겨찾기 주소와 fragment 의 선택된 즐겨찾기 위치에 기록한다.
private class FavoriteLocationUpdater(
    private val favoriteAddress: FavoriteAddress,
    private val fragment: MapFragment
) : (Double, Double) -> Unit {

    override fun invoke(lat: Double, lng: Double) {
        favoriteAddress.latitude = lat
        favoriteAddress.longitude = lng
        // selectedFav gets a new LatLng built from the same pair, not the address itself.
        fragment.selectedFav = LatLng(lat, lng)
    }
}
