/*
 * Animates the camera to given coordinates and tilt, with zoom optional; the built position goes
 * to the same view animation call the other camera commands use, along with duration, padding and
 * listener.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.CameraPosition2
import app.map.model.Padding

class AnimateCameraToPositionCommand(
  override val mapId: Int,
  val latitude: Double,
  val longitude: Double,
  val tilt: Float,
  val duration: Int,
  val padding: Padding,
  val zoom: Float? = null,
  val listener: MapCommand.AnimationListener?
) : MapCommand {
  /**
   * True, as for the other camera commands here and the bounding-box zoom.
   */
  override val doesCommandIncludeAnimation: Boolean = true

  override fun execute(mapView: MapView2) {
    val cameraPositionBuilder = CameraPosition2.builder()
      .target(latitude, longitude)
      .tilt(tilt)
    // Zoom is only applied when given, otherwise the map keeps its current zoom
    val position = (zoom?.let { cameraPositionBuilder.zoom(it) } ?: cameraPositionBuilder).build()

    mapView.animateCameraWithNewPosition(
        position,
        duration,
        padding,
        listener
    )
  }
}
