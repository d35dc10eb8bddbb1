package app.util

import android.location.Location

fun newLocation(lat: Double, lng: Double): Location = Location("").apply {
    latitude = lat
    longitude = lng
}
