/*
 * Animates the camera to a new zoom while keeping the current target and tilt, but only for zoom
 * levels in range and when the map can report its camera.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.CameraPosition2
import app.map.model.Padding

class ZoomCameraCommand constructor(
    override val mapId: Int,
    private val zoom: Float,
    val duration: Int,
    val padding: Padding,
    val listener: MapCommand.AnimationListener?
) : MapCommand {

    override val doesCommandIncludeAnimation = true

    override fun execute(mapView: MapView2) {
        // Out-of-range zooms are ignored without notifying the listener; for example 3.5f or 18.5f
        // return here, while 4f and 18f pass.
        if ((zoom < 4.0f) || (zoom > 18.0f)) {
            return
        }
        // With no current camera position there is nothing to keep, so the command stops.
        val currentCamera = mapView.currentCameraPosition() ?: return
        // Target and tilt are copied from the current camera so that only the zoom changes.
        val cameraPosition =
            CameraPosition2.builder()
                .target(currentCamera.lat, currentCamera.lng)
                .zoom(zoom)
                .tilt(currentCamera.tilt)
                .build()
        mapView.animateCameraWithNewPosition(cameraPosition, duration, padding, listener)
    }
}
