/*
 * Gives callers one function per map operation; each is an extension on MapModule that packs its
 * arguments into a command object from app.map.command and passes it to the receiver's
 * executeCommand, with no other logic. The functions keep no state, so any ordering, such as
 * adding a marker before animating it, is neither checked nor enforced here. Every function except
 * drawPolygon picks its map through a mapId argument. Because they sit in an object and carry
 * @JvmStatic, Java calls them as static methods of MapCommands with the MapModule as the first
 * argument.
 */
package app.command

import android.animation.Animator
import app.command.MapCommand.AnimationListener
import app.map.MapModule
import app.map.command.AddMarkerCommand
import app.map.command.AddMarkerOnCenterCommand
import app.map.command.AddVehicleMarkerCommand
import app.map.command.AnimateCameraCommand
import app.map.command.AnimateCameraTiltCommand
import app.map.command.AnimateCameraToCoordinatesCommand
import app.map.command.AnimateCameraToPositionCommand
import app.map.command.AnimateMarkerPositionCommand
import app.map.command.AnimateMarkerRotationCommand
import app.map.command.ChangeCenterCommand
import app.map.command.ChangeMarkerAlphaCommand
import app.map.command.ChangeMarkerRotationCommand
import app.map.command.ClearMapCommand
import app.map.command.DrawAreaGatewayCommand
import app.map.command.DrawPolygonCommand
import app.map.command.DrawPolylineCommand
import app.map.command.DrawRouteCommand
import app.map.command.EnableTrafficCommand
import app.map.command.FadeInMarkerCommand
import app.map.command.FadeOutMarkerCommand
import app.map.command.HideLocationIndicatorCommand
import app.map.command.HideTrafficCommand
import app.map.command.HideVehicleMarkersCommand
import app.map.command.LockMapCommand
import app.map.command.RemoveAllVehiclesCommand
import app.map.command.RemoveAreaGatewayCommand
import app.map.command.RemoveMarkerCommand
import app.map.command.RemovePolyLineCommand
import app.map.command.RemovePolygonCommand
import app.map.command.RemoveRouteCommand
import app.map.command.ScrollMapCommand
import app.map.command.SetMapPaddingCommand
import app.map.command.SetRotateGestureEnabledCommand
import app.map.command.ShowLocationIndicatorCommand
import app.map.command.ShowVehicleMarkersCommand
import app.map.command.UnlockMapCommand
import app.map.command.UpdateRouteCommand
import app.map.command.ZoomCameraCommand
import app.map.command.ZoomToBoundingBoxCommand
import app.map.model.AnchorPosition
import app.map.model.LatLng2 as LatLng
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.Padding
import app.map.model.ZoomInfo

/**
 * Holds no fields; whatever state or sequencing the commands need belongs to the receiver
 * MapModule.
 */
object MapCommands {
    @JvmStatic
    @JvmOverloads
    fun MapModule.addMarker(
        mapId: Int,
        markerTag: String,
        markerPosition: LatLng,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo = ZoomInfo(),
        markerText: MarkerLabel = MarkerLabel.NoLabel,
        markerIcon: MarkerIcon = MarkerIcon(),
        anchor: MarkerAnchorIcon = MarkerAnchorIcon(anchorAlignment = AnchorPosition.BOTTOM),
    ) {
        // The constructor takes label and icon before zoomInfo, unlike this function's own order,
        // so positional arguments must keep this mapping if either signature changes.
        executeCommand(
            AddMarkerCommand(
                mapId,
                markerTag,
                markerPosition,
                markerImage,
                markerText,
                markerIcon,
                zoomInfo,
                anchor,
            ),
        )
    }

    /**
     * Works like addMarker but takes no position; where the marker lands is decided by
     * AddMarkerOnCenterCommand. The anchor parameter is named markerAnchorIcon here, which matters
     * to Kotlin callers using named arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.addMarkerOnCenter(
        mapId: Int,
        markerTag: String,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo = ZoomInfo(),
        markerText: MarkerLabel = MarkerLabel.NoLabel,
        markerIcon: MarkerIcon = MarkerIcon(),
        markerAnchorIcon: MarkerAnchorIcon = MarkerAnchorIcon(anchorAlignment = AnchorPosition.BOTTOM),
    ) {
        executeCommand(
            AddMarkerOnCenterCommand(
                mapId,
                markerTag,
                markerImage,
                markerText,
                markerIcon,
                zoomInfo,
                markerAnchorIcon,
            ),
        )
    }

    /**
     * Has no label parameter, and its default anchor is CENTER rather than BOTTOM. Its three
     * defaults give four Java overloads.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.addVehicleMarker(
        mapId: Int,
        markerTag: String,
        markerPosition: LatLng,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo = ZoomInfo(),
        markerIcon: MarkerIcon = MarkerIcon(),
        anchor: MarkerAnchorIcon = MarkerAnchorIcon(anchorAlignment = AnchorPosition.CENTER),
    ) {
        // Here zoomInfo comes before markerIcon in the constructor, the reverse of
        // AddMarkerCommand.
        executeCommand(
            AddVehicleMarkerCommand(
                mapId,
                markerTag,
                markerPosition,
                markerImage,
                zoomInfo,
                markerIcon,
                anchor,
            ),
        )
    }

    /**
     * Every parameter is required, and the caller supplies both start and end positions. Duration
     * is a Long and the listener is the platform Animator.AnimatorListener, whereas the camera
     * functions take an Int duration and an AnimationListener.
     */
    @JvmStatic
    fun MapModule.animateMarkerToNewPosition(
        mapId: Int,
        tag: String,
        currentPosition: LatLng,
        newPosition: LatLng,
        duration: Long,
        listener: Animator.AnimatorListener,
    ) {
        executeCommand(
            AnimateMarkerPositionCommand(
                mapId,
                tag,
                currentPosition,
                newPosition,
                duration,
                listener,
            ),
        )
    }

    /**
     * Takes only the target rotation, with no starting value, unlike the position animation above.
     */
    @JvmStatic
    fun MapModule.animateMarkerToNewRotation(
        mapId: Int,
        markerTag: String,
        rotation: Float,
        duration: Long,
        listener: Animator.AnimatorListener,
    ) {
        executeCommand(
            AnimateMarkerRotationCommand(
                mapId,
                markerTag,
                rotation,
                duration,
                listener,
            ),
        )
    }

    /**
     * The defaults (null zoom, zero padding, tilt -1F, 250 duration, no listener) are forwarded as
     * they are; their meaning belongs to the command. Three required and five defaulted parameters
     * give six Java overloads.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.changeCenter(
        mapId: Int,
        latitude: Double,
        longitude: Double,
        zoom: Float? = null,
        padding: Padding = Padding.all(0),
        tilt: Float = -1F,
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        // Constructor order is tilt, duration, padding, zoom, listener, which differs from this
        // function's parameter order.
        executeCommand(
            AnimateCameraCommand(mapId, latitude, longitude, tilt, duration, padding, zoom, listener),
        )
    }

    /**
     * zoomInfo has no default, so only padding, duration and listener can be dropped, giving four
     * Java overloads. The max and min corners are passed through without any check of their order.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.changeCenterWithLatLngBounds(
        mapId: Int,
        maxLatLng: LatLng,
        minLatLng: LatLng,
        targetLatLng: LatLng,
        zoomInfo: ZoomInfo,
        padding: Padding = Padding.all(0),
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            ChangeCenterCommand(mapId, maxLatLng, minLatLng, targetLatLng, zoomInfo, padding, duration, listener),
        )
    }

    /**
     * Applies the value with no duration or listener. Unlike most functions here, the value comes
     * before markerTag.
     */
    @JvmStatic
    fun MapModule.changeMarkerAlpha(
        mapId: Int,
        alpha: Float,
        markerTag: String,
    ) {
        executeCommand(
            ChangeMarkerAlphaCommand(mapId, alpha, markerTag),
        )
    }

    /**
     * Same shape as changeMarkerAlpha: rotation first, then markerTag, with no animation
     * parameters.
     */
    @JvmStatic
    fun MapModule.changeMarkerRotation(
        mapId: Int,
        rotation: Float,
        markerTag: String,
    ) {
        executeCommand(
            ChangeMarkerRotationCommand(mapId, rotation, markerTag),
        )
    }

    @JvmStatic
    fun MapModule.changeTilt(
        mapId: Int,
        tilt: Float,
        padding: Padding = Padding.all(0),
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            AnimateCameraTiltCommand(mapId, tilt, duration, padding, listener),
        )
    }

    /**
     * Unlike changeCenter, zoom is required and speed replaces tilt, with default -1F. Four
     * required and four defaulted parameters give five Java overloads.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.changeZoomAnimated(
        mapId: Int,
        latitude: Double,
        longitude: Double,
        zoom: Float,
        padding: Padding = Padding.all(0),
        speed: Float = -1F,
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        // The constructor takes zoom, speed, duration, padding, listener, again differing from the
        // parameter order.
        executeCommand(
            AnimateCameraToCoordinatesCommand(mapId, latitude, longitude, zoom, speed, duration, padding, listener),
        )
    }

    /**
     * What gets cleared is decided by ClearMapCommand.
     */
    @JvmStatic
    fun MapModule.clearMap(mapId: Int) {
        executeCommand(
            ClearMapCommand(mapId),
        )
    }

    /**
     * Takes the same gatewayId string that was given to drawAreaGateway.
     */
    @JvmStatic
    fun MapModule.deleteAreaGateway(
        mapId: Int,
        gatewayId: String,
    ) {
        executeCommand(
            RemoveAreaGatewayCommand(mapId, gatewayId),
        )
    }

    /**
     * Both coordinate sets are nested lists of Double whose inner layout is left to the command;
     * nothing here checks their sizes.
     */
    @JvmStatic
    fun MapModule.drawAreaGateway(
        mapId: Int,
        gatewayId: String,
        areaCoordinates: List<List<Double>>,
        gatewayCoordinates: List<List<Double>>,
        theme: Int,
        smallCircleRadius: Int,
    ) {
        executeCommand(
            DrawAreaGatewayCommand(mapId, gatewayId, areaCoordinates, gatewayCoordinates, theme, smallCircleRadius),
        )
    }

    /**
     * Latitudes and longitudes come as two parallel lists; their lengths are not compared here.
     */
    @JvmStatic
    fun MapModule.drawPolyLine(
        mapId: Int,
        latitudes: List<Double>,
        longitudes: List<Double>,
        lineColor: Int,
        widthPx: Int,
        zIndex: Int,
    ) {
        executeCommand(
            DrawPolylineCommand(mapId, latitudes, longitudes, lineColor, widthPx, zIndex),
        )
    }

    /**
     * Takes no mapId, so the command gets only the polygonId to identify the shape. fillColor and
     * strokeColor may be null and are forwarded as null.
     */
    @JvmStatic
    fun MapModule.drawPolygon(
        latitudes: List<Double>,
        longitudes: List<Double>,
        polygonId: Int,
        fillColor: Int?,
        strokeColor: Int?,
        strokeWidth: Int,
        zIndex: Int,
    ) {
        executeCommand(
            DrawPolygonCommand(
                latitudes,
                longitudes,
                polygonId,
                fillColor,
                strokeColor,
                strokeWidth,
                zIndex,
            ),
        )
    }

    /**
     * Only widthPx has a default (1F), so Java gets two overloads. Width is a Float here but an
     * Int in drawPolyLine.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.drawRoute(
        mapId: Int,
        routeId: String,
        wayPoints: List<LatLng>,
        lineColor: Int,
        zIndex: Int,
        widthPx: Float = 1F,
    ) {
        executeCommand(
            DrawRouteCommand(mapId, routeId, wayPoints, lineColor, zIndex, widthPx),
        )
    }

    /**
     * One function covers both states, whereas locking uses a separate lockMap and unlockMap pair.
     */
    @JvmStatic
    fun MapModule.enableRotateGesture(
        mapId: Int,
        enabled: Boolean,
    ) {
        executeCommand(
            SetRotateGestureEnabledCommand(mapId, enabled),
        )
    }

    /**
     * Takes no duration or listener, so timing is fixed inside FadeInMarkerCommand.
     */
    @JvmStatic
    fun MapModule.fadeInMarker(
        mapId: Int,
        markerTag: String,
    ) {
        executeCommand(
            FadeInMarkerCommand(mapId, markerTag),
        )
    }

    /**
     * Counterpart of fadeInMarker, with the same two arguments.
     */
    @JvmStatic
    fun MapModule.fadeOutMarker(
        mapId: Int,
        markerTag: String,
    ) {
        executeCommand(
            FadeOutMarkerCommand(mapId, markerTag),
        )
    }

    /**
     * Paired with showTraffic, which builds EnableTrafficCommand.
     */
    @JvmStatic
    fun MapModule.hideTraffic(mapId: Int) {
        executeCommand(
            HideTrafficCommand(mapId),
        )
    }

    /**
     * Paired with showUserLocationIndicator.
     */
    @JvmStatic
    fun MapModule.hideUserLocationIndicator(mapId: Int) {
        executeCommand(
            HideLocationIndicatorCommand(mapId),
        )
    }

    /**
     * Paired with showVehicleMarkers; removeAllVehicles is a separate command.
     */
    @JvmStatic
    fun MapModule.hideVehicleMarkers(mapId: Int) {
        executeCommand(
            HideVehicleMarkersCommand(mapId),
        )
    }

    /**
     * Paired with unlockMap.
     */
    @JvmStatic
    fun MapModule.lockMap(mapId: Int) {
        executeCommand(
            LockMapCommand(mapId),
        )
    }

    /**
     * Its signature and defaults match changeCenter exactly, but it builds
     * AnimateCameraToPositionCommand, so the chosen command class is the only difference between
     * the two.
     */
    @JvmStatic
    @JvmOverloads
    fun MapModule.moveAnimated(
        mapId: Int,
        latitude: Double,
        longitude: Double,
        zoom: Float? = null,
        padding: Padding = Padding.all(0),
        tilt: Float = -1F,
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            AnimateCameraToPositionCommand(mapId, latitude, longitude, tilt, duration, padding, zoom, listener),
        )
    }

    /**
     * Builds a different command from hideVehicleMarkers.
     */
    @JvmStatic
    fun MapModule.removeAllVehicles(mapId: Int) {
        executeCommand(
            RemoveAllVehiclesCommand(mapId),
        )
    }

    /**
     * Markers are keyed by the String tag given when they were added.
     */
    @JvmStatic
    fun MapModule.removeMarker(
        mapId: Int,
        markerTag: String,
    ) {
        executeCommand(
            RemoveMarkerCommand(mapId, markerTag),
        )
    }

    /**
     * Polylines are keyed by an Int id.
     */
    @JvmStatic
    fun MapModule.removePolyLine(
        mapId: Int,
        polyLineId: Int,
    ) {
        executeCommand(
            RemovePolyLineCommand(mapId, polyLineId),
        )
    }

    /**
     * Polygons are keyed by the Int polygonId given to drawPolygon.
     */
    @JvmStatic
    fun MapModule.removePolygon(
        mapId: Int,
        polygonId: Int,
    ) {
        executeCommand(
            RemovePolygonCommand(mapId, polygonId),
        )
    }

    /**
     * Routes are keyed by the String routeId given to drawRoute.
     */
    @JvmStatic
    fun MapModule.removeRoute(
        mapId: Int,
        routeId: String,
    ) {
        executeCommand(
            RemoveRouteCommand(mapId, routeId),
        )
    }

    @JvmStatic
    fun MapModule.scrollMap(
        mapId: Int,
        distanceX: Float,
        distanceY: Float,
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            ScrollMapCommand(mapId, distanceX, distanceY, duration, listener),
        )
    }

    /**
     * Takes a duration but no listener, unlike the other camera functions.
     */
    @JvmStatic
    fun MapModule.setMapPadding(
        mapId: Int,
        padding: Padding,
        duration: Int = 250,
    ) {
        executeCommand(SetMapPaddingCommand(mapId, padding, duration))
    }

    @JvmStatic
    fun MapModule.setZoom(
        mapId: Int,
        zoom: Float,
        padding: Padding = Padding.all(0),
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            ZoomCameraCommand(mapId, zoom, duration, padding, listener),
        )
    }

    /**
     * Paired with hideTraffic.
     */
    @JvmStatic
    fun MapModule.showTraffic(mapId: Int) {
        executeCommand(
            EnableTrafficCommand(mapId),
        )
    }

    /**
     * Paired with hideUserLocationIndicator.
     */
    @JvmStatic
    fun MapModule.showUserLocationIndicator(mapId: Int) {
        executeCommand(
            ShowLocationIndicatorCommand(mapId),
        )
    }

    /**
     * Paired with hideVehicleMarkers.
     */
    @JvmStatic
    fun MapModule.showVehicleMarkers(mapId: Int) {
        executeCommand(
            ShowVehicleMarkersCommand(mapId),
        )
    }

    /**
     * Paired with lockMap.
     */
    @JvmStatic
    fun MapModule.unlockMap(mapId: Int) {
        executeCommand(
            UnlockMapCommand(mapId),
        )
    }

    /**
     * Takes only new waypoints for routeId; colour, zIndex and width are passed only in drawRoute.
     */
    @JvmStatic
    fun MapModule.updateRoute(
        mapId: Int,
        routeId: String,
        wayPoints: List<LatLng>,
    ) {
        executeCommand(
            UpdateRouteCommand(mapId, routeId, wayPoints),
        )
    }

    @JvmStatic
    fun MapModule.zoomToBoundingBox(
        mapId: Int,
        latitudes: List<Double>,
        longitudes: List<Double>,
        padding: Padding = Padding.all(0),
        duration: Int = 250,
        listener: AnimationListener? = null,
    ) {
        executeCommand(
            ZoomToBoundingBoxCommand(
                mapId,
                latitudes,
                longitudes,
                padding,
                duration,
                listener,
            ),
        )
    }
}
