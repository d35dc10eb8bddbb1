/*
 * Wraps the Google Maps MapView behind the MapView2 interface. onAttach asks for the map
 * asynchronously, then styles and configures it, sets up marker and pinch handling, and publishes
 * MapIsReady. Camera, padding, lock and shape calls act on the map once it exists. Camera moves
 * and clicks go back out through eventPublisher. Padding set before the map is ready is cached in
 * fields and applied during configuration. Touches pass through a hand-tracked pointer count that
 * switches map scrolling off while two or more fingers are down and scales zoom from the pinch
 * span.
 */
package cab.tallano.mapmodule.google.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import app.api.MapView2
import app.api.MarkerManager
import app.command.MapCommand.AnimationListener
import app.map.config.MapConfig2 as MapConfig
import app.map.config.MapStyle
import app.map.model.CameraPosition2
import app.map.model.LatLng2
import app.map.model.Padding
import app.marker.MapMarkerManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.util.concurrent.atomic.AtomicBoolean
import map.events.EventPublisher
import map.events.MapEvent

class GoogleMapView : MapView, MapView2 {
    private var map: GoogleMap? = null
    /**
     * Cached padding, written by setMapPadding and applied when configureMap runs, so padding set
     * before the map is ready is not lost.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    /**
     * Must be assigned before the map becomes ready, because configureMap and the camera listeners
     * publish through it.
     */
    override lateinit var eventPublisher: EventPublisher

    /**
     * Fingers currently down, kept by trackPointers. It decides between pinch handling and
     * restoring scrolling.
     */
    private var touchPointerCount: Int = 0
    private var scaleDetector: ScaleGestureDetector? = null
    private var markerManager: MarkerManager? = null
    /**
     * Read by loadMap, so it must be set before onAttach.
     */
    override lateinit var mapConfig: MapConfig

    /**
     * Shape handles keyed by caller id. Reusing an id replaces the stored handle, so only the
     * newest shape with that id can be removed by id.
     */
    private val polylines = SparseArrayCompat<Polyline>()
    private val polygons = SparseArrayCompat<Polygon>()

    /**
     * True when the latest camera move was started by a user gesture. It is copied into every
     * camera event payload.
     */
    private var cameraMoving = AtomicBoolean(false)
    /**
     * Remembered so that restoring scroll after a pinch does not undo a lock.
     */
    private var mapLocked = false

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The view id also serves as the map id in every published event.
     */
    override fun mapID(): Int {
        return id
    }

    private fun initScaleDetector() {
        scaleDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                // A value of -1 marks that no baseline span exists yet for the current gesture.
                private var previousSpan = -1f
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // The first scale event only records the baseline. Later events zoom by the
                    // change since the previous event, so zoom follows the fingers step by step
                    // and is not measured from where the gesture began.
                    if (previousSpan == -1f) {
                        previousSpan = detector.currentSpan
                    } else {
                        zoomBy(computeZoomDelta(previousSpan, detector.currentSpan))
                        previousSpan = detector.currentSpan
                    }
                    return false
                }

                // Resets the baseline so that a span left over from an earlier pinch is not
                // reused.
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    previousSpan = -1f
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    previousSpan = -1f
                }
            }
        )
    }

    /**
     * Zoom delta is log base 1.55 of the span ratio. Doubling the span from 100 to 200 px gives
     * ln2/ln1.55 ≈ 0.693/0.438 ≈ +1.58 levels, and halving it gives about −1.58.
     */
    private fun computeZoomDelta(previousSpan: Float, currentSpan: Float): Float {
        val factor = 1.55
        val deltaScale = currentSpan / previousSpan
        return (Math.log(deltaScale.toDouble()) / Math.log(factor)).toFloat()
    }

    private fun zoomBy(zoomDelta: Float) {
        map?.moveCamera(CameraUpdateFactory.zoomBy(zoomDelta))
    }

    // The map is only requested when the configured style is a raw resource style
    private fun loadMap() {
        val style = mapConfig.style
        // Other style kinds never request the map, so the view stays unconfigured for them.
        if (style is MapStyle.MapStyleResource) {
            getMapAsync { googleMap ->

                map = googleMap

                // A resource id of 0 means no custom style is applied.
                if (style.resource != 0) {
                    val mapStyleOptions: MapStyleOptions? = MapStyleOptions.loadRawResourceStyle(context, style.resource)
                    map?.setMapStyle(mapStyleOptions)
                }

                // The map is assigned first because configureMap reads the field. The scale
                // detector is created only here, so touch interception starts once the map exists.
                markerManager = MapMarkerManager(context, googleMap)
                initScaleDetector()
                configureMap()
            }
        }
    }

    override fun onAttach(bundle: Bundle?) {
        // getMapAsync returns at once and its callback runs later. The MapView lifecycle calls
        // that follow are what let the map load.
        loadMap()
        onCreate(bundle)
        onStart()
        onResume()
    }

    /**
     * Lifecycle steps run in the reverse order of onAttach.
     */
    override fun onDetach() {
        onPause()
        onStop()
        onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Pointer tracking and pinch handling only run once the map is ready. The event always
        // reaches the underlying MapView afterwards.
        scaleDetector?.let { _ ->
            event?.let { evt -> trackPointers(evt) }
            // With two or more fingers the map's own scrolling is turned off and the detector
            // drives zoom. Any other event schedules a check 200 ms later that turns scrolling
            // back on if at most one finger is still down.
            if (touchPointerCount > 1) {
                disableScroll()
                event?.let { ev -> scaleDetector?.onTouchEvent(ev) }
            } else {
                postDelayed({
                    resumeScrollIfIdle()
                }, 200)
            }
        }

        return super.dispatchTouchEvent(event)
    }

    private fun disableScroll() {
        map?.uiSettings?.isScrollGesturesEnabled = false
    }

    private fun enableScroll() {
        // Respects the lock, so ending a pinch on a locked map keeps scrolling off.
        map?.uiSettings?.isScrollGesturesEnabled = !mapLocked
    }

    private fun trackPointers(event: MotionEvent) {
        // ACTION_MASK strips the pointer index. For a two-finger pinch the count goes DOWN→1,
        // POINTER_DOWN→2, POINTER_UP→1, UP→0.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchPointerCount = 1
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                touchPointerCount++
            }
            MotionEvent.ACTION_POINTER_UP -> {
                touchPointerCount--
            }
            MotionEvent.ACTION_UP -> {
                touchPointerCount = 0
            }
        }
    }

    private fun resumeScrollIfIdle() {
        if (touchPointerCount <= 1) {
            enableScroll()
        }
    }

    private fun configureMap() {
        map?.let { googleMap ->
            googleMap.apply {
                // Rotation, tilt, the location button and zoom controls are off. Zoom is held
                // between levels 4 and 18.
                mapType = GoogleMap.MAP_TYPE_NORMAL
                uiSettings.isRotateGesturesEnabled = false
                uiSettings.isTiltGesturesEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isZoomControlsEnabled = false
                setPadding(0, 0, 0, 0)
                setMaxZoomPreference(18f)
                setMinZoomPreference(4f)
            }

            MapsInitializer.initialize(context)

            googleMap.setOnMarkerClickListener {
                consumeMarkerClick(it)
            }

            // Applies the cached padding, overriding the zero padding set just above.
            googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            googleMap.setOnCameraIdleListener(onCameraIdleListener)
            googleMap.setOnCameraMoveStartedListener(onCameraMoveStartedListener)
            googleMap.setOnMapClickListener(onMapClickListener)

            // Published last, after all listeners are installed, so receivers can use the map
            // right away.
            eventPublisher.publishEvent(MapEvent.MapIsReady(id))
        }
    }

    /**
     * Returning true tells the map the click was handled, which suppresses its default marker
     * behaviour.
     */
    fun consumeMarkerClick(marker: Marker): Boolean {
        return true
    }

    /**
     * Does nothing before the map is ready. Points are converted from LatLng2 and the shape is
     * kept under its id so it can be removed later.
     */
    override fun drawPolyLine(polyLineId: Int, latLongs: List<LatLng2>, color: Int, width: Int) {
        map?.let {
            val polyline = it.addPolyline(PolylineOptions().addAll(latLongs.map { latLng2 -> LatLng(latLng2.lat, latLng2.lng) }))
            polylines.put(polyLineId, polyline)
            polyline.tag = polyLineId
            polyline.color = color
            polyline.width = width.toFloat()
        }
    }

    override fun drawPolygon(polygonId: Int, latLngs: List<LatLng2>, fillColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        map?.let { googleMap ->
            val polyline = googleMap.addPolygon(PolygonOptions().addAll(latLngs.map { LatLng(it.lat, it.lng) }))
            polygons.put(polygonId, polyline)
            polyline.tag = polygonId
            polyline.fillColor = fillColor
            // With no stroke colour the outline is transparent. With a colour but no width, the
            // width is 0.
            strokeColor?.let {
                polyline.strokeColor = it
                polyline.strokeWidth = strokeWidth?.toFloat() ?: 0f
            } ?: run {
                polyline.strokeColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Unknown ids are ignored. The handle is dropped from the array and the shape is removed from
     * the map.
     */
    override fun removePolygon(polygonId: Int) {
        val polygon = polygons.get(polygonId)
        polygon?.let {
            polygons.remove(polygonId)
            it.remove()
        }
    }

    override fun removePolyLine(polyLineId: Int) {
        val polyline = polylines.get(polyLineId)
        polyline?.let {
            polylines.remove(polyLineId)
            it.remove()
        }
    }

    /**
     * dx and dy are screen pixels, as CameraUpdateFactory.scrollBy takes them.
     */
    override fun scrollMap(dx: Float, dy: Float, duration: Int, listener: AnimationListener?) {
        val cu = CameraUpdateFactory.scrollBy(dx, dy)
        map?.animateCamera(cu, duration, ScrollAnimationCallbackAdapter(listener))
    }

    override fun animateCameraWithNewPosition(
        newCameraPosition: CameraPosition2,
        duration: Int,
        padding: Padding,
        listener: AnimationListener?
    ) {
        val cameraPositionBuilder = CameraPosition.builder()

        // A value of −1 for tilt or zoom means that field is left unset on the builder. The target
        // is always set.
        if (newCameraPosition.tilt != -1.0f) {
            cameraPositionBuilder.tilt(newCameraPosition.tilt)
        }

        if (newCameraPosition.zoom != -1f) {
            cameraPositionBuilder.zoom(newCameraPosition.zoom)
        }

        val googleCameraPosition = cameraPositionBuilder.target(
            LatLng(
                newCameraPosition.lat,
                newCameraPosition.lng
            )
        ).build()
        var cu = CameraUpdateFactory.newCameraPosition(googleCameraPosition)
        map?.animateCamera(cu, duration, AnimationCallbackAdapter(listener))
    }

    override fun zoomToBoundingBox(
        mapId: Int,
        boundsLatLongs: List<LatLng2>,
        padding: Padding,
        duration: Int,
        listener: AnimationListener?
    ) {
        // LatLngBounds.Builder.build throws IllegalStateException for an empty list. The catch
        // reports that case to the listener as a cancel.
        try {
            val latLngBoundsBuilder = LatLngBounds.Builder()

            for (mapInterface in boundsLatLongs) {
                latLngBoundsBuilder.include(LatLng(mapInterface.lat, mapInterface.lng))
            }

            // Bounds padding is 0 because the caller's padding is set on the map instead. That map
            // padding is not copied into the cached fields.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 0)
            map?.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            map?.animateCamera(cameraUpdate, duration, ZoomAnimationCallbackAdapter(listener, this, mapId))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            listener?.onAnimationCancel()
        }
    }

    override fun setMapPadding(padding: Padding, duration: Int) {
        paddingLeft = padding.left
        paddingTop = padding.top
        paddingRight = padding.right
        paddingBottom = padding.bottom

        // duration is not used. Padding is applied at once when the map exists.
        map?.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    override fun setRotateGestureEnabled(enabled: Boolean) {
        map?.uiSettings?.isRotateGesturesEnabled = enabled
    }

    /**
     * Returns null until the map is ready.
     */
    override fun currentCameraPosition(): CameraPosition2? {
        map?.let {
            it.cameraPosition?.let { cameraPosition ->
                return CameraPosition2.builder()
                    .tilt(cameraPosition.tilt)
                    .zoom(cameraPosition.zoom)
                    .target(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    .build()
            }
        }
        return null
    }

    override fun markerManager(): MarkerManager? {
        return markerManager
    }

    @SuppressLint("MissingPermission")
    override fun setLocationIndicatorVisible(visible: Boolean) {
        // Turning the indicator on needs fine or coarse location permission and silently does
        // nothing without either. Turning it off is always attempted.
        if (visible && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        try {
            map?.isMyLocationEnabled = visible
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clear() {
        // Empties the marker manager's cache and removes every overlay from the map.
        markerManager?.clearCache()
        map?.clear()
    }

    override fun setTrafficEnabled(isEnabled: Boolean) {
        val googleMap = map
        googleMap?.isTrafficEnabled = isEnabled
    }

    /**
     * Blocks scroll and zoom gestures. The flag is kept for enableScroll.
     */
    override fun setMapLocked(locked: Boolean) {
        mapLocked = locked
        map?.uiSettings?.isScrollGesturesEnabled = !locked
        map?.uiSettings?.isZoomGesturesEnabled = !locked
    }

    /**
     * Only the id-to-shape arrays are cleared here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        polygons.clear()
        polylines.clear()
    }

    /*****************************************
     * Listeners
     *****************************************/


    private val onCameraIdleListener = GoogleMap.OnCameraIdleListener {
        // Both events below carry the same resting position and the gesture flag from the last
        // move start. Markers are then shown or hidden for the final zoom.
        if (map == null) {
            return@OnCameraIdleListener
        }
        val cameraPosition = map!!.cameraPosition

        eventPublisher.publishEvent(
            MapEvent.CameraCenterChangeFinished(
                id,
                MapEvent.CameraPayLoad(
                    LatLng2(cameraPosition.target.latitude, cameraPosition.target.longitude),
                    cameraPosition.zoom.toDouble(),
                    cameraMoving.get()
                )
            )
        )

        val currentPosition: CameraPosition = map!!.cameraPosition

        eventPublisher.publishEvent(
            MapEvent.CameraCenterChanging(
                id,
                MapEvent.CameraPayLoad(
                    LatLng2(cameraPosition.target.latitude, cameraPosition.target.longitude),
                    cameraPosition.zoom.toDouble(),
                    cameraMoving.get()
                )
            )
        )

        markerManager?.showHideMarkersWithMinimumZoom(currentPosition.zoom)
    }

    /**
     * This listener is installed only after the map is assigned, so the non-null assertion holds.
     * Moves caused by the API or by animations set the flag to false.
     */
    private val onCameraMoveStartedListener = GoogleMap.OnCameraMoveStartedListener { reason ->
        cameraMoving.set(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)

        val cameraPosition = map!!.cameraPosition
        val target = cameraPosition.target
        eventPublisher.publishEvent(
            MapEvent.CameraCenterChangeStarted(
                id,
                MapEvent.CameraPayLoad(
                    LatLng2(target.latitude, target.longitude),
                    cameraPosition.zoom.toDouble(),
                    cameraMoving.get()
                )
            )
        )
    }

    private val onMapClickListener = GoogleMap.OnMapClickListener { latLng -> onMapClicked(latLng) }

    private fun onMapClicked(latLng: LatLng) {
        eventPublisher.publishEvent(MapEvent.MapClicked(id, LatLng2(latLng.latitude, latLng.longitude)))
    }

    /**
     * Maps the Google animation callbacks onto the module's listener. The listener may be null.
     */
    private class AnimationCallbackAdapter(private val listener: AnimationListener?) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            listener?.onAnimationEnd()
        }

        override fun onCancel() {
            listener?.onAnimationCancel()
        }
    }

    private class ZoomAnimationCallbackAdapter(
        private val listener: AnimationListener?,
        private val view: GoogleMapView,
        private val mapId: Int
    ) : GoogleMap.CancelableCallback {
        /**
         * Also reports where the camera settled, with the moving flag set to false. If no camera
         * position is available, it falls back to 0,0 and zoom −1.
         */
        override fun onFinish() {
            listener?.onAnimationEnd()
            val cameraPosition: CameraPosition? = view.map?.cameraPosition
            view.eventPublisher.publishEvent(
                MapEvent.CameraCenterChangeFinished(
                    mapId,
                    MapEvent.CameraPayLoad(
                        LatLng2(cameraPosition?.target?.latitude ?: 0.0, cameraPosition?.target?.longitude ?: 0.0),
                        (cameraPosition?.zoom ?: -1.0f).toDouble(),
                        false
                    )
                )
            )
        }

        override fun onCancel() {
            listener?.onAnimationCancel()
        }
    }

    /**
     * Behaves the same as AnimationCallbackAdapter and is used only for scrollMap.
     */
    private class ScrollAnimationCallbackAdapter(private val listener: AnimationListener?) : GoogleMap.CancelableCallback {

        override fun onFinish() {
            listener?.onAnimationEnd()
        }

        override fun onCancel() {
            listener?.onAnimationCancel()
        }
    }
}
