// Stand-in for the Mapbox Maps SDK v10 (not the real one): a GeoJSON source holding the feature or
// feature collection last given to it (readable as `data`).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    override val type get() = "geojson"

    var data: GeoJson? = null
        private set

    fun feature(value: Feature) = apply { data = value }

    fun featureCollection(value: FeatureCollection) = apply { data = value }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}) = GeoJsonSource(id).apply(block)
