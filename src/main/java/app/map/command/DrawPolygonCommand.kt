/*
 * Pairs parallel latitude and longitude lists into points and asks the view to draw a polygon
 * under polygonId; a null stroke colour or width is passed on unchanged.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2

class DrawPolygonCommand(
  private var latitudes: List<Double>,
  private var longitudes: List<Double>,
  private var fillColor: Int,
  var strokeColor: Int? = null,
  private var strokeWidth: Int? = null,
  private var polygonId: Int,
  override val mapId: Int
) : MapCommand {
  override fun execute(mapView: MapView2) {
    // Three points are required, or nothing is drawn. The loop follows latitudes, so longitudes
    // must be at least as long.
    if (latitudes.size < 3) {
      return
    }

    val locations = mutableListOf<LatLng2>()
    for (i in latitudes.indices) {
      val loc = LatLng2(latitudes[i], longitudes[i])
      locations.add(loc)
    }

    mapView.drawPolygon(polygonId, locations, fillColor, strokeColor, strokeWidth)
  }
}
