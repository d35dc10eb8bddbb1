// Stand-in for the Mapbox Maps SDK v10 (not the real one): the symbol, line, fill and circle
// layers with the properties the project sets and reads, and their builder functions.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconTranslateAnchor

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type get() = "symbol"

    val iconImage: String? get() = property("icon-image")
    fun iconImage(image: String) = set("icon-image", image)
    val iconRotate: Double? get() = property("icon-rotate")
    fun iconRotate(rotate: Double) = set("icon-rotate", rotate)
    val iconOpacity: Double? get() = property("icon-opacity")
    fun iconOpacity(opacity: Double) = set("icon-opacity", opacity)
    val iconSize: Double? get() = property("icon-size")
    fun iconSize(size: Double) = set("icon-size", size)
    val iconAnchor: IconAnchor? get() = property("icon-anchor")
    fun iconAnchor(anchor: IconAnchor) = set("icon-anchor", anchor)
    fun iconAllowOverlap(allow: Boolean) = set("icon-allow-overlap", allow)
    fun iconIgnorePlacement(ignore: Boolean) = set("icon-ignore-placement", ignore)
    fun iconTranslateAnchor(anchor: IconTranslateAnchor = IconTranslateAnchor.MAP) = set("icon-translate-anchor", anchor)
    val textField: String? get() = property("text-field")
    fun textField(text: String) = set("text-field", text)
    /**
     * Like every color setter here, this stores the raw color int, while the SDK first turns it
     * into an rgba color expression, so a style read returns a different value.
     */
    fun textColor(color: Int) = set("text-color", color)
    fun textOffset(offset: List<Double>) = set("text-offset", offset)
    fun textFont(font: List<String>) = set("text-font", font)
    fun textSize(size: Double) = set("text-size", size)
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type get() = "line"

    fun lineColor(color: Int) = set("line-color", color)
    fun lineWidth(width: Double) = set("line-width", width)
    fun lineOpacity(opacity: Double) = set("line-opacity", opacity)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type get() = "fill"

    fun fillColor(color: Int) = set("fill-color", color)
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type get() = "circle"

    fun circleColor(color: Int) = set("circle-color", color)
    fun circleRadius(radius: Double) = set("circle-radius", radius)
    fun circleStrokeWidth(width: Double) = set("circle-stroke-width", width)
    fun circleStrokeColor(color: Int) = set("circle-stroke-color", color)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit) = FillLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit) = CircleLayer(layerId, sourceId).apply(block)
