// Stand-in for the Mapbox Maps SDK v10 (not the real one): keeps the camera (center, zoom, bearing,
// pitch, padding, zoom bounds) and the style, loads styles on the main looper and calls back, and
// projects coordinates to view pixels with plain Web Mercator (512-dp tiles, bearing applied, pitch ignored).
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.camera
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(internal val mapView: MapView) {

    private val handler = Handler(Looper.getMainLooper())
    private val styleWaiters = mutableListOf<Style.OnStyleLoaded>()
    private var bounds = CameraBoundsOptions(0.0, 22.0)

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0, 0, 0, 0), 0.0, 0.0, 0.0)
        private set

    /** The loaded style, or null before the first style has loaded. */
    var style: Style? = null
        private set

    /** Calls back now if a style is loaded, else once one has loaded. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) } ?: styleWaiters.add(onStyleLoaded)
    }

    /** "Loads" an empty style for the URI on the main looper, then calls back. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        handler.post {
            val loaded = Style(styleUri)
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            val waiting = styleWaiters.toList()
            styleWaiters.clear()
            waiting.forEach { it.onStyleLoaded(loaded) }
        }
    }

    /** Moves the camera at once; the zoom is kept within the bounds. */
    fun setCamera(options: CameraOptions) {
        val now = cameraState
        cameraState = CameraState(
            options.center ?: now.center,
            options.padding ?: now.padding,
            (options.zoom ?: now.zoom).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0),
            options.bearing ?: now.bearing,
            options.pitch ?: now.pitch,
        )
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
        setCamera(CameraOptions())
    }

    fun getBounds() = bounds

    fun <T> cameraAnimationsPlugin(function: CameraAnimationsPlugin.() -> T): T? = mapView.camera.function()

    /** The camera that shows all the coordinates inside the padding. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        padding: EdgeInsets = EdgeInsets(0, 0, 0, 0),
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions()
        val xs = coordinates.map { mercX(it.longitude()) }
        val ys = coordinates.map { mercY(it.latitude()) }
        val width = max(1.0, mapView.width - padding.left - padding.right)
        val height = max(1.0, mapView.height - padding.top - padding.bottom)
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val scale = min(if (spanX > 0) width / spanX else Double.MAX_VALUE, if (spanY > 0) height / spanY else Double.MAX_VALUE)
        val zoom = log2(scale / worldSize(0.0)).coerceIn(bounds.minZoom ?: 0.0, bounds.maxZoom ?: 22.0)
        val center = Point.fromLngLat(lngOf((xs.max() + xs.min()) / 2), latOf((ys.max() + ys.min()) / 2))
        return CameraOptions(center, padding, zoom, bearing, pitch)
    }

    fun cameraForGeometry(
        geometry: Geometry,
        padding: EdgeInsets = EdgeInsets(0, 0, 0, 0),
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions = cameraForCoordinates(pointsOf(geometry), padding, bearing, pitch)

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val size = worldSize(cameraState.zoom)
        val dx = (mercX(coordinate.longitude()) - mercX(cameraState.center.longitude())) * size
        val dy = (mercY(coordinate.latitude()) - mercY(cameraState.center.latitude())) * size
        val b = -cameraState.bearing * PI / 180
        val origin = viewportCenter()
        return ScreenCoordinate(origin.x + dx * cos(b) - dy * sin(b), origin.y + dx * sin(b) + dy * cos(b))
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val size = worldSize(cameraState.zoom)
        val origin = viewportCenter()
        val b = cameraState.bearing * PI / 180
        val sx = pixel.x - origin.x
        val sy = pixel.y - origin.y
        val x = mercX(cameraState.center.longitude()) + (sx * cos(b) - sy * sin(b)) / size
        val y = mercY(cameraState.center.latitude()) + (sx * sin(b) + sy * cos(b)) / size
        return Point.fromLngLat(lngOf(x), latOf(y.coerceIn(0.0, 1.0)))
    }

    /** Pans as a finger drag by (dx, dy) pixels would. */
    internal fun dragBy(dx: Double, dy: Double) {
        val origin = viewportCenter()
        setCamera(CameraOptions(center = coordinateForPixel(ScreenCoordinate(origin.x - dx, origin.y - dy))))
    }

    private fun viewportCenter(): ScreenCoordinate {
        val p = cameraState.padding
        return ScreenCoordinate(
            p.left + (mapView.width - p.left - p.right) / 2,
            p.top + (mapView.height - p.top - p.bottom) / 2,
        )
    }

    private fun worldSize(zoom: Double) = 512.0 * mapView.resources.displayMetrics.density * 2.0.pow(zoom)

    private fun mercX(lng: Double) = (lng + 180) / 360

    private fun mercY(lat: Double) = (1 - ln(tan(PI / 4 + lat.coerceIn(-85.05113, 85.05113) * PI / 360)) / PI) / 2

    private fun lngOf(x: Double) = x * 360 - 180

    private fun latOf(y: Double) = atan(sinh(PI * (1 - 2 * y))) * 180 / PI

    private fun pointsOf(any: Any?): List<Point> = when (any) {
        is Point -> listOf(any)
        is GeometryCollection -> any.geometries().flatMap(::pointsOf)
        is CoordinateContainer<*> -> pointsOf(any.coordinates())
        is List<*> -> any.flatMap(::pointsOf)
        else -> emptyList()
    }
}
