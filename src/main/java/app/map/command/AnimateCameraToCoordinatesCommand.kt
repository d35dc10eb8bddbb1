/*
 * Builds a camera position from fixed coordinates, tilt and zoom, then asks the view to animate to
 * it with the given duration, padding and listener.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.CameraPosition2
import app.map.model.Padding

class AnimateCameraToCoordinatesCommand(
  override val mapId: Int,
  val latitude: Double,
  val longitude: Double,
  private val zoom: Float,
  val tilt: Float,
  val duration: Int,
  val padding: Padding,
  val listener: MapCommand.AnimationListener?
) : MapCommand {
  override val doesCommandIncludeAnimation: Boolean = true

  override fun execute(mapView: MapView2) {
    // Zoom levels outside 4..18 are ignored
    if (zoom > 18.0f || zoom < 4.0f) {
      return
    }

    val position = CameraPosition2.builder()
      .target(latitude, longitude)
      .tilt(tilt)
      .zoom(zoom)
      .build()

    mapView.animateCameraWithNewPosition(position, duration, padding, listener)
  }
}
