/*
 * Stores every argument for one tagged marker at a given position, and on execute hands them to
 * the map view's marker manager. The instance carries no other state.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.ZoomInfo

class AddMarkerCommand constructor(
    override val mapId: Int,
    private val markerTag: String,
    private val markerPosition: LatLng2,
    private val markerImage: MarkerSource,
    private val markerText: MarkerLabel,
    private val markerIcon: MarkerIcon,
    private val zoomInfo: ZoomInfo,
    private val markerAnchorIcon: MarkerAnchorIcon
) : MapCommand {

    override fun execute(mapView: MapView2) {
        // When markerManager() returns null the command does nothing; zoomInfo is passed before
        // markerText here, unlike the constructor order.
        mapView.markerManager()?.addMarker(markerTag, markerPosition, markerImage, zoomInfo, markerText, markerIcon, markerAnchorIcon)
    }
}
