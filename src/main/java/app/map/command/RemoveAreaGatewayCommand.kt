/*
 * Removes the area gateway with this id. Views without AreaGateway support and an empty id are
 * both skipped, so no call is made.
 */
package app.map.command

import app.api.MapView2
import app.api.MapView2.AreaGateway
import app.command.MapCommand

class RemoveAreaGatewayCommand(
  override val mapId: Int,
  private val gatewayId: String
) : MapCommand {
  override fun execute(mapView: MapView2) {
    if (mapView is AreaGateway && gatewayId.isNotEmpty()) {
      mapView.removeAreaGateway(gatewayId)
    }
  }
}
