/*
 * Declares marker operations that address markers by String keys, not object references: plain
 * markers by markerType, vehicles by vehicleObjectId with bulk removal and visibility, and fades
 * and animations by markerTag.
 */
package app.api

import android.animation.Animator
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.MarkerSource
import app.map.model.ZoomInfo

interface MarkerManager {

    fun addMarker(
        markerType: String,
        position: LatLng2,
        marker: MarkerSource,
        zoomInfo: ZoomInfo,
        label: MarkerLabel,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon
    )

    /**
     * Unlike addMarker it takes no position, so placement is left entirely to the implementation.
     */
    fun addMarkerOnCenter(
        markerType: String,
        marker: MarkerSource,
        zoomInfo: ZoomInfo,
        label: MarkerLabel,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon
    )

    fun removeMarker(markerType: String)

    fun changeMarkerAlpha(markerType: String, alpha: Float)

    fun changeMarkerRotation(markerType: String, rotation: Float)

    fun addVehicleMarker(
        vehicleObjectId: String,
        position: LatLng2,
        marker: MarkerSource,
        zoomInfo: ZoomInfo,
        markerIcon: MarkerIcon,
        markerAnchorIcon: MarkerAnchorIcon
    )

    fun removeAllVehicles()

    fun fadeOutMarker(markerTag: String)

    fun fadeInMarker(markerTag: String)

    /**
     * Empty default: without an override nothing animates and the listener gets no callbacks, so
     * code that waits for the animation to end never continues.
     */
    fun animateMarkerPosition(
        markerTag: String,
        currentPosition: LatLng2,
        newPosition: LatLng2,
        animationDuration: Long,
        listener: Animator.AnimatorListener
    ) {
    }

    /**
     * Also an empty default, with the same silent listener behaviour as animateMarkerPosition.
     */
    fun animateMarkerRotation(
        markerTag: String,
        rotationAngle: Float,
        animationDurationMillis: Long,
        listener: Animator.AnimatorListener
    ) {
    }

    fun setVehicleMarkersVisible(isVisible: Boolean)

    fun showHideMarkersWithMinimumZoom(zoomLevel: Float)

    fun clearCache()
}
