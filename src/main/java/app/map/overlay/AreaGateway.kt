/*
 * Draws one area with its outline and a set of gateway points onto a Mapbox style, and later
 * removes them either by gateway id or all at once. Every source and layer id is the caller's
 * gateway id plus a fixed suffix, so the add, move and remove functions find the same objects
 * without keeping any state of their own. addAreaGateway builds three GeoJSON sources and four
 * layers, then calls moveAreaGatewayLayers so that labels stay above them. Removal deletes the
 * layers before the sources.
 */
package app.map.overlay

import app.map.model.LatLng2
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

/**
 * Each gateway id maps to seven ids by suffix; for example, "g1" gives "g1_area_source".
 * removeAreaGateways matches on these suffixes, so the suffixes must stay in step with its
 * filters.
 */
fun areaSourceId(gatewayId: String) = "${gatewayId}_area_source"

fun areaLayerId(gatewayId: String) = "${gatewayId}_area_layer"

fun areaBorderSourceId(gatewayId: String) = "${gatewayId}_area_border_source"

fun areaBorderLayerId(gatewayId: String) = "${gatewayId}_area_border_layer"

fun gatewaySourceId(gatewayId: String) = "${gatewayId}_gateway_source"

fun gatewaySmallLayerId(gatewayId: String) = "${gatewayId}_gateway_small_layer"

fun gatewayBigLayerId(gatewayId: String) = "${gatewayId}_gateway_big_layer"

// Places the area and gateway layers below the symbol layers so labels stay on top.
fun Style.moveAreaGatewayLayers(
    gatewayId: String
) {
    val symbolLayers = this.styleLayers.filter {
        it.type == "symbol"
    }

    // All four layers move directly below the first symbol layer in the list, so every label
    // stays above them. Later moves land above earlier
    // ones: area at the bottom, then border, big circle, small circle on top. With no symbol
    // layers nothing moves.
    symbolLayers.firstOrNull()?.let {
        this.moveStyleLayer(
            areaLayerId(gatewayId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )

        this.moveStyleLayer(
            areaBorderLayerId(gatewayId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )

        this.moveStyleLayer(
            gatewayBigLayerId(gatewayId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )

        this.moveStyleLayer(
            gatewaySmallLayerId(gatewayId),
            LayerPosition(
                null,
                it.id,
                null
            )
        )
    }
}

fun Style.addAreaGateway(
    gatewayId: String,
    areaCoordinates: List<LatLng2>,
    gatewaysCoordinates: List<LatLng2>,
    areaMinZoom: Double,
    gatewayMinZoom: Double,
    areaFillColor: Int,
    areaBorderColor: Int,
    areaBorderWidth: Int,
    gatewayBigColor: Int,
    gatewayBigRadius: Int,
    gatewayBigStrokeWidth: Int,
    gatewayBigStrokeColor: Int,
    gatewaySmallColor: Int,
    gatewaySmallRadius: Int,
    gatewaySmallStrokeWidth: Int,
    gatewaySmallStrokeColor: Int
) {
    // Point.fromLngLat takes longitude first, so lng is passed before lat.
    val coordinates = areaCoordinates.map { coordinate ->
        Point.fromLngLat(coordinate.lng, coordinate.lat)
    }

    // The area points form the single outer ring of the polygon, and the border line runs through
    // the same points in the same order.
    val areaFeature = Feature.fromGeometry(Polygon.fromLngLats(listOf(coordinates)))
    val areaBorderFeature = Feature.fromGeometry(LineString.fromLngLats(coordinates))
    // Each gateway coordinate becomes its own point feature, and an empty list gives an empty
    // collection. Both circle layers read this one collection.
    val gatewayFeatures = gatewaysCoordinates.map { coordinate ->
        Feature.fromGeometry(Point.fromLngLat(coordinate.lng, coordinate.lat))
    }
    val gatewayFeatureCollection = FeatureCollection.fromFeatures(gatewayFeatures)

    val areaSource = geoJsonSource(areaSourceId(gatewayId)) {
        feature(areaFeature)
    }
    val areaBorderSource = geoJsonSource(areaBorderSourceId(gatewayId)) {
        feature(areaBorderFeature)
    }
    val gatewaySource = geoJsonSource(gatewaySourceId(gatewayId)) {
        featureCollection(gatewayFeatureCollection)
    }

    // The sources are added before the layers below, which refer to them only by id.
    addSource(areaSource)
    addSource(areaBorderSource)
    addSource(gatewaySource)

    // The fill and the border share areaMinZoom, while both circle layers use gatewayMinZoom. With
    // 12 and 14, only the area shows from zoom 12 up to 14.
    val areaLayer = fillLayer(
        areaLayerId(gatewayId),
        areaSourceId(gatewayId)
    ) {
        fillColor(areaFillColor)
        minZoom(areaMinZoom)
    }
    val areaBorderLayer = lineLayer(
        areaBorderLayerId(gatewayId),
        areaBorderSourceId(gatewayId)
    ) {
        lineColor(areaBorderColor)
        // Integer widths and radii are converted to Double, the type these layer properties take
        // here.
        lineWidth(areaBorderWidth.toDouble())
        minZoom(areaMinZoom)
    }

    // Two circle layers draw the same points. The big one is added first, so the small one is
    // drawn on top of it.
    val gatewayBigLayer = circleLayer(
        gatewayBigLayerId(gatewayId),
        gatewaySourceId(gatewayId)
    ) {
        circleColor(gatewayBigColor)
        circleRadius(gatewayBigRadius.toDouble())
        circleStrokeWidth(gatewayBigStrokeWidth.toDouble())
        circleStrokeColor(gatewayBigStrokeColor)
        minZoom(gatewayMinZoom)
    }
    val gatewaySmallLayer = circleLayer(
        gatewaySmallLayerId(gatewayId),
        gatewaySourceId(gatewayId)
    ) {
        circleColor(gatewaySmallColor)
        circleRadius(gatewaySmallRadius.toDouble())
        circleStrokeWidth(gatewaySmallStrokeWidth.toDouble())
        circleStrokeColor(gatewaySmallStrokeColor)
        minZoom(gatewayMinZoom)
    }

    addLayer(areaLayer)
    addLayer(areaBorderLayer)
    addLayer(gatewayBigLayer)
    addLayer(gatewaySmallLayer)

    // The move keeps the stacking set by the add order above (area, border, big, small) and places
    // the whole group just below the first symbol layer.
    this.moveAreaGatewayLayers(gatewayId)
}

fun Style.removeAreaGateway(
    gatewayId: String
) {
    // Layers are removed before sources because a Mapbox source cannot be removed while a layer
    // still uses it.
    this.removeStyleLayer(areaLayerId(gatewayId))
    this.removeStyleLayer(areaBorderLayerId(gatewayId))
    this.removeStyleLayer(gatewayBigLayerId(gatewayId))
    this.removeStyleLayer(gatewaySmallLayerId(gatewayId))

    this.removeStyleSource(areaSourceId(gatewayId))
    this.removeStyleSource(areaBorderSourceId(gatewayId))
    this.removeStyleSource(gatewaySourceId(gatewayId))
}

fun Style.removeAreaGateways() {
    // This matches any id that contains a suffix anywhere, not only ids built by the helpers
    // above. "_area_border_layer" does not contain "_area_layer", so both suffixes are listed, and
    // the same holds for the two source suffixes.
    val areaGatewayLayers = this.styleLayers.filter {
        it.id.contains("_area_layer")
                || it.id.contains("_area_border_layer")
                || it.id.contains("_gateway_big_layer")
                || it.id.contains("_gateway_small_layer")
    }

    areaGatewayLayers.forEach {
        this.removeStyleLayer(it.id)
    }

    // Sources are collected only after the layers are gone, for the same reason as in
    // removeAreaGateway.
    val areaGatewaySources = this.styleSources.filter {
        it.id.contains("_area_source")
                || it.id.contains("_area_border_source")
                || it.id.contains("_gateway_source")
    }

    areaGatewaySources.forEach {
        this.removeStyleSource(it.id)
    }
}
