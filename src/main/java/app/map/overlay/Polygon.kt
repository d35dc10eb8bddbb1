/*
 * Draws a filled polygon with an optional outline onto a Mapbox style, and removes it either by id
 * or together with every other polygon. Ids come from the caller's polygon id plus fixed suffixes,
 * so add, move and remove reach the same objects without stored state. addPolygon always adds the
 * fill, adds the border only when both its color and width are given, and then moves the layers
 * below the labels.
 */
package app.map.overlay

import app.map.model.LatLng2
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

/**
 * For "p1" these give "p1_polygon_source", "p1_polygon_layer" and the matching border pair.
 * removePolygons filters on the same suffixes.
 */
fun polygonSourceId(polygonId: String) = "${polygonId}_polygon_source"

fun polygonLayerId(polygonId: String) = "${polygonId}_polygon_layer"

fun polygonBorderSourceId(polygonId: String) = "${polygonId}_polygon_border_source"

fun polygonBorderLayerId(polygonId: String) = "${polygonId}_polygon_border_layer"

// Places the polygon layers below the symbol layers so labels stay on top.
fun Style.movePolygonLayers(
    polygonId: String
) {
    val symbolLayers = this.styleLayers.filter {
        it.type == "symbol"
    }

    // Each pass puts the fill and then the border directly below the same symbol layer, leaving
    // the border above the fill. The lowest symbol layer, visited last, sets where both end up.
    symbolLayers.reversed().forEach {
        this.moveStyleLayer(
            polygonLayerId(polygonId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )

        this.moveStyleLayer(
            polygonBorderLayerId(polygonId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )
    }
}

fun Style.addPolygon(
    polygonId: String,
    coordinates: List<LatLng2>,
    polygonFillColor: Int,
    borderColor: Int?,
    borderWidth: Int?
) {
    // This Point list shadows the LatLng2 parameter of the same name, so every later use sees
    // longitude-first points.
    val coordinates = coordinates.map { coordinate ->
        Point.fromLngLat(coordinate.lng, coordinate.lat)
    }

    // The points form the polygon's single outer ring. No minZoom is set, so the fill has no zoom
    // floor.
    val polygonFeature = Feature.fromGeometry(Polygon.fromLngLats(listOf(coordinates)))

    val polygonSource = geoJsonSource(polygonSourceId(polygonId)) {
        feature(polygonFeature)
    }

    addSource(polygonSource)

    val polygonLayer = fillLayer(
        polygonLayerId(polygonId),
        polygonSourceId(polygonId)
    ) {
        fillColor(polygonFillColor)
    }

    addLayer(polygonLayer)

    // If either borderColor or borderWidth is null, no border source or layer is created and only
    // the fill is drawn.
    if (borderColor != null && borderWidth != null) {
        // The outline reuses the ring's points, in order, as a line.
        val borderFeature = Feature.fromGeometry(LineString.fromLngLats(coordinates))

        val borderSource = geoJsonSource(polygonBorderSourceId(polygonId)) {
            feature(borderFeature)
        }

        addSource(borderSource)

        val borderLayer = lineLayer(
            polygonBorderLayerId(polygonId),
            polygonBorderSourceId(polygonId)
        ) {
            lineColor(borderColor)
            lineWidth(borderWidth.toDouble())
        }

        addLayer(borderLayer)
    }

    this.movePolygonLayers(polygonId)
}

fun Style.removePolygon(polygonId: String) {
    // Layers go before sources, since a source that a layer still uses cannot be removed.
    this.removeStyleLayer(polygonLayerId(polygonId))
    this.removeStyleLayer(polygonBorderLayerId(polygonId))

    this.removeStyleSource(polygonSourceId(polygonId))
    this.removeStyleSource(polygonBorderSourceId(polygonId))
}

fun Style.removePolygons() {
    // "_polygon_border_layer" does not contain "_polygon_layer", so both suffixes are needed. Any
    // id that holds either text anywhere matches.
    val polygonLayers = this.styleLayers.filter {
        it.id.contains("_polygon_layer")
                || it.id.contains("_polygon_border_layer")
    }

    polygonLayers.forEach {
        this.removeStyleLayer(it.id)
    }

    val polygonSources =  this.styleSources.filter {
        it.id.contains("_polygon_source")
                || it.id.contains("_polygon_border_source")
    }

    polygonSources.forEach {
        this.removeStyleSource(it.id)
    }
}
