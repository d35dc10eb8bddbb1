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
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/**
 * Utility for adding a route polyline overlay to the Mapbox style.
 *
 * Routes are rendered as GeoJSON Line layers connecting a series of way-points.
 */

/** Returns the layer ID for a route with [routeId]. */
private fun layerIdOf(routeId: String) = "${routeId}_route_layer"

/** Returns the source ID for a route with [routeId]. */
private fun sourceIdOf(routeId: String) = "${routeId}_route_source"

/**
 * Adds a route polyline to the map style.
 *
 * The route is drawn as a line connecting [wayPoints] in order.
 *
 * @receiver        The loaded Mapbox [Style] to add the layer and source to.
 * @param routeId   A unique identifier for this route.
 * @param wayPoints Ordered list of coordinates defining the route path.
 * @param color     ARGB integer color for the route line.
 * @param width     Route line width in pixels.
 * @param opacity   Float 0f..1f controlling the route line opacity.
 */
fun Style.addRoute(
    routeId: String,
    wayPoints: List<LatLng2>,
    color: Int,
    width: Int,
    opacity: Float
) {
    val points = wayPoints.map { Point.fromLngLat(it.lng, it.lat) }
    val lineFeature = Feature.fromGeometry(LineString.fromLngLats(points))

    // Added before the layer, which refers to this source by ID. routeId must be unique among
    // routes since both IDs derive from it.
    addSource(geoJsonSource(sourceIdOf(routeId)) {
        feature(lineFeature)
    })

    addLayer(lineLayer(layerIdOf(routeId), sourceIdOf(routeId)) {
        lineColor(color)
        lineWidth(width.toDouble())
        lineOpacity(opacity.toDouble())
    })
    moveLayerBelowSymbols(this, routeId)
}

/** Moves the route layer beneath every symbol layer of the style. */
private fun moveLayerBelowSymbols(style: Style, routeId: String) {
    // The layer goes directly below the first symbol layer listed, the lowest one, and so below
    // them all.
    style.styleLayers
        .firstOrNull { it.type == "symbol" }
        ?.let { symbolLayer ->
            style.moveStyleLayer(layerIdOf(routeId), LayerPosition(null, symbolLayer.id, null))
        }
}

/** Removes the route layer and source for [routeId] from the style. */
fun Style.removeRoute(routeId: String) {
    // The layer goes first, since a source still used by a layer cannot be removed.
    removeStyleLayer(layerIdOf(routeId))
    removeStyleSource(sourceIdOf(routeId))
}

/**
 * Removes ALL route layers and sources from the style.
 */
fun Style.removeRoutes() {
    // Matches by substring, so any ID containing the suffix is removed, not only ones added here.
    styleLayers
        .filter { it.id.contains("_route_layer") }
        .map { it.id }
        .forEach { removeStyleLayer(it) }

    styleSources
        .filter { it.id.contains("_route_source") }
        .map { it.id }
        .forEach { removeStyleSource(it) }
}

/**
 * Updates the geometry of an existing route without removing and re-adding it.
 */
fun Style.updateRoute(
    routeId: String,
    wayPoints: List<LatLng2>
) {
    val points = wayPoints.map { Point.fromLngLat(it.lng, it.lat) }
    val lineFeature = Feature.fromGeometry(LineString.fromLngLats(points))

    val sourceId = sourceIdOf(routeId)
    // Null when no GeoJSON source has this ID, as before addRoute or after removeRoute. The update
    // then does nothing.
    val geoJsonSource = getSourceAs<GeoJsonSource>(sourceId)
    // Only the geometry changes. Colour, width and opacity keep the values set in addRoute.
    geoJsonSource?.feature(lineFeature)
}
