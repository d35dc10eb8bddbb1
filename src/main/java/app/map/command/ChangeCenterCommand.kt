/*
 * Moves the map centre to a target point within the bounds given by the max and min corners,
 * applying zoom info and padding over an animated duration.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2
import app.map.model.Padding
import app.map.model.ZoomInfo

class ChangeCenterCommand constructor(
    override val mapId: Int,
    private val maxLatLng: LatLng2,
    private val minLatLng: LatLng2,
    private val targetLatLng: LatLng2,
    private val zoomInfo: ZoomInfo,
    private val padding: Padding,
    private val duration: Int,
    private val listener: MapCommand.AnimationListener?
) : MapCommand {

    /**
     * Flagged as animating because the centre change runs over duration and reports to the
     * optional listener.
     */
    override val doesCommandIncludeAnimation = true

    override fun execute(mapView: MapView2) {
        // All arguments go straight to the map view; the corner order is max then min.
        mapView.changeCenterWithLatLngBounds(maxLatLng, minLatLng, targetLatLng, zoomInfo, padding, duration, listener)
    }
}
