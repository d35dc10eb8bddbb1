/*
 * Locks the map view; UnlockMapCommand reverses this by passing false.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class LockMapCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.setMapLocked(true)
  }
}
