package app.map.overlay

import app.map.model.LatLng2
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

/**
 * Utility for adding a generic polyline overlay to the Mapbox style.
 *
 * The polyline is drawn from a GeoJSON source and a line layer.
 */

/** Returns the layer ID for a polyline with [polylineId]. */
private fun layerIdOf(polylineId: String) = "${polylineId}_polyline_layer"

/** Returns the source ID for a polyline with [polylineId]. */
private fun sourceIdOf(polylineId: String) = "${polylineId}_polyline_source"

/**
 * Adds a generic polyline overlay to the map style.
 *
 * @receiver         The loaded Mapbox [Style] to add the layer and source to.
 * @param polylineId A unique identifier for this polyline.
 * @param coordinates The path as an ordered list of [LatLng2] waypoints.
 * @param color      Line colour (ARGB int).
 * @param width      Line width in pixels.
 */
fun Style.addPolyline(
    polylineId: String,
    coordinates: List<LatLng2>,
    color: Int,
    width: Int
) {
    // Point.fromLngLat takes longitude first, matching GeoJSON order.
    val points = coordinates.map { Point.fromLngLat(it.lng, it.lat) }
    val lineFeature = Feature.fromGeometry(LineString.fromLngLats(points))

    // Added before the layer, which refers to this source by ID. Both IDs derive from polylineId,
    // so it must be unique among polylines.
    addSource(geoJsonSource(sourceIdOf(polylineId)) {
        feature(lineFeature)
    })

    addLayer(lineLayer(layerIdOf(polylineId), sourceIdOf(polylineId)) {
        lineColor(color)
        lineWidth(width.toDouble())
    })
    moveLayerBelowSymbols(this, polylineId)

}

/** Moves the polyline layer beneath every symbol layer of the style. */
private fun moveLayerBelowSymbols(style: Style, polylineId: String) {
    // The layer goes directly below the lowest symbol layer, so it sits beneath all of them.
    // With no symbol layers it stays where it was added.
    style.styleLayers
        .firstOrNull { it.type == "symbol" }
        ?.let { symbolLayer ->
            style.moveStyleLayer(layerIdOf(polylineId), LayerPosition(null, symbolLayer.id, null))
        }
}

/** Removes the polyline layer and source for [polylineId] from the style. */
fun Style.removePolyline(polylineId: String) {
    // The layer goes first, since a source still used by a layer cannot be removed.
    removeStyleLayer(layerIdOf(polylineId))
    removeStyleSource(sourceIdOf(polylineId))
}

/**
 * Removes ALL polyline layers and sources from the style.
 */
fun Style.removePolylines() {
    // Matches by substring, so any ID containing the suffix is removed, not only ones added here.
    styleLayers
        .filter { it.id.contains("_polyline_layer") }
        .map { it.id }
        .forEach { removeStyleLayer(it) }

    styleSources
        .filter { it.id.contains("_polyline_source") }
        .map { it.id }
        .forEach { removeStyleSource(it) }
}
