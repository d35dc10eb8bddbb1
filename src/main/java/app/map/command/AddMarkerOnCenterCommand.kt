/*
 * Stores the arguments for one tagged marker that has no explicit position, and on execute asks
 * the map view's marker manager to place it at the map centre.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.ZoomInfo

class AddMarkerOnCenterCommand constructor(
    override val mapId: Int,
    private val markerTag: String,
    private val markerImage: MarkerSource,
    private val markerText: MarkerLabel,
    private val markerIcon: MarkerIcon,
    private val zoomInfo: ZoomInfo,
    private val markerAnchorIcon: MarkerAnchorIcon
) : MapCommand {

    override fun execute(mapView: MapView2) {
        // A null markerManager() makes this a no-op; zoomInfo comes before markerText in this
        // call.
        mapView.markerManager()?.addMarkerOnCenter(markerTag, markerImage, zoomInfo, markerText, markerIcon, markerAnchorIcon)
    }
}
