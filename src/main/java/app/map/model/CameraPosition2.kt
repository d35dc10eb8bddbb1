/*
 * Holds a camera target, zoom and tilt as read-only values, built directly or through a builder
 * whose setters return the same builder so they can be chained before build().
 */
package app.map.model

class CameraPosition2(
    val lat: Double,
    val lng: Double,
    val zoom: Float,
    val tilt: Float
) {

    companion object {

        fun builder() = CameraPositionBuilder()

    }

    class CameraPositionBuilder {

        private var lat: Double = 0.0
        private var lng: Double = 0.0
        /**
         * An unset zoom or tilt stays -1 and an unset target stays 0.0, 0.0, and build() copies
         * these values without any check.
         */
        private var zoom: Float = -1f
        private var tilt: Float = -1f

        fun target(lat: Double, lng: Double): CameraPositionBuilder {
            this.lat = lat
            this.lng = lng
            return this
        }

        fun zoom(zoom: Float): CameraPositionBuilder {
            this.zoom = zoom
            return this
        }

        fun tilt(tilt: Float): CameraPositionBuilder {
            this.tilt = tilt
            return this
        }

        fun build(): CameraPosition2 {
            return CameraPosition2(this.lat, this.lng, this.zoom, this.tilt)
        }

    }

}
