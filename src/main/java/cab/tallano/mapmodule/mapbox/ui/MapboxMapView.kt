/*
 * Wraps the Mapbox map view behind the app's map interfaces, turning their commands into animated
 * camera moves, style overlays and gesture settings, and its gestures back into published map
 * events. onAttach creates the marker manager, loads a URL style first if one is configured, and
 * then runs initMap once. initMap sets up the map and subscribes to the camera streams, and
 * onDetachedFromWindow undoes that wiring. dispatchTouchEvent and the double-tap listener switch
 * scrolling off and pin the zoom focal point to the view centre during multi-finger and quick-zoom
 * gestures. mapLocked decides whether scrolling comes back when the touch ends.
 */
package cab.tallano.mapmodule.mapbox.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import map.animation.MapAnimations
import app.api.MapView2
import app.api.MarkerManager
import camera.CameraGestureSource
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import app.command.MapCommand
import app.map.config.MapConfig2
import app.map.config.MapStyle
import camera.gestures.CameraGestureController
import map.events.EventPublisher
import map.events.MapEvent
import io.reactivex.disposables.Disposable
import app.mapping.toEdgeInset
import app.mapping.toPoint
import app.marker2.MarkerManager as MapboxMarkerManager
import app.map.model.CameraPosition2
import app.map.model.LatLng2
import app.map.model.Padding
import app.map.model.ZoomInfo
import app.map.overlay.addPolyline
import app.map.overlay.addRoute
import app.map.overlay.removePolyline
import app.map.overlay.removePolylines
import app.map.overlay.removeRoute
import app.map.overlay.removeRoutes
import app.map.overlay.updateRoute
import app.map.overlay.addAreaGateway
import app.map.overlay.addPolygon
import app.map.overlay.removeAreaGateway
import app.map.overlay.removeAreaGateways
import app.map.overlay.removePolygon
import app.map.overlay.removePolygons
import res.R
import touch.DoubleTapListener
import android.view.GestureDetector.SimpleOnGestureListener as SimpleGestureListener

class MapboxMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    MapView(context, attrs, defStyleAttr),
    MapView2,
    MapView2.AreaGateway,
    CameraGestureSource.CameraStateProvider {

    /**
     * The four subscriptions are set in subscribeCameraEvents and disposed and nulled in
     * unsubscribeCameraEvents, so a later attach starts again with no handles.
     */
    private var centerStartedSubscription: Disposable? = null
    private var centerChangingSubscription: Disposable? = null
    private var centerFinishedSubscription: Disposable? = null
    private var zoomChangingSubscription: Disposable? = null
    /**
     * Must be assigned before onAttach, because initMap, the click listeners and the camera
     * subscriptions all publish through it, and reading it unset throws.
     */
    override lateinit var eventPublisher: EventPublisher
    private var markers: MarkerManager? = null
    /**
     * Guards initMap so listeners are registered only once per attach; onDetach clears it so the
     * next attach sets the map up again.
     */
    private var mapInitialized = false
    /**
     * Kept apart from the gesture settings because enableScroll reads it: a finished pinch must
     * not turn scrolling back on while the map is locked.
     */
    private var mapLocked = false
    /**
     * Supplies the style choice, the area gateway minimum zooms and the traffic layer prefix, so
     * it must be set before onAttach and before any of those calls.
     */
    override lateinit var mapConfig: MapConfig2
    /**
     * Lazy, so the controller is built on first use rather than while the view is still being
     * constructed, and it receives this view.
     */
    private val cameraMapEventsDetectorLazy: Lazy<CameraGestureSource> = lazy {
        CameraGestureController(context, this)
    }
    private val cameraMapEventsDetector: CameraGestureSource
        get() = cameraMapEventsDetectorLazy.value

    /**
     * Used only to catch a double-tap that turns into a drag; onTouchEvent is fed from
     * dispatchTouchEvent.
     */
    private val gestureDetector =
        GestureDetectorCompat(
            context,
            SimpleGestureListener(),
        ).apply {
            setOnDoubleTapListener(
                object : DoubleTapListener {
                    override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
                        // A move during a double-tap is a one-finger quick zoom, so panning is
                        // stopped and the zoom is kept on the screen centre. dispatchTouchEvent
                        // restores both on ACTION_UP or ACTION_CANCEL.
                        when (event?.action) {
                            MotionEvent.ACTION_MOVE -> {
                                disableScroll()
                                setFocalPointToCenter()
                            }
                        }
                        // Returning false leaves the event unconsumed, so Mapbox still runs its
                        // own double-tap handling.
                        return false
                    }
                },
            )
        }

    init {
        contentDescription = context.getString(R.string.map_view_content_description)
    }

    override fun animateCameraWithNewPosition(
        cameraPosition: CameraPosition2,
        duration: Int,
        padding: Padding,
        animationListener: MapCommand.AnimationListener?,
    ) {
        // Centre and padding are always applied, while tilt and zoom are applied only when they
        // are not the -1 sentinel. For example, tilt -1 with zoom 15 changes the zoom and keeps
        // the current pitch.
        val cameraBuilder = CameraOptions.Builder()
            .center(cameraPosition.toPoint())
            .padding(padding.toEdgeInset())
        if (cameraPosition.tilt != -1f) {
            cameraBuilder.pitch(cameraPosition.tilt.toDouble())
        }
        if (cameraPosition.zoom != -1f) {
            cameraBuilder.zoom(cameraPosition.zoom.toDouble())
        }
        // Passing the gesture controller's API move listener lets camera moves made in code be
        // told apart from user gestures in the published events.
        mapboxMap.easeTo(
            cameraBuilder.build(),
            MapAnimations.createMapAnimationOptions(
                duration,
                cameraMapEventsDetector.onApiMoveListener,
                animationListener,
            ),
        )
    }

    override fun changeCenterWithLatLngBounds(
        maxLatLng: LatLng2,
        minLatLng: LatLng2,
        targetLatLng: LatLng2,
        zoomInfo: ZoomInfo,
        padding: Padding,
        duration: Int,
        animationListener: MapCommand.AnimationListener?,
    ) {
        // The two corner points become a polygon ring, and Mapbox computes the camera that fits
        // it. Only the zoom of that fit is kept; the centre is then replaced by targetLatLng.
        val list: MutableList<Point> = mutableListOf()
        list.add(maxLatLng.toPoint())
        list.add(minLatLng.toPoint())
        val bounds = Polygon.fromLngLats(listOf(list))
        val startPos = mapboxMap.cameraForGeometry(bounds)
        // The fitted zoom is clamped to the caller's range. For example, a fit at zoom 19 with a
        // range of 10 to 17 gives 17.
        val maxZoomAllowed = startPos.zoom?.coerceIn(zoomInfo.minZoomLevel, zoomInfo.maxZoomLevel)

        val endPos =
            startPos.toBuilder()
                .zoom(maxZoomAllowed)
                .center(targetLatLng.toPoint())
                .padding(padding.toEdgeInset())
                .build()

        mapboxMap.easeTo(
            endPos,
            MapAnimations.createMapAnimationOptions(
                duration,
                cameraMapEventsDetector.onApiMoveListener,
                animationListener,
            ),
        )
    }

    /**
     * The marker cache is cleared even when no style is loaded yet. The overlay removals need a
     * style, so they are skipped in that case.
     */
    override fun clear() {
        markers?.clearCache()
        val style = mapboxMap.style ?: return
        style.removeRoutes()
        style.removeAreaGateways()
        style.removePolygons()
        style.removePolylines()
    }

    /**
     * Reads pitch, zoom and centre straight from the live camera state, so during an animation it
     * returns the in-between position.
     */
    override fun currentCameraPosition(): CameraPosition2 {
        val cameraState = mapboxMap.cameraState
        return CameraPosition2.builder()
            .tilt(cameraState.pitch.toFloat())
            .zoom(cameraState.zoom.toFloat())
            .target(
                cameraState.center.latitude(),
                cameraState.center.longitude(),
            )
            .build()
    }

    /**
     * This view id is also the id carried by every MapEvent the view publishes.
     */
    override fun mapID(): Int {
        return id
    }

    /**
     * Only resets the init guard. The listeners are removed in onDetachedFromWindow.
     */
    override fun onDetach() {
        mapInitialized = false
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun provideCameraState(): CameraState = mapboxMap.cameraState

    override fun removePolyLine(polylineId: Int) {
        val style = mapboxMap.style ?: return
        style.removePolyline(polylineId.toString())
    }

    override fun scrollMap(
        deltaX: Float,
        deltaY: Float,
        duration: Int,
        animationListener: MapCommand.AnimationListener?,
    ) {
        // The screen deltas are divided by this number and added to the centre as degrees. For
        // example, deltaX 500 moves the longitude by 0.005 degrees and deltaY 500 moves the
        // latitude north by 0.005 degrees. The result is not clamped or wrapped.
        val additionalUnitDistance = 100000

        fun transformIntoNewPoint(currentPosition: Point): Point {
            val newLongitude = currentPosition.longitude() + (deltaX / additionalUnitDistance)
            val newLatitude = currentPosition.latitude() + (deltaY / additionalUnitDistance)
            return Point.fromLngLat(newLongitude, newLatitude)
        }

        val center =
            transformIntoNewPoint(mapboxMap.cameraState.center)

        val position =
            CameraOptions.Builder()
                .center(center)
                .build()
        mapboxMap.easeTo(
            position,
            MapAnimations.createMapAnimationOptions(
                duration,
                cameraMapEventsDetector.onApiMoveListener,
                animationListener,
            ),
        )
    }

    @SuppressLint("MissingPermission")
    override fun setLocationIndicatorVisible(visible: Boolean) {
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        // Hiding is always applied. Showing is applied only if fine or coarse location permission
        // is not denied; otherwise the call does nothing. Both location component plugins are
        // switched together.
        if (!visible ||
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED ||
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
        ) {
            location.enabled = visible
            location2.enabled = visible
        }
    }

    override fun setMapLocked(locked: Boolean) {
        // Stored so enableScroll keeps scrolling off after a multi-touch ends. Rotation and pitch
        // are not changed here.
        mapLocked = locked
        gestures.apply {
            scrollEnabled = !locked
            quickZoomEnabled = !locked
            pinchToZoomEnabled = !locked
            doubleTapToZoomInEnabled = !locked
            doubleTouchToZoomOutEnabled = !locked
        }
    }

    override fun setMapPadding(
        padding: Padding,
        duration: Int,
    ) {
        // Only the padding is set, so the centre and zoom stay as they are while the viewport
        // insets animate. No animation listener is passed.
        val position =
            CameraOptions.Builder()
                .padding(padding.toEdgeInset())
                .build()
        mapboxMap.easeTo(
            position,
            MapAnimations.createMapAnimationOptions(
                duration,
                cameraMapEventsDetector.onApiMoveListener,
            ),
        )
    }

    override fun setRotateGestureEnabled(enabled: Boolean) {
        gestures.rotateEnabled = enabled
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        setTrafficLayerVisibility(enabled)
    }

    override fun zoomToBoundingBox(
        unusedInt: Int,
        boundsLatLongs: List<LatLng2>,
        padding: Padding,
        duration: Int,
        animationListener: MapCommand.AnimationListener?,
    ) {
        // Mapbox fits the camera around all the given points inside the padding. The first Int
        // argument is not read.
        val path = boundsLatLongs.map { it.toPoint() }
        val padding = padding.toEdgeInset()
        val cameraOptions =
            mapboxMap.cameraForCoordinates(
                path,
                padding,
            )
        mapboxMap.easeTo(
            cameraOptions,
            MapAnimations.createMapAnimationOptions(
                duration,
                cameraMapEventsDetector.onApiMoveListener,
                animationListener,
            ),
        )
    }

    override fun drawAreaGateway(
        gatewayId: String,
        areaCoordinates: List<LatLng2>,
        gatewayCoordinates: List<LatLng2>,
        areaColor: Int,
        areaBorderColor: Int,
        areaBorderWidth: Int,
        gatewayColor: Int,
        gatewayBorderColor: Int,
        gatewayBorderWidth: Int,
        gatewayOpacity: Int,
    ) {
        // Like every overlay method here, this returns silently if the style has not loaded. The
        // minimum zooms come from mapConfig, not from the caller, and the arguments are
        // positional, so their order must match addAreaGateway.
        val style = mapboxMap.style ?: return
        style.addAreaGateway(
            gatewayId,
            areaCoordinates,
            gatewayCoordinates,
            mapConfig.areaGatewayConfig.areaMinZoom,
            mapConfig.areaGatewayConfig.gatewayMinZoom,
            areaColor,
            -1,
            areaBorderWidth,
            areaBorderColor,
            gatewayColor,
            gatewayBorderWidth,
            -1,
            areaBorderColor,
            gatewayBorderColor,
            gatewayOpacity,
            -1,
        )
    }

    override fun removeAreaGateway(gatewayId: String) {
        val style = mapboxMap.style ?: return
        style.removeAreaGateway(gatewayId)
    }

    /**
     * Nothing is drawn if the style is not loaded yet, and the call is not queued for later.
     */
    override fun drawRoute(routeId: String, wayPoints: List<LatLng2>, colorRes: Int, strokeWidth: Int, alpha: Float) {
        val style = mapboxMap.style ?: return
        style.addRoute(
            routeId,
            wayPoints,
            colorRes,
            strokeWidth,
            alpha,
        )
    }

    override fun updateRoute(routeId: String, wayPoints: List<LatLng2>) {
        val style = mapboxMap.style ?: return
        style.updateRoute(
            routeId,
            wayPoints,
        )
    }

    override fun removeRoute(routeId: String) {
        val style = mapboxMap.style ?: return
        style.removeRoute(
            routeId,
        )
    }

    /**
     * Converts the tapped point to LatLng2 and publishes it with the view id. Returning true marks
     * the click as handled.
     */
    private val mapClickListener: OnMapClickListener =
        OnMapClickListener { point ->
            eventPublisher.publishEvent(
                MapEvent.MapClicked(id, LatLng2(point.latitude(), point.longitude())),
            )
            return@OnMapClickListener true
        }

    private val mapLongClickListener =
        OnMapLongClickListener { point ->
            val latLng = LatLng2(point.latitude(), point.longitude())
            eventPublisher.publishEvent(MapEvent.MapLongClicked(id, latLng))
            true
        }

    /**
     * The steps run only on the first call after attach. They turn off the logo, attribution,
     * scale bar, rotation and pitch, and limit zoom to 4 to 18. MapIsReady is published last,
     * after the listeners and subscriptions are in place.
     */
    private fun initMap() {
        if (mapInitialized.not()) {
            mapInitialized = true
            logo.enabled = false
            attribution.enabled = false
            scalebar.enabled = false
            gestures.rotateEnabled = false
            gestures.pitchEnabled = false
            val map = mapboxMap
            val cameraBoundsOptions = CameraBoundsOptions.Builder().maxZoom(18.0).minZoom(4.0).build()
            map.setBounds(cameraBoundsOptions)
            map.cameraAnimationsPlugin {
                // The same controller receives user move events and camera animation lifecycle
                // events, so it can report the cause of each camera change.
                map.addOnMoveListener(cameraMapEventsDetector.onMoveListener)
                addCameraAnimationsLifecycleListener(cameraMapEventsDetector.cameraAnimationsLifecycleListener)
            }
            map.addOnMapClickListener(mapClickListener)
            map.addOnMapLongClickListener(mapLongClickListener)
            subscribeCameraEvents()
            eventPublisher.publishEvent(MapEvent.MapIsReady(id))
        }
    }

    override fun onAttach(appCompatActivity: Bundle?) {
        val map = mapboxMap
        // A new marker manager is created on every attach and replaces any earlier one.
        markers = MapboxMarkerManager(context, map)

        // With a URL style, initMap waits until the style has loaded, so overlays and traffic
        // layers can find it. Any other style kind starts the map at once.
        when (val style = mapConfig.style) {
            is MapStyle.UrlStyle -> {
                map.loadStyleUri(style.url) {
                    initMap()
                }
            }
            else -> {
                initMap()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Both detectors see every event before Mapbox does, and the return value comes from
        // super, so this override never consumes touches itself.
        cameraMapEventsDetector.dispatchTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // With two or more pointers, panning stops and the focal point is pinned to the centre, so
        // a pinch zooms around the view centre and not the fingers. Lifting the last finger or
        // cancelling restores scrolling, unless the map is locked, and clears the focal point.
        if (ev.pointerCount > 1) {
            disableScroll()
            setFocalPointToCenter()
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            enableScroll()
            clearFocalPoint()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reverses the wiring done in initMap and disposes the camera subscriptions. mapInitialized is
     * left as it is; onDetach resets it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mapboxMap.cameraAnimationsPlugin {
            mapboxMap.removeOnMoveListener(cameraMapEventsDetector.onMoveListener)
            removeCameraAnimationsLifecycleListener(cameraMapEventsDetector.cameraAnimationsLifecycleListener)
        }
        mapboxMap.removeOnMapLongClickListener(mapLongClickListener)
        mapboxMap.removeOnMapClickListener(mapClickListener)
        unsubscribeCameraEvents()
    }

    private fun subscribeCameraEvents() {
        // Each controller stream is forwarded as a MapEvent tagged with this view's id and
        // carrying the cause reported by the stream.
        centerStartedSubscription =
            cameraMapEventsDetector.onCenterChangeStarted.subscribe { cause ->
                eventPublisher.publishEvent(MapEvent.CameraCenterChangeStarted(id, cause))
            }
        centerChangingSubscription =
            cameraMapEventsDetector.onCenterChanging.subscribe { cause ->
                eventPublisher.publishEvent(MapEvent.CameraCenterChanging(id, cause))
            }
        centerFinishedSubscription =
            cameraMapEventsDetector.onCenterChangeFinished.subscribe { cause ->
                eventPublisher.publishEvent(MapEvent.CameraCenterChangeFinished(id, cause))
            }
        zoomChangingSubscription =
            cameraMapEventsDetector.onZoomChanging.subscribe { cause ->
                eventPublisher.publishEvent(MapEvent.CameraZoomChanging(id, cause))
            }
    }

    private fun unsubscribeCameraEvents() {
        centerStartedSubscription?.dispose()
        centerStartedSubscription = null
        centerChangingSubscription?.dispose()
        centerChangingSubscription = null
        centerFinishedSubscription?.dispose()
        centerFinishedSubscription = null
        zoomChangingSubscription?.dispose()
        zoomChangingSubscription = null
    }

    /**
     * Returns null until onAttach has run.
     */
    override fun markerManager() = markers

    /**
     * The Int id becomes a string layer id, and the same string must be passed to removePolygon.
     */
    override fun drawPolygon(polygonId: Int, latLngs: List<LatLng2>, strokeWidth: Int, fillColor: Int?, strokeColor: Int?) {
        val style = mapboxMap.style ?: return
        style.addPolygon(
            polygonId.toString(),
            latLngs,
            strokeWidth,
            fillColor,
            strokeColor,
        )
    }

    override fun removePolygon(polygonId: Int) {
        val style = mapboxMap.style ?: return
        style.removePolygon(polygonId.toString())
    }

    private fun clearFocalPoint() {
        gestures.updateSettings { focalPoint = null }
    }

    private fun setFocalPointToCenter() {
        gestures.updateSettings {
            // The centre is taken from the measured size, so it is (0,0) before the first layout.
            focalPoint =
                ScreenCoordinate(measuredWidth / 2.0, measuredHeight / 2.0)
        }
    }

    private fun disableScroll() {
        gestures.updateSettings { scrollEnabled = false }
    }

    private fun enableScroll() {
        // Restores scrolling only if the map is not locked, so a gesture ending never overrides
        // setMapLocked.
        gestures.updateSettings { scrollEnabled = !mapLocked }
    }

    private fun setTrafficLayerVisibility(visibility: Boolean) {
        // getStyle runs the block once a style is available. Every layer whose id starts with the
        // configured prefix is shown or hidden; the others stay as they are.
        mapboxMap.getStyle {
            it.styleLayers.filter { styleLayer ->
                styleLayer.id.startsWith(mapConfig.trafficLayerConfig.prefix)
            }.forEach { styleLayer ->
                // Qualified: inside a View, a bare `Visibility` names View's own nested annotation.
                if (visibility) {
                    it.getLayer(
                        styleLayer.id,
                    )?.visibility(com.mapbox.maps.extension.style.layers.properties.generated.Visibility.VISIBLE)
                } else {
                    it.getLayer(
                        styleLayer.id,
                    )?.visibility(com.mapbox.maps.extension.style.layers.properties.generated.Visibility.NONE)
                }
            }
        }
    }

    override fun drawPolyLine(
        polylineId: Int,
        latLongs: List<LatLng2>,
        strokeColor: Int,
        strokeWidth: Int,
    ) {
        // The Int id is turned into the string used by removePolyLine; nothing is drawn if the
        // style has not loaded.
        val style = mapboxMap.style ?: return
        style.addPolyline(
            polylineId.toString(),
            latLongs,
            strokeColor,
            strokeWidth,
        )
    }
}
