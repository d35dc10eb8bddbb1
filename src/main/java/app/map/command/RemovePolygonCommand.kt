/*
 * Removes the polygon with the given id from the map view; the id precedes mapId.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class RemovePolygonCommand constructor(
    var polygonId: Int,
    override val mapId: Int
) : MapCommand {


    override fun execute(mapView: MapView2) {
        mapView.removePolygon(polygonId)
    }
}
