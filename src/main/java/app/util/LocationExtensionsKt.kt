package app.util

import android.location.Location

fun newLocation(lat: Double, lng: Double): Location = Location("").apply {
    latitude = lat
    longitude = lng
}

/** Vanak Square, Tehran: where the map starts when no location is known. */
fun getVanak(): Location = newLocation(35.7575, 51.4098)
