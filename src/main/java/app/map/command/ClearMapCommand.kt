/*
 * Clears everything from the map view the command runs on.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class ClearMapCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.clear()
  }
}
