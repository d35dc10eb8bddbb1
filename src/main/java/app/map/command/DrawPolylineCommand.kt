/*
 * Pairs parallel latitude and longitude lists into points and has the view draw them as one
 * polyline with a colour and pixel width.
 */
package app.map.command

import app.api.MapView2
import app.command.MapCommand
import app.map.model.LatLng2

class DrawPolylineCommand(
  var polylineId: Int,
  var latitudes: List<Double>,
  var longitudes: List<Double>,
  var lineColor: Int,
  var widthPx: Int,
  override val mapId: Int
) : MapCommand {
  override fun execute(mapView: MapView2) {
    // A line needs two points or nothing is drawn; longitudes must hold at least as many entries
    // as latitudes.
    if (latitudes.size < 2) {
      return
    }

    val polylineList = mutableListOf<LatLng2>()
    for (i in 0 until latitudes.size) {
      val point = LatLng2(latitudes[i], longitudes[i])
      polylineList.add(point)
    }

    mapView.drawPolyLine(polylineId, polylineList, lineColor, widthPx)
  }
}
