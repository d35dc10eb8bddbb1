/*
 * Rotates one tagged marker to the given angle over duration milliseconds through the marker
 * manager, notifying an Android AnimatorListener.
 */
package app.map.command

import android.animation.Animator
import app.api.MapView2
import app.command.MapCommand

class AnimateMarkerRotationCommand constructor(
    override val mapId: Int,
    private val markerTag: String,
    private val rotation: Float,
    private val duration: Long,
    private val listener: Animator.AnimatorListener
) : MapCommand {

    override fun execute(mapView: MapView2) {
        // A null markerManager() means no rotation and no listener calls.
        mapView.markerManager()?.animateMarkerRotation(markerTag, rotation, duration, listener)
    }
}
