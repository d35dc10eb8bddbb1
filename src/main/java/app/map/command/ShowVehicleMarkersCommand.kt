/*
 * Makes vehicle markers visible through the marker manager, or does nothing when none exists.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class ShowVehicleMarkersCommand constructor(
    override val mapId: Int
) : MapCommand {

    override fun execute(mapView: MapView2) {
        mapView.markerManager()?.setVehicleMarkersVisible(true)
    }
}
