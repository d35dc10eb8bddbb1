// Stand-in for the Mapbox Maps SDK v10 (not the real one): a style layer is an id, a source id and
// a map of its properties (style-spec names); Style.addLayer / getLayer keep and return the object.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String?) {

    /** Style-spec type: "symbol", "line", "fill", "circle". */
    abstract val type: String

    internal val properties = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    protected fun <T> property(name: String): T? = properties[name] as T?

    protected fun <L : Layer> L.set(name: String, value: Any?): L = apply { properties[name] = value }

    /** VISIBLE unless set otherwise, as the style reports it. */
    val visibility: Visibility? get() = property("visibility") ?: Visibility.VISIBLE
    fun visibility(visibility: Visibility) = set("visibility", visibility)

    val minZoom: Double? get() = property("minzoom")
    fun minZoom(minZoom: Double) = set("minzoom", minZoom)

    val maxZoom: Double? get() = property("maxzoom")
    fun maxZoom(maxZoom: Double) = set("maxzoom", maxZoom)
}

fun Style.addLayer(layer: Layer, position: LayerPosition? = null) = addLayerAt(layer, position)

fun Style.getLayer(layerId: String): Layer? = layer(layerId)
