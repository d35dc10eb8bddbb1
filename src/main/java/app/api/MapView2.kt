/*
 * Declares what a map view implementation must support: lifecycle callbacks (attach takes an
 * optional Bundle), camera moves and padding changes with a duration and an optional animation
 * listener, drawing and removing polygons and polylines by Int id, and marker access through
 * markerManager. Route methods and bounds centering have empty default bodies, so an
 * implementation that doesn't override them ignores those calls. Area gateways form a separate
 * nested interface that MapView2 itself doesn't extend.
 */
package app.api

import android.os.Bundle
import app.command.MapCommand
import app.map.config.MapConfig2
import app.map.model.CameraPosition2
import app.map.model.LatLng2
import app.map.model.Padding
import app.map.model.ZoomInfo
import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion
import map.events.EventPublisher

interface MapView2 {

    var mapConfig: MapConfig2

    /**
     * Kotlin has no checked exceptions, so this annotation only makes Java callers handle the
     * location exception.
     */
    @Throws(IncompatibleGooglePlayServicesLocationVersion::class)
    fun setLocationIndicatorVisible(isVisible: Boolean)

    fun onAttach(bundle: Bundle?)

    fun onDetach()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun clear()

    var eventPublisher: EventPublisher

    fun setMapPadding(offSets: Padding, duration: Int)

    fun setTrafficEnabled(isEnabled: Boolean)

    fun scrollMap(x: Float, y: Float, duration: Int, listener: MapCommand.AnimationListener?)

    /**
     * Empty default body: unless it is overridden, the camera never moves and the listener is
     * never called back.
     */
    fun changeCenterWithLatLngBounds(
        maxLatLng: LatLng2,
        minLatLng: LatLng2,
        targetLatLng: LatLng2,
        zoomInfo: ZoomInfo,
        padding: Padding,
        duration: Int,
        listener: MapCommand.AnimationListener?
    ) {
    }

    fun mapID(): Int

    fun currentCameraPosition(): CameraPosition2?

    fun zoomToBoundingBox(
        id: Int,
        boundingBox: List<LatLng2>,
        offSets: Padding,
        duration: Int,
        listener: MapCommand.AnimationListener?
    )

    fun setRotateGestureEnabled(isEnable: Boolean)

    fun markerManager(): MarkerManager?

    fun setMapLocked(isLock: Boolean)

    fun animateCameraWithNewPosition(
        position: CameraPosition2,
        duration: Int,
        offSets: Padding,
        listener: MapCommand.AnimationListener?
    )

    fun drawPolygon(
        id: Int,
        coordinates: List<LatLng2>,
        fillColor: Int,
        strokeColor: Int?,
        strokeWidth: Int?
    )

    fun drawPolyLine(
        id: Int,
        coordinates: List<LatLng2>,
        lineColor: Int,
        lineWidth: Int
    )

    fun removePolygon(id: Int)

    fun removePolyLine(id: Int)

    /**
     * Routes are keyed by a String routeId, unlike the Int ids of polygons and polylines, and all
     * three route methods default to no-ops.
     */
    fun drawRoute(
        routeId: String,
        wayPoints: List<LatLng2>,
        color: Int,
        width: Int,
        opacity: Float
    ) { }

    fun updateRoute(routeId: String, wayPoints: List<LatLng2>) { }

    fun removeRoute(routeId: String) { }

    /**
     * Implementing MapView2 doesn't require this; a class opts in by also implementing
     * AreaGateway.
     */
    interface AreaGateway {
        fun drawAreaGateway(
            id: String,
            outerCoordinates: List<LatLng2>,
            innerCoordinates: List<LatLng2>,
            fillColor: Int,
            strokeColor: Int,
            strokeWidth: Int,
            fillOpacity: Int,
            colorOpacity: Int,
            minZoom: Int,
            maxZoom: Int
        )

        fun removeAreaGateway(id: String)
    }

}
