/*
 * Turns traffic display off on the map view it runs on.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class HideTrafficCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.setTrafficEnabled(false)
  }
}
