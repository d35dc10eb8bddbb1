/*
 * Fits the camera around a set of points. It pairs latitudes with longitudes and asks the view to
 * zoom to their bounding box with padding, duration and optional listener.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2
import app.map.model.Padding

class ZoomToBoundingBoxCommand(
  override val mapId: Int,
  private val latitudes: List<Double>,
  private val longitudes: List<Double>,
  val padding: Padding,
  val duration: Int,
  val listener: MapCommand.AnimationListener?
) : MapCommand {
  override val doesCommandIncludeAnimation: Boolean = true

  override fun execute(mapView: MapView2) {
    // Lists of unequal length, such as three latitudes with two longitudes, or fewer than two
    // points, return without animating.
    if (longitudes.size != latitudes.size || latitudes.size < 2) {
      return
    }

    val locations = mutableListOf<LatLng2>()
    for (i in latitudes.indices) {
      val loc = LatLng2(latitudes[i], longitudes[i])
      locations.add(loc)
    }

    // Unlike the other commands, this one passes mapId on to the view call.
    mapView.zoomToBoundingBox(mapId, locations, padding, duration, listener)
  }
}
