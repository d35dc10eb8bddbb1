/*
 * Hides vehicle markers through the marker manager; skipped when the view returns no manager.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class HideVehicleMarkersCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.markerManager()?.setVehicleMarkersVisible(false)
  }
}
