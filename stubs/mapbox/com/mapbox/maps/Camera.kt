// Stand-in for the Mapbox Maps SDK v10 (not the real one): the camera value types the project's map
// code builds and reads. Plain Kotlin classes; no rendering.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** Top, left, bottom, right padding in screen pixels. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double) {
    constructor(top: Int, left: Int, bottom: Int, right: Int) :
        this(top.toDouble(), left.toDouble(), bottom.toDouble(), right.toDouble())
}

data class ScreenCoordinate(val x: Double, val y: Double)

/** The camera now; read through MapboxMap.cameraState. */
data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

/** A camera change; null fields keep the current value. */
data class CameraOptions(
    val center: Point? = null,
    val padding: EdgeInsets? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
) {
    fun toBuilder() = Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch)

    class Builder {
        private var options = CameraOptions()
        fun center(center: Point?) = apply { options = options.copy(center = center) }
        fun padding(padding: EdgeInsets?) = apply { options = options.copy(padding = padding) }
        fun zoom(zoom: Double?) = apply { options = options.copy(zoom = zoom) }
        fun bearing(bearing: Double?) = apply { options = options.copy(bearing = bearing) }
        fun pitch(pitch: Double?) = apply { options = options.copy(pitch = pitch) }
        fun build() = options
    }
}

/** Zoom limits of the camera (MapboxMap.setBounds). */
data class CameraBoundsOptions(val minZoom: Double? = null, val maxZoom: Double? = null) {
    class Builder {
        private var options = CameraBoundsOptions()
        fun minZoom(minZoom: Double?) = apply { options = options.copy(minZoom = minZoom) }
        fun maxZoom(maxZoom: Double?) = apply { options = options.copy(maxZoom = maxZoom) }
        fun build() = options
    }
}
