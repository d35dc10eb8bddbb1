/*
 * Animates one tagged marker from currentPosition to newPosition over duration milliseconds
 * through the marker manager, reporting progress to an Android AnimatorListener.
 */
package app.map.command

import android.animation.Animator
import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2

class AnimateMarkerPositionCommand constructor(
    override val mapId: Int,
    var markerTag: String,
    var currentPosition: LatLng2,
    var newPosition: LatLng2,
    var duration: Long,
    var listener: Animator.AnimatorListener
) : MapCommand {

    override fun execute(mapView: MapView2) {
        // Skipped entirely if markerManager() returns null, so the listener then gets no
        // callbacks.
        mapView.markerManager()?.animateMarkerPosition(markerTag, currentPosition, newPosition, duration, listener)
    }
}
