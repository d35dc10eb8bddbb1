/*
 * Removes the polyline with the given id from the map view; the id comes before mapId here.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class RemovePolyLineCommand constructor(
    var polyLineId: Int,
    override val mapId: Int
) : MapCommand {


    override fun execute(mapView: MapView2) {
        mapView.removePolyLine(polyLineId)
    }
}
