package app.map.model

/**
 * @param anchorX is the relative horizontal offset of this icon's position
 * @param anchorY is the relative vertical offset of this icon's position
 *
 * @param anchorAlignment If the icon image goes past the specified position,
 * you can anchor the image to a certain part of the map.
 */
data class MarkerAnchorIcon(
    val anchorX: Double = 0.0,
    val anchorY: Double = 0.0,
    val anchorAlignment: AnchorPosition,
)
