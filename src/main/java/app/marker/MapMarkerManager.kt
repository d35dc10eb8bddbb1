/*
 * Keeps the markers of one GoogleMap in two registries keyed by tag, one for general markers and
 * one for vehicles, and controls how they look and when they go away. The add methods build
 * MarkerOptions and replace any marker already stored under the same tag. Lookups go through
 * allMarkers, where a vehicle entry hides an added entry with the same tag, but the fade methods
 * check addedMarkers first. Fades animate alpha over 250 ms, and a finished fade-out removes both
 * the marker and its entry.
 */
package app.marker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import app.api.MarkerManager
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerEntry
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.ZoomInfo
import app.map.model.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MapMarkerManager(
    private val context: Context,
    private val map: GoogleMap
) : MarkerManager {
    /**
     * Markers from addMarker and addMarkerOnCenter, keyed by tag. Each entry keeps the marker and
     * the minimum zoom at which it may show.
     */
    val addedMarkers = mutableMapOf<String, MarkerEntry<Marker>>()
    /**
     * Markers from addVehicleMarker, keyed by tag. When a tag is also in addedMarkers, allMarkers
     * and findMarker return this entry.
     */
    val vehicleMarkers = mutableMapOf<String, MarkerEntry<Marker>>()

    override fun addMarker(
        markerTag: String,
        markerPosition: LatLng2,
        markerImage: MarkerSource,
        zoomInfo: ZoomInfo,
        markerText: MarkerLabel,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon
    ) {
        val options = MarkerOptions().apply {
            position(LatLng(markerPosition.lat, markerPosition.lng))
            icon(markerImage.toBitmap(context).toBitmapDescriptor())
            // Anchor is a fraction of the bitmap's width and height, so 0.5, 1.0 pins the bottom
            // centre of the image to the position.
            anchor(
                markerAnchorIcon.anchorX.toFloat(),
                markerAnchorIcon.anchorY.toFloat(),
            )
            alpha(markerIcon.alpha.toFloat())
            rotation(markerIcon.rotation.toFloat())
        }
        // The new marker is placed first. If addMarker returns null, nothing is stored and any
        // earlier marker under the tag stays.
        val marker = map.addMarker(options)
        marker?.let {
            // The previous map marker is removed before its entry is overwritten, which keeps one
            // drawn marker per tag. Without this, the old marker would stay on the map with no
            // reference left to remove it.
            addedMarkers[markerTag]?.marker?.remove()
            addedMarkers[markerTag] = MarkerEntry(
                marker = it,
                minimumZoomLevel = zoomInfo.minZoomLevel.toFloat()
            )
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
        // The camera target is read once at call time, so the marker stays at that spot and does
        // not follow later camera moves.
        val cameraTarget = map.cameraPosition.target
        addMarker(
            markerTag = markerTag,
            markerPosition = LatLng2(
                lat = cameraTarget.latitude,
                lng = cameraTarget.longitude
            ),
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
        markerAnchorIcon: MarkerAnchorIcon
    ) {
        val options = MarkerOptions().apply {
            position(LatLng(markerPosition.lat, markerPosition.lng))
            icon(markerImage.toBitmap(context).toBitmapDescriptor())
            anchor(
                markerAnchorIcon.anchorX.toFloat(),
                markerAnchorIcon.anchorY.toFloat(),
            )
            alpha(markerIcon.alpha.toFloat())
            rotation(markerIcon.rotation.toFloat())
        }
        // Same replace-by-tag step as addMarker, but the registries are separate, so a vehicle tag
        // never replaces an added marker with the same tag.
        map.addMarker(options)?.let {
            vehicleMarkers[markerTag]?.marker?.remove()
            vehicleMarkers[markerTag] = MarkerEntry(
                marker = it,
                minimumZoomLevel = zoomInfo.minZoomLevel.toFloat()
            )
        }
    }

    override fun changeMarkerAlpha(markerTag: String, alpha: Float) {
        // Goes through findMarker, so on a shared tag only the vehicle marker changes. An unknown
        // tag is ignored.
        findMarker(markerTag)?.marker?.alpha = alpha
    }

    override fun changeMarkerRotation(markerTag: String, rotation: Float) {
        findMarker(markerTag)?.marker?.rotation = rotation
    }

    override fun clearCache() {
        // Removes from the map every marker reachable through allMarkers, then empties both
        // registries.
        allMarkers.forEach {
            it.value.marker.remove()
        }
        addedMarkers.clear()
        vehicleMarkers.clear()
    }

    override fun fadeInMarker(markerTag: String) {
        // Runs from 0 to 1 over 250 ms, and each frame writes the current value straight into the
        // marker's alpha.
        val animator = ValueAnimator().apply {
            setObjectValues(0f, 1f)
            duration = 250
        }

        // addUpdateListener returns Unit, so the elvis branch runs only when no added marker has
        // this tag. If neither registry has the tag, the animator runs with no listener and
        // changes nothing.
        addedMarkers[markerTag]?.marker?.let { marker ->
            animator.addUpdateListener { applyFadeInAlpha(marker, it) }
        } ?: vehicleMarkers[markerTag]?.marker?.let { marker ->
            animator.addUpdateListener { applyFadeInVehicleAlpha(marker, it) }
        }

        animator.start()
    }

    override fun fadeOutMarker(markerTag: String) {
        val animator = ValueAnimator().apply {
            setObjectValues(1f, 0f)
            duration = 250
        }

        addedMarkers[markerTag]?.marker?.let { marker ->
            animator.addUpdateListener { applyFadeOutAlpha(marker, it) }
            // Removal waits for the animation to end so the marker stays drawn while it fades. At
            // the end, both the map marker and the registry entry under the tag are dropped.
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation)
                        marker.remove()
                        addedMarkers.remove(markerTag)
                    }
                },
            )
        } ?: vehicleMarkers[markerTag]?.marker?.let { marker ->
            animator.addUpdateListener { applyFadeOutVehicleAlpha(marker, it) }
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation)
                        marker.remove()
                        vehicleMarkers.remove(markerTag)
                    }
                },
            )
        }

        animator.start()
    }

    /**
     * Drops the entries only; the map markers stay drawn, so callers remove them first, as
     * removeMarker does.
     */
    fun removeFromMaps(markerTag: String) {
        addedMarkers.remove(markerTag)
        vehicleMarkers.remove(markerTag)
    }

    override fun removeAllVehicles() {
        vehicleMarkers.forEach {
            it.value.marker.remove()
        }
        vehicleMarkers.clear()
    }

    override fun removeMarker(markerTag: String) {
        // Removes the marker that findMarker returns, then forgets the tag in both registries.
        findMarker(markerTag)?.marker?.let { marker ->
            marker.remove()
            removeFromMaps(markerTag)
        }
    }

    override fun setVehicleMarkersVisible(visible: Boolean) {
        vehicleMarkers.forEach { marker ->
            marker.value.marker.apply {
                // isVisible false keeps the marker undrawn even if later zoom filtering raises
                // alpha. Making markers visible again also restores full opacity.
                alpha = if (visible) 1f else 0f
                isVisible = visible
            }
        }
    }

    /**
     * Changes alpha only. An entry whose minimum zoom is above the current zoom becomes
     * transparent; otherwise it returns to full opacity if its isVisible() holds. For example, a
     * minimum of 14 at zoom 12 gives alpha 0, and at zoom 15 gives alpha 1.
     */
    override fun showHideMarkersWithMinimumZoom(zoom: Float) {
        allMarkers.forEach { marker ->
            if (marker.value.minimumZoomLevel > zoom) {
                marker.value.marker.alpha = 0f
            } else if (marker.value.isVisible()) {
                marker.value.marker.alpha = 1f
            }
        }
    }

    /**
     * Reads the merged view, so a shared tag yields the vehicle entry.
     */
    fun findMarker(markerTag: String): MarkerEntry<Marker>? {
        return allMarkers[markerTag]
    }

    // On a shared tag the vehicle entry wins over the added one.
    val allMarkers: Map<String, MarkerEntry<Marker>>
        get() = addedMarkers + vehicleMarkers

    /**
     * Wraps a bitmap for the Maps icon API; both add methods use it.
     */
    fun Bitmap.toBitmapDescriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)

    companion object {
        private fun applyFadeInAlpha(
            marker: Marker,
            valueAnimator: ValueAnimator
        ) {
            // animatedValue lies between the Float endpoints given to setObjectValues, so the cast
            // matches them; the three sibling functions do the same.
            val scale = valueAnimator.animatedValue as Float
            marker.alpha = scale
        }

        private fun applyFadeInVehicleAlpha(
            marker: Marker,
            valueAnimator: ValueAnimator
        ) {
            val scale = valueAnimator.animatedValue as Float
            marker.alpha = scale
        }

        private fun applyFadeOutAlpha(
            marker: Marker,
            valueAnimator: ValueAnimator
        ) {
            val scale = valueAnimator.animatedValue as Float
            marker.alpha = scale
        }

        private fun applyFadeOutVehicleAlpha(
            marker: Marker,
            valueAnimator: ValueAnimator
        ) {
            val scale = valueAnimator.animatedValue as Float
            marker.alpha = scale
        }
    }
}
