/*
 * Removes the route with the given string id from the map view when executed.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class RemoveRouteCommand constructor(
    override val mapId: Int,
    private val routeId: String
) : MapCommand {

    override fun execute(mapView: MapView2) {
        mapView.removeRoute(routeId)
    }
}
