/*
 * Applies new map padding over the given duration, and is flagged as animating because the change
 * is timed.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.Padding

class SetMapPaddingCommand constructor(
    override val mapId: Int,
    private val padding: Padding,
    private val duration: Int
) : MapCommand {

    override val doesCommandIncludeAnimation = true

    override fun execute(mapView: MapView2) {
        mapView.setMapPadding(padding, duration)
    }
}
