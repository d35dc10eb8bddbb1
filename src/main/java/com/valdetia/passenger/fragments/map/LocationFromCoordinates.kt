/*
 * Turns a latitude and longitude pair into a Location by delegating to newLocation.
 */
package com.valdetia.passenger.fragments.map

import android.location.Location
import app.util.newLocation

private object LocationFromCoordinates : (Double, Double) -> Location {
    override fun invoke(lat: Double, lng: Double) =
        newLocation(lat, lng)
}
