// Stand-in for the Mapbox Maps SDK v10 (not the real one): a style source, kept by id in the Style.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    /** Style-spec type, e.g. "geojson". */
    abstract val type: String
}

fun Style.addSource(source: Source) = addSourceObject(source)

fun Style.getSource(sourceId: String): Source? = source(sourceId)

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
