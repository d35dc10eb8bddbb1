/*
 * Sends new way points for an existing route id to the view; unlike DrawRouteCommand it carries no
 * colours or width.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2

class UpdateRouteCommand(
  override val mapId: Int,
  private val routeId: String,
  private val wayPoints: List<LatLng2>
) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.updateRoute(routeId, wayPoints)
  }
}
