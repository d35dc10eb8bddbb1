/*
 * Fades out the marker with this tag; does nothing when the view has no marker manager.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand

class FadeOutMarkerCommand(
  override val mapId: Int,
  var markerTag: String
) : MapCommand {
  override fun execute(mapView: MapView2) {

    mapView.markerManager()?.fadeOutMarker(markerTag)
  }
}
