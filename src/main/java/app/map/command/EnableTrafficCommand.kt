/*
 * Turns the map view's traffic layer on; it never turns it off.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class EnableTrafficCommand constructor(
    override val mapId: Int
) : MapCommand {

    override fun execute(mapView: MapView2) {
        mapView.setTrafficEnabled(true)
    }
}
