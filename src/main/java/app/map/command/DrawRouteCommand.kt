/*
 * Passes ready-made way points, line and outline colours and a float width to the view's route
 * drawing under a string id, with no checks here.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2

class DrawRouteCommand(
  override val mapId: Int,
  private val routeId: String,
  private val wayPoints: List<LatLng2>,
  private val lineColor: Int,
  private val outlineColor: Int,
  private val widthPx: Float
) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.drawRoute(routeId, wayPoints, lineColor, outlineColor, widthPx)
  }
}
