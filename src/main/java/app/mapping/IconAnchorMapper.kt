/*
 * Maps the app's marker anchor positions one-to-one onto the Mapbox IconAnchor constants of the
 * same name.
 */
package app.mapping

import app.map.model.AnchorPosition
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object IconAnchorMapper {

    /**
     * The when has no else branch, so a new AnchorPosition value must get a case here before the
     * code compiles.
     */
    fun of(markerIconAnochor: AnchorPosition): IconAnchor = when (markerIconAnochor) {
        AnchorPosition.CENTER -> IconAnchor.CENTER
        AnchorPosition.LEFT -> IconAnchor.LEFT
        AnchorPosition.RIGHT -> IconAnchor.RIGHT
        AnchorPosition.TOP -> IconAnchor.TOP
        AnchorPosition.BOTTOM -> IconAnchor.BOTTOM
        AnchorPosition.TOP_LEFT -> IconAnchor.TOP_LEFT
        AnchorPosition.TOP_RIGHT -> IconAnchor.TOP_RIGHT
        AnchorPosition.BOTTOM_LEFT -> IconAnchor.BOTTOM_LEFT
        AnchorPosition.BOTTOM_RIGHT -> IconAnchor.BOTTOM_RIGHT
    }
}
