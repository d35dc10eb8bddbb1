/*
 * Extension converters between the app's map models and Mapbox types.
 */
package app.mapping

import app.map.model.CameraPosition2
import app.map.model.LatLng2
import app.map.model.Padding
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets

fun Padding.toEdgeInset() = EdgeInsets(top, left, bottom, right)
fun Point.toLatLng() = LatLng2(this.latitude(), this.longitude())

/**
 * Point.fromLngLat takes longitude first, the reverse of LatLng2's fields.
 */
fun LatLng2.toPoint(): Point = Point.fromLngLat(this.lng, lat)
fun CameraPosition2.toPoint(): Point = Point.fromLngLat(lng, lat)
