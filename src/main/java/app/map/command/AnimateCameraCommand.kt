/*
 * Builds a camera position from the stored target, tilt and optional zoom, then asks the map view
 * to animate to it over the given duration and padding.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.CameraPosition2
import app.map.model.Padding

class AnimateCameraCommand constructor(
    override val mapId: Int,
    val latitude: Double,
    val longitude: Double,
    val tilt: Float,
    val duration: Int,
    val padding: Padding,
    val zoom: Float?,
    val listener: MapCommand.AnimationListener?
) : MapCommand {

    /**
     * Marked as animating, since execute starts a timed camera move that reports to the listener.
     */
    override val doesCommandIncludeAnimation = true

    override fun execute(mapView: MapView2) {
        val cameraPosition = CameraPosition2.builder()
            .target(latitude, longitude)
            .tilt(tilt)
        // With a null zoom the builder gets no zoom value; for example zoom 15f adds zoom(15f)
        // before build().
        mapView.animateCameraWithNewPosition(
            (if (zoom != null) cameraPosition.zoom(zoom) else cameraPosition).build(),
            duration,
            padding,
            listener
        )
    }
}
