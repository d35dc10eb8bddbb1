/*
 * Animates the map camera to a new tilt by rebuilding a position from the view's current camera
 * and passing it, with duration, padding and optional listener, to the view's animation call.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.CameraPosition2
import app.map.model.Padding

class AnimateCameraTiltCommand(
  override val mapId: Int,
  val tilt: Float,
  val duration: Int,
  val padding: Padding,
  val listener: MapCommand.AnimationListener?
) : MapCommand {
  override val doesCommandIncludeAnimation: Boolean = true

  override fun execute(mapView: MapView2) {
    // Keeps the current target and zoom, only the tilt changes
    mapView.currentCameraPosition()?.let {
      val position = CameraPosition2.builder()
        .target(it.lat, it.lng)
        .zoom(it.zoom)
        .tilt(tilt)
        .build()

      mapView.animateCameraWithNewPosition(position, duration, padding, listener)
    }
  }
}
