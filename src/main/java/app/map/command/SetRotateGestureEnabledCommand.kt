/*
 * Turns the map's rotate gesture on or off, following the flag given at construction.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class SetRotateGestureEnabledCommand(
  override val mapId: Int,
  private val rotateGestureEnabled: Boolean
) : MapCommand {
  override fun execute(mapView: MapView2) {
    mapView.setRotateGestureEnabled(rotateGestureEnabled)
  }
}
