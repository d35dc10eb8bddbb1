/*
 * Keeps markers on a Mapbox style, each made of a GeoJSON source, an image and a symbol layer that
 * all use the marker tag as id. Adding creates the three on first use; later calls with the same
 * tag find the layer and only refresh the source data and layer properties. Tags are kept in two
 * lists, plain markers and vehicles, which drive clearing, zoom hiding and vehicle removal.
 * Position and rotation animators are stored per tag, so a new one cancels the old, and removal
 * cancels both before deleting style objects. Most calls do nothing while map.style is null.
 */
package app.marker2

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import app.api.MarkerManager as Markers
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.ZoomInfo
import app.map.model.toBitmap
import app.mapping.IconAnchorMapper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource

class MarkerManager(private val context: Context, private val map: MapboxMap) : Markers {

    /**
     * Tags from addMarker, appended only when the layer is first created, so repeat calls do not
     * duplicate a tag.
     */
    private val markerTags = mutableListOf<String>()
    /**
     * Tags from addVehicleMarker; only these are affected by removeAllVehicles and
     * setVehicleMarkersVisible.
     */
    private val vehicleTags = mutableListOf<String>()

    /**
     * At most one position animator per tag; a new animation replaces the entry and only
     * cancelAnimations removes it.
     */
    private val positionAnimators = mutableMapOf<String, ValueAnimator>()
    private val rotationAnimators = mutableMapOf<String, ValueAnimator>()

    override fun addMarker(
        markerTag: String,
        markerPosition: LatLng2,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo,
        markerText: MarkerLabel,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon,
    ) {
        val featureCollection = toFeatureCollection(markerPosition)
        val style = map.style ?: return

        // A symbol layer with this id means the marker already exists, so its source gets the new
        // point and its layer properties are rewritten; the image is kept, since addOrUpdateSource
        // adds one only for a new source.
        if (hasLayer(markerTag)) {
            addOrUpdateSource(markerTag, featureCollection, markerImage)
            updateMarkerLayer(markerTag, markerIcon, zoomInfo, markerText, markerAnchorIcon)
        } else {
            val layer = SymbolLayerFactory.of(
                markerTag = markerTag,
                markerText = markerText,
                markerIcon = markerIcon,
                zoomInfo = zoomInfo,
                markerAnchorIcon = markerAnchorIcon
            )
            // The source and image are added before the layer, whose sourceId and iconImage both
            // name markerTag.
            addOrUpdateSource(markerTag, featureCollection, markerImage)
            style.addLayer(layer)
            markerTags += markerTag
        }
    }

    override fun addMarkerOnCenter(
        markerTag: String,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo,
        markerText: MarkerLabel,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon
    ) {
        // The camera centre is read once, so the marker stays put when the camera later moves.
        val initialLocation = map.cameraState.center
        val markerPosition = LatLng2(initialLocation.latitude(), initialLocation.longitude())
        addMarker(
            markerTag = markerTag,
            markerPosition = markerPosition,
            markerImage = markerImage,
            zoomInfo = zoomInfo,
            markerText = markerText,
            markerIcon = markerIcon,
            markerAnchorIcon = markerAnchorIcon
        )
    }

    override fun addVehicleMarker(
        markerTag: String,
        markerPosition: LatLng2,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon,
    ) {
        val featureCollection = toFeatureCollection(markerPosition)

        val style = map.style ?: return
        if (hasLayer(markerTag)) {
            addOrUpdateSource(markerTag, featureCollection, markerImage)
            // Unlike updateMarkerLayer, this leaves anchor and minimum zoom as they were, so
            // zoomInfo and markerAnchorIcon only count when the layer is first created.
            updateVehicleLayer(markerTag, markerIcon)
        } else {
            val layer = SymbolLayerFactory.of(
                markerTag = markerTag,
                markerText = MarkerLabel.NoLabel,
                markerIcon = markerIcon,
                zoomInfo = zoomInfo,
                markerAnchorIcon = markerAnchorIcon
            )
            addOrUpdateSource(markerTag, featureCollection, markerImage)
            style.addLayer(layer)
            vehicleTags += markerTag
        }
    }

    override fun animateMarkerPosition(
        markerTag: String,
        currentPosition: LatLng2,
        newPosition: LatLng2,
        duration: Long,
        listener: Animator.AnimatorListener
    ) {
        val style = map.style ?: return
        // Cancelling a started animator for this tag fires its listener's cancel and end callbacks
        // and stops two animators writing the same source.
        cancelPositionAnimation(markerTag)

        positionAnimators[markerTag] = ValueAnimator.ofObject(
            LatLngEvaluator,
            currentPosition,
            newPosition
        ).setDuration(duration).apply {
            // Every frame replaces the source's whole feature collection with the interpolated
            // point, using the style captured before the animation began.
            addUpdateListener { updatePosition(style, markerTag, it) }
            addListener(listener)
            start()
        }
    }

    override fun animateMarkerRotation(
        markerTag: String,
        rotation: Float,
        duration: Long,
        listener: Animator.AnimatorListener,
    ) {
        map.style ?: return
        val symbolLayer = getSymbolLayer(markerTag) ?: return
        cancelRotationAnimation(markerTag)
        // FloatEvaluator interpolates from the layer's current iconRotate straight to the target,
        // so 350 to 10 turns back through 340 degrees instead of forward through 20.
        rotationAnimators[markerTag] = ValueAnimator.ofObject(
            FloatEvaluator(),
            symbolLayer.iconRotate?.toFloat(),
            rotation
        ).setDuration(duration).apply {
            addUpdateListener { applyRotation(symbolLayer, it) }
            addListener(listener)
            start()
        }
    }

    override fun changeMarkerAlpha(markerTag: String, alpha: Float) {
        // Alpha and rotation are set at once with no animation; a missing layer only logs an
        // error.
        val symbolLayer = getSymbolLayer(markerTag)
        symbolLayer?.iconOpacity(alpha.toDouble())
    }

    override fun changeMarkerRotation(markerTag: String, rotation: Float) {
        val symbolLayer = getSymbolLayer(markerTag)
        symbolLayer?.iconRotate(rotation.toDouble())
    }

    override fun clearCache() {
        // When a style is loaded, style objects are removed for every tag first, then a fresh
        // combined list is used to cancel and forget animators, and only then are both lists
        // emptied.
        getAllMarkerTags().forEach {
            val style = map.style ?: return@forEach
            removeStyleObjects(style, it)
        }
        getAllMarkerTags().forEach { cancelAnimations(it) }
        clearTags()
    }

    private fun addOrUpdateSource(markerTag: String, collection: FeatureCollection, markerImage: MarkerSource) {
        val source = geoJsonSource(markerTag) { featureCollection(collection) }
        val style = map.style ?: return
        val styleSource = style.getSource(markerTag) as? GeoJsonSource
        // featureCollection returns the source itself, so a null result means no GeoJSON source
        // with this id exists yet, and only then are the image and the prebuilt source added;
        // markerImage is thus read only for new sources.
        val result = styleSource?.featureCollection(collection)
        if (result == null) {
            style.addImage(markerTag, markerImage.toBitmap(context))
            style.addSource(source)
        }
    }

    override fun fadeInMarker(markerTag: String) {
        val symbolLayer = getSymbolLayer(markerTag) ?: return

        // Runs opacity from 0 to 1 over 250 ms; the animator is not kept in any map, so
        // cancelAnimations and removeMarker do not stop it.
        val fadeInAnimate = ValueAnimator().apply {
            setObjectValues(0f, 1f)
            duration = 250
            addUpdateListener { applyFadeInOpacity(symbolLayer, it) }
        }
        fadeInAnimate.start()
    }

    override fun fadeOutMarker(markerTag: String) {
        val symbolLayer = getSymbolLayer(markerTag) ?: return

        val fadeOutAnimate = ValueAnimator().apply {
            setObjectValues(1f, 0f)
            duration = 250
            addUpdateListener { applyFadeOutOpacity(symbolLayer, it) }
        }
        fadeOutAnimate.start()
    }

    /** Cancel Animations **/
    private fun cancelPositionAnimation(markerTag: String) =
        positionAnimators[markerTag]?.takeIf(ValueAnimator::isStarted)?.cancel()

    private fun cancelRotationAnimation(markerTag: String) =
        rotationAnimators[markerTag]?.takeIf(ValueAnimator::isStarted)?.cancel()

    private fun cancelAnimations(markerTag: String) {
        cancelRotationAnimation(markerTag)
        cancelPositionAnimation(markerTag)
        // Dropping the entries after cancelling releases the animators along with the style and
        // layer objects their update listeners hold.
        rotationAnimators.remove(markerTag)
        positionAnimators.remove(markerTag)
    }
    /** Cancel Animations **/

    // Logs an error when the layer is missing or is not a symbol layer.
    private fun getSymbolLayer(layerId: String): SymbolLayer? {
        val style = map.style ?: return null
        val symbolLayer = style.getLayer(layerId) as? SymbolLayer
        if (symbolLayer == null) {
            MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $layerId is not requested type in Layer")
        }
        return symbolLayer
    }

    private fun getAllMarkerTags() = markerTags + vehicleTags

    private fun clearTags() {
        markerTags.clear()
        vehicleTags.clear()
    }

    /**
     * The layer goes first because Mapbox refuses to remove a source still used by a layer.
     */
    private fun removeStyleObjects(style: Style, markerTag: String) {
        style.removeStyleLayer(markerTag)
        style.removeStyleImage(markerTag)
        style.removeStyleSource(markerTag)
    }

    /**
     * Point.fromLngLat takes longitude first, so LatLng2(10.0, 20.0) becomes the GeoJSON point
     * [20.0, 10.0].
     */
    private fun toFeatureCollection(latLng: LatLng2): FeatureCollection =
        FeatureCollection.fromFeature(Feature.fromGeometry(Point.fromLngLat(latLng.lng, latLng.lat)))

    override fun removeAllVehicles() {
        val style = map.style ?: return
        // A tag whose layer is missing is skipped here but still loses its animators and its place
        // in the list below.
        vehicleTags.forEach { currentTag ->
            val currentSymbolLayer = getSymbolLayer(currentTag) ?: return@forEach
            val currentLayerId = currentSymbolLayer.layerId ?: return@forEach
            removeStyleObjects(style, currentLayerId)
        }
        vehicleTags.forEach { cancelAnimations(it) }
        vehicleTags.clear()
    }

    override fun removeMarker(markerTag: String) {
        // Animations stop even without a loaded style, but then the early return leaves both tag
        // lists unchanged.
        cancelAnimations(markerTag)
        val style = map.style ?: return
        val markerSymbolLayer = getSymbolLayer(markerTag)
        val layerId = markerSymbolLayer?.layerId
        if (layerId != null) {
            removeStyleObjects(style, layerId)
        }
        // The tag is dropped from both markerTags and vehicleTags.
        markerTags.remove(markerTag)
        vehicleTags.remove(markerTag)
    }

    /** update layers **/
    private fun updateMarkerLayer(
        markerTag: String,
        markerIcon: MarkerIcon,
        zoomInfo: ZoomInfo,
        markerText: MarkerLabel,
        markerAnchorIcon: MarkerAnchorIcon
    ) {
        val markerSymbolLayer = getSymbolLayer(markerTag) ?: return

        // Rewrites the properties SymbolLayerFactory sets at creation; text properties are written
        // only for MarkerLabel.WithText and otherwise left as they were.
        markerSymbolLayer.iconImage(markerTag)
        markerSymbolLayer.iconRotate(markerIcon.rotation)
        markerSymbolLayer.iconOpacity(markerIcon.alpha)
        markerSymbolLayer.iconSize(markerIcon.iconSize)
        markerSymbolLayer.iconAnchor(IconAnchorMapper.of(markerAnchorIcon.anchorAlignment))
        markerSymbolLayer.minZoom(zoomInfo.minZoomLevel)
        markerSymbolLayer.iconAllowOverlap(true)
        markerSymbolLayer.iconIgnorePlacement(true)
        if (markerText is MarkerLabel.WithText) {
            markerSymbolLayer.textColor(markerText.textColor)
            markerSymbolLayer.textField(markerText.text)
            markerSymbolLayer.textOffset(markerText.textOffset)
            markerSymbolLayer.textFont(listOf("IranSans Regular", "Arial Unicode Regular"))
            markerSymbolLayer.textSize(markerText.textSize)
        }
    }

    override fun setVehicleMarkersVisible(visible: Boolean) {
        vehicleTags.forEach { currentTag ->
            val currentSymbolLayer = getSymbolLayer(currentTag) ?: return@forEach
            // Hiding uses iconOpacity, not layer visibility, so a later
            // showHideMarkersWithMinimumZoom call can set a hidden vehicle back to opacity 1.
            val opacity = if (visible) 1.0 else 0.0
            currentSymbolLayer.iconOpacity(opacity)
        }
    }

    override fun showHideMarkersWithMinimumZoom(zoom: Float) {
        map.style ?: return
        getAllMarkerTags().forEach { tag ->
            val markerSymbolLayer = getSymbolLayer(tag) ?: return@forEach
            val minimumZoom = markerSymbolLayer.minZoom ?: return@forEach
            // At zoom 12, a layer with minZoom 14 gets opacity 0, and one with minZoom 10 gets
            // opacity 1 only if its visibility reads VISIBLE; layers without minZoom are skipped.
            if (minimumZoom.toDouble() > zoom) {
                markerSymbolLayer.iconOpacity(0.0)
            } else {
                if (markerSymbolLayer.visibility == Visibility.VISIBLE) {
                    markerSymbolLayer.iconOpacity(1.0)
                }
            }
        }
    }

    private fun updateVehicleLayer(markerTag: String, markerIcon: MarkerIcon) {
        val markerSymbolLayer = getSymbolLayer(markerTag) ?: return

        markerSymbolLayer.iconImage(markerTag)
        markerSymbolLayer.iconRotate(markerIcon.rotation)
        markerSymbolLayer.iconOpacity(markerIcon.alpha)
        markerSymbolLayer.iconSize(markerIcon.iconSize)
        markerSymbolLayer.iconAllowOverlap(true)
        markerSymbolLayer.iconIgnorePlacement(true)
    }

    /**
     * Since getSymbolLayer logs when nothing is found, checking a tag never added before also
     * writes an error log entry.
     */
    private fun hasLayer(markerTag: String) = getSymbolLayer(markerTag) != null

    /**
     * Looks the source up on every frame, so if the marker was removed mid-animation the lookup
     * gives null and the frame does nothing.
     */
    private fun updatePosition(style: Style, markerTag: String, animation: ValueAnimator) {
        (animation.animatedValue as? LatLng2)?.let { latLng ->
            (style.getSource(markerTag) as GeoJsonSource?)?.featureCollection(toFeatureCollection(latLng))
        }
    }

    private companion object {
        private fun applyRotation(symbolLayer: SymbolLayer, animation: ValueAnimator) {
            symbolLayer.iconRotate((animation.animatedValue as Float).toDouble())
        }

        private fun applyFadeInOpacity(symbolLayer: SymbolLayer, animation: ValueAnimator) =
            symbolLayer.iconOpacity((animation.animatedValue as Float).toDouble())

        private fun applyFadeOutOpacity(symbolLayer: SymbolLayer, animation: ValueAnimator) =
            symbolLayer.iconOpacity((animation.animatedValue as Float).toDouble())
    }
}
