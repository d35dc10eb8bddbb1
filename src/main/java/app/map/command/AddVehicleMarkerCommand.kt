/*
 * Stores the arguments for a tagged vehicle marker, which takes no label, and on execute passes
 * them to the marker manager's addVehicleMarker.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerSource
import app.map.model.ZoomInfo

class AddVehicleMarkerCommand constructor(
    override val mapId: Int,
    private val markerTag: String,
    private val markerPosition: LatLng2,
    private val markerImage: MarkerSource,
    private val zoomInfo: ZoomInfo,
    private val markerIcon: MarkerIcon,
    private val markerAnchorIcon: MarkerAnchorIcon
) : MapCommand {

    override fun execute(mapView: MapView2) {
        // Does nothing when markerManager() returns null; the argument order differs from the
        // constructor's.
        mapView.markerManager()?.addVehicleMarker(markerTag, markerPosition, markerImage, zoomInfo, markerIcon, markerAnchorIcon)
    }
}
