package com.valdetia.passenger.fragments.map

import android.location.Location

// 빈 provider 이름으로 좌표만 담은 Location 을 만든다.
private class PlainLocationFactory : (Double, Double) -> Location {

    /**
     * Only latitude and longitude are set, and every other field keeps its Location default.
     */
    override fun invoke(lat: Double, lng: Double): Location {
        val location = Location("")
        location.setLatitude(lat)
        location.setLongitude(lng)
        return location
    }
}
