/*
 * Unlocks the map view, undoing LockMapCommand by passing false.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class UnlockMapCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.setMapLocked(false)
  }
}
