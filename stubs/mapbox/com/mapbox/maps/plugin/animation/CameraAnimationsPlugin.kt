// Stand-in for the Mapbox Maps SDK v10 (not the real one): eases the camera with an Android
// ValueAnimator (runs on the main looper), telling the CameraAnimationsLifecycleListeners and the
// options' animator listener when an ease starts, is interrupted or cancelled, and ends.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

enum class CameraAnimatorType { CENTER, ZOOM, ANCHOR, PADDING, BEARING, PITCH }

interface CameraAnimationsLifecycleListener {
    fun onAnimatorStarting(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
    fun onAnimatorInterrupting(
        type: CameraAnimatorType,
        runningAnimator: ValueAnimator,
        runningAnimatorOwner: String?,
        newAnimator: ValueAnimator,
        newAnimatorOwner: String?,
    )
    fun onAnimatorEnding(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
    fun onAnimatorCancelling(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
}

class MapAnimationOptions private constructor(
    val owner: String?,
    val duration: Long?,
    val animatorListener: Animator.AnimatorListener?,
) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null
        fun owner(owner: String) = apply { this.owner = owner }
        fun duration(duration: Long) = apply { this.duration = duration }
        fun animatorListener(listener: Animator.AnimatorListener) = apply { animatorListener = listener }
        fun build() = MapAnimationOptions(owner, duration, animatorListener)
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {

    private class Running(val animator: ValueAnimator, val types: List<CameraAnimatorType>, val owner: String?)

    private val listeners = mutableListOf<CameraAnimationsLifecycleListener>()
    private var running: Running? = null

    fun addCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) {
        listeners += listener
    }

    fun removeCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) {
        listeners -= listener
    }

    /** Animates from the camera now to the options (300 ms unless the options say otherwise). */
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        val from = map.cameraState
        val types = listOfNotNull(
            CameraAnimatorType.CENTER.takeIf { cameraOptions.center != null },
            CameraAnimatorType.ZOOM.takeIf { cameraOptions.zoom != null },
            CameraAnimatorType.PADDING.takeIf { cameraOptions.padding != null },
            CameraAnimatorType.BEARING.takeIf { cameraOptions.bearing != null },
            CameraAnimatorType.PITCH.takeIf { cameraOptions.pitch != null },
        )
        val owner = animationOptions?.owner
        // A single ValueAnimator with Android's default interpolator drives every changed
        // property, so listeners get this same animator for each type; the SDK makes one animator
        // per property and eases along its own curve.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 300L)
        running?.let { old ->
            old.types.forEach { type ->
                listeners.toList().forEach { it.onAnimatorInterrupting(type, old.animator, old.owner, animator, owner) }
            }
            old.animator.cancel()
        }
        animator.addUpdateListener { map.setCamera(between(from, cameraOptions, it.animatedFraction.toDouble())) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = tell { type, l -> l.onAnimatorStarting(type, animator, owner) }
            override fun onAnimationCancel(animation: Animator) = tell { type, l -> l.onAnimatorCancelling(type, animator, owner) }
            override fun onAnimationEnd(animation: Animator) {
                if (running?.animator === animator) running = null
                tell { type, l -> l.onAnimatorEnding(type, animator, owner) }
            }

            private fun tell(call: (CameraAnimatorType, CameraAnimationsLifecycleListener) -> Unit) =
                types.forEach { type -> listeners.toList().forEach { call(type, it) } }
        })
        animationOptions?.animatorListener?.let(animator::addListener)
        running = Running(animator, types, owner)
        animator.start()
    }

    private fun between(from: CameraState, to: CameraOptions, f: Double): CameraOptions {
        // Each value moves in a straight line, so a bearing from 350 to 10 turns back through 180,
        // whereas the SDK's ease turns the short way.
        fun mix(a: Double, b: Double?) = b?.let { a + (it - a) * f }
        return CameraOptions(
            to.center?.let { Point.fromLngLat(mix(from.center.longitude(), it.longitude())!!, mix(from.center.latitude(), it.latitude())!!) },
            to.padding?.let {
                EdgeInsets(mix(from.padding.top, it.top)!!, mix(from.padding.left, it.left)!!, mix(from.padding.bottom, it.bottom)!!, mix(from.padding.right, it.right)!!)
            },
            mix(from.zoom, to.zoom),
            mix(from.bearing, to.bearing),
            mix(from.pitch, to.pitch),
        )
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = plugin(CameraAnimationsPlugin::class.java) { CameraAnimationsPlugin(mapboxMap) }

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    mapView.camera.easeTo(cameraOptions, animationOptions)
