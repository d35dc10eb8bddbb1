/*
 * Builds the symbol layer for one marker, with layer id, source id and icon image name all equal
 * to the marker tag, so MarkerManager can find layer, source and image by that single string.
 */
package app.marker2

import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerIcon
import app.map.model.MarkerLabel
import app.map.model.ZoomInfo
import app.mapping.IconAnchorMapper
import com.mapbox.maps.extension.style.layers.generated.symbolLayer

internal object SymbolLayerFactory {
    fun of(
        markerTag: String,
        markerText: MarkerLabel,
        markerIcon: MarkerIcon,
        zoomInfo: ZoomInfo,
        allowOverlap: Boolean = true,
        ignorePlacement: Boolean = true,
        markerAnchorIcon: MarkerAnchorIcon,
    ) = symbolLayer(layerId = markerTag, sourceId = markerTag) {
        iconRotate(markerIcon.rotation)
        iconAllowOverlap(allowOverlap)
        iconSize(markerIcon.iconSize)
        iconImage(markerTag)
        iconIgnorePlacement(ignorePlacement)
        iconOpacity(markerIcon.alpha)
        iconAnchor(IconAnchorMapper.of(markerAnchorIcon.anchorAlignment))

        // Label properties are set only for MarkerLabel.WithText, so NoLabel markers, such as
        // every vehicle, get no text.
        if (markerText is MarkerLabel.WithText) {
            textColor(markerText.textColor)
            iconTranslateAnchor()
            textField(markerText.text)
            textOffset(markerText.textOffset)
            textFont(listOf("IranSans Regular", "Arial Unicode Regular"))
            textSize(markerText.textSize)
        }
        // minZoom hides the layer below that zoom and is also read back by
        // showHideMarkersWithMinimumZoom.
        minZoom(zoomInfo.minZoomLevel)
    }
}
