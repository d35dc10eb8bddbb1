package app.map.model

import com.google.android.gms.maps.model.Marker

/** A marker on the map with the zoom below which it is hidden. */
data class MarkerEntry<T>(val marker: T, val minimumZoomLevel: Float) {
    /** Google markers report their own visibility; other kinds count as visible. */
    fun isVisible() = (marker as? Marker)?.isVisible ?: true
}
