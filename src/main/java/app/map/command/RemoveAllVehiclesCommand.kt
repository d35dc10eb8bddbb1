/*
 * Asks the view's marker manager to remove all vehicles; does nothing when no manager exists.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class RemoveAllVehiclesCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.markerManager()?.removeAllVehicles()
  }
}
