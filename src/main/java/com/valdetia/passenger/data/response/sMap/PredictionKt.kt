/*
 * JvmName sets the Java-visible class name of these top-level functions to PredictionKt. The Place
 * conversion fills the same GeoSearchItem fields as Prediction.toGeoSearchItem.
 */
@file:JvmName("PredictionKt")

package com.valdetia.passenger.data.response.sMap

import com.valdetia.passenger.data.model.Location
import places.Place
import app.geo.GeoSearchItem

// Conversions
fun Place.toGeoSearchItem(): GeoSearchItem = GeoSearchItem().also {
    it.address = this.description
    it.distance = this.distance?.toFloat()
    it.location = Location(this.location?.latitude, this.location?.longitude)
    it.title = this.name
}
