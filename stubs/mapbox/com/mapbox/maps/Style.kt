// Stand-in for the Mapbox Maps SDK v10 (not the real one): a style that keeps its layers (in draw
// order), sources and images in memory, so the project's overlays and markers can be added,
// moved, changed, read back and removed.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {

    private val layers = mutableListOf<Layer>()
    private val sources = LinkedHashMap<String, Source>()
    private val images = HashMap<String, Bitmap>()

    val isStyleLoaded: Boolean get() = true

    /** Layers from bottom to top. */
    val styleLayers: List<StyleObjectInfo> get() = layers.map { StyleObjectInfo(it.layerId, it.type) }

    val styleSources: List<StyleObjectInfo> get() = sources.values.map { StyleObjectInfo(it.sourceId, it.type) }

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun styleSourceExists(sourceId: String) = sourceId in sources

    /** The value a layer property was set to (style-spec name, e.g. "icon-opacity"), or null. */
    fun getStyleLayerProperty(layerId: String, property: String): Any? = layer(layerId)?.properties?.get(property)

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun hasStyleImage(imageId: String) = imageId in images

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun removeStyleImage(imageId: String) = images.remove(imageId) != null

    fun removeStyleLayer(layerId: String) = layers.removeAll { it.layerId == layerId }

    /** As in the SDK, a source that a layer still uses is not removed. */
    fun removeStyleSource(sourceId: String): Boolean =
        layers.none { it.sourceId == sourceId } && sources.remove(sourceId) != null

    fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?): Boolean {
        val layer = layer(layerId) ?: return false
        layers.remove(layer)
        val index = indexFor(layerPosition)
        layers.add(index ?: layers.size, layer)
        return index != null || layerPosition == null
    }

    internal fun layer(layerId: String) = layers.firstOrNull { it.layerId == layerId }

    internal fun source(sourceId: String) = sources[sourceId]

    internal fun addLayerAt(layer: Layer, position: LayerPosition?) {
        check(!styleLayerExists(layer.layerId)) { "Add layer failed: layer ${layer.layerId} already exists" }
        layers.add(indexFor(position) ?: layers.size, layer)
    }

    internal fun addSourceObject(source: Source) {
        check(source.sourceId !in sources) { "Add source failed: source ${source.sourceId} already exists" }
        sources[source.sourceId] = source
    }

    private fun indexFor(position: LayerPosition?): Int? = when {
        position == null -> null
        position.below != null -> layers.indexOfFirst { it.layerId == position.below }.takeIf { it >= 0 }
        position.above != null -> layers.indexOfFirst { it.layerId == position.above }.takeIf { it >= 0 }?.plus(1)
        position.at != null -> position.at.coerceIn(0, layers.size)
        else -> null
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
    }
}

data class StyleObjectInfo(val id: String, val type: String)

/** Where a layer goes: just above one layer, just below one, or at an index. */
data class LayerPosition(val above: String?, val below: String?, val at: Int?)
