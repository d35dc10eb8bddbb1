/*
 * Hides the location indicator by setting its visibility on the view to false.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class HideLocationIndicatorCommand(override val mapId: Int) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.setLocationIndicatorVisible(false)
  }
}
