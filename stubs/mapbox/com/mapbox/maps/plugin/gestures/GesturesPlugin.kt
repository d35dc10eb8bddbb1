// Stand-in for the Mapbox Maps SDK v10 (not the real one): holds the gesture settings and the map
// click, long-click and move listeners. Taps, long presses and one-finger drags on the MapView reach
// them through an Android GestureDetector; a test or harness can call performMapClick,
// performMapLongClick and performMove (or beginMove / moveBy / endMove) directly.
package com.mapbox.maps.plugin.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    /** Returning true consumes the step: the map does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor(private val mapView: MapView) {

    /**
     * Only scrollEnabled changes anything in this stub; the rotate, pitch and zoom flags and
     * focalPoint are never read, and no pinch, rotate, pitch or double-tap gesture is handled,
     * whereas in the Mapbox SDK these settings switch those gestures on or off.
     */
    var rotateEnabled = true
    var pitchEnabled = true
    var scrollEnabled = true
    var quickZoomEnabled = true
    var pinchToZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var focalPoint: ScreenCoordinate? = null

    private val clickListeners = mutableListOf<OnMapClickListener>()
    private val longClickListeners = mutableListOf<OnMapLongClickListener>()
    private val moveListeners = mutableListOf<OnMoveListener>()
    private val detector = MoveGestureDetector()
    private var moving = false

    private val touchDetector = GestureDetector(mapView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapConfirmed(e: MotionEvent) = performMapClick(pointAt(e))
        override fun onLongPress(e: MotionEvent) {
            performMapLongClick(pointAt(e))
        }
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!moving) beginMove()
            moveBy(-distanceX, -distanceY)
            return true
        }
    })

    fun updateSettings(block: GesturesPlugin.() -> Unit) = block()

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners += listener }
    fun removeOnMapClickListener(listener: OnMapClickListener) { clickListeners -= listener }
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners += listener }
    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners -= listener }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners += listener }
    fun removeOnMoveListener(listener: OnMoveListener) { moveListeners -= listener }

    /** Listeners are called in order until one returns true. */
    fun performMapClick(point: Point) = clickListeners.toList().any { it.onMapClick(point) }

    fun performMapLongClick(point: Point) = longClickListeners.toList().any { it.onMapLongClick(point) }

    /** A whole one-finger drag by (dx, dy) pixels; nothing happens while scrolling is off. */
    fun performMove(dx: Float, dy: Float) {
        beginMove()
        moveBy(dx, dy)
        endMove()
    }

    fun beginMove() {
        if (moving || !scrollEnabled) return
        moving = true
        moveListeners.toList().forEach { it.onMoveBegin(detector) }
    }

    fun moveBy(dx: Float, dy: Float) {
        if (!moving) return
        detector.lastDistanceX = dx
        detector.lastDistanceY = dy
        if (moveListeners.toList().none { it.onMove(detector) } && scrollEnabled) {
            mapView.mapboxMap.dragBy(dx.toDouble(), dy.toDouble())
        }
    }

    fun endMove() {
        if (!moving) return
        moving = false
        moveListeners.toList().forEach { it.onMoveEnd(detector) }
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        touchDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) endMove()
        return true
    }

    private fun pointAt(e: MotionEvent) = mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
}

val MapView.gestures: GesturesPlugin
    get() = plugin(GesturesPlugin::class.java) { GesturesPlugin(this) }

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) = mapView.gestures.addOnMapClickListener(listener)

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) = mapView.gestures.removeOnMapClickListener(listener)

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) = mapView.gestures.addOnMapLongClickListener(listener)

fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) =
    mapView.gestures.removeOnMapLongClickListener(listener)

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) = mapView.gestures.addOnMoveListener(listener)

fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) = mapView.gestures.removeOnMoveListener(listener)
