/*
 * Scrolls the map by x and y over the given duration, notifying the optional listener, so it is
 * flagged as animating.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class ScrollMapCommand constructor(
    override val mapId: Int,
    var x: Float,
    var y: Float,
    val duration: Int,
    val listener: MapCommand.AnimationListener?
) : MapCommand {

    override val doesCommandIncludeAnimation = true

    override fun execute(mapView: MapView2) {
        mapView.scrollMap(x, y, duration, listener)
    }
}
