package app.map.model

/**
 * @param iconSize is the size of the marker icon (def. 1.0)
 * @param rotation in case you want to rotate the icon of this marker (def. 0.0)
 * @param alpha to adjust the transparency of the icon
 */
data class MarkerIcon(
    val iconSize: Double = 1.0,
    val rotation: Double = 0.0,
    val alpha: Double = 1.0,
)
