/*
 * Sets the alpha of one tagged marker through the marker manager, doing nothing when there is no
 * manager.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class ChangeMarkerAlphaCommand constructor(
    override val mapId: Int,
    var alpha: Float,
    var markerTag: String
) : MapCommand {

    override fun execute(mapView: MapView2) {
        mapView.markerManager()?.changeMarkerAlpha(markerTag, alpha)
    }
}
