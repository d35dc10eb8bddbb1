/*
 * Makes the map's location indicator visible; the annotation declares to Java callers the Mapbox
 * exception this may raise.
 */
package app.map.command

import app.api.MapView2
import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion
import app.command.MapCommand

class ShowLocationIndicatorCommand constructor(
    override val mapId: Int
) : MapCommand {

    @Throws(IncompatibleGooglePlayServicesLocationVersion::class)
    override fun execute(mapView: MapView2) {
        mapView.setLocationIndicatorVisible(true)
    }
}
