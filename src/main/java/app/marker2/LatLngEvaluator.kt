/*
 * Interpolates latitude and longitude separately and linearly for ValueAnimator; fraction 0.5 from
 * (10, 20) to (20, 40) gives (15, 30).
 */
package app.marker2

import android.animation.TypeEvaluator
import app.map.model.LatLng2

internal object LatLngEvaluator : TypeEvaluator<LatLng2> {

    // Method is used to interpolate the marker animation.
    override fun evaluate(fraction: Float, startValue: LatLng2, endValue: LatLng2): LatLng2 {
        val latitude = startValue.lat + (endValue.lat - startValue.lat) * fraction
        val longitude = startValue.lng + (endValue.lng - startValue.lng) * fraction
        return LatLng2(latitude, longitude)
    }
}
