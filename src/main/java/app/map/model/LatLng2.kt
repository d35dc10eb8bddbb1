/*
 * Pairs a latitude with a longitude as a value compared by both fields.
 */
package app.map.model

data class LatLng2(
    val lat: Double,
    val lng: Double
) {

    override fun toString(): String = "LatLng(lat=$lat, lng=$lng)"

}
