/*
 * Draws an area polygon together with a gateway, but only on views that implement AreaGateway. A
 * caller builds it with ids, coordinate pairs and colours, may chain the with setters for sizes,
 * and then calls execute. Any size left unset falls back to MapDefaults.Default. Both coordinate
 * lists are turned into LatLng2 before the single draw call.
 */
package app.map.command

import app.api.MapView2
import app.api.MapView2.AreaGateway
import app.command.MapCommand
import app.map.config.MapDefaults
import app.map.model.LatLng2

class DrawAreaGatewayCommand(
  override val mapId: Int,
  private val gatewayId: String,
  private val areaCoordinates: List<List<Double>>,
  private val gatewayCoordinates: List<List<Double>>,
  private val areaColor: Int,
  private val gatewayColor: Int
) : MapCommand {
  /**
   * A null here means the default is used; each with method sets one of these, and it must run
   * before execute to take effect.
   */
  private var strokeWidth: Int? = null
  private var bigCircleRadius: Int? = null
  private var smallCircleRadius: Int? = null
  private var bigCircleStrokeWidth: Int? = null
  private var smallCircleStrokeWidth: Int? = null

  override fun execute(mapView: MapView2) {
    // Views without AreaGateway are skipped silently; past this check the smart cast makes
    // drawAreaGateway callable.
    if (mapView !is AreaGateway) {
      return
    }

    // An area needs at least three points. The gateway list has no size check, so an empty one is
    // passed through.
    if (areaCoordinates.size < 3) {
      return
    }

    // Coordinates come as [longitude, latitude] pairs
    val area = areaCoordinates.map { LatLng2(it[1], it[0]) }
    // Each inner list needs at least two entries or indexing throws; for example [13.4, 52.5]
    // becomes LatLng2(52.5, 13.4).
    val gateway = gatewayCoordinates.map { LatLng2(it[1], it[0]) }
    mapView.drawAreaGateway(
        gatewayId, area, gateway, areaColor, gatewayColor, strokeWidth ?: MapDefaults.Default.areaStrokeWidth,
        bigCircleRadius ?: MapDefaults.Default.gatewayBigCircleRadius,
        smallCircleRadius ?: MapDefaults.Default.gatewaySmallCircleRadius,
        bigCircleStrokeWidth ?: MapDefaults.Default.gatewayBigCircleStrokeWidth,
        smallCircleStrokeWidth ?: MapDefaults.Default.gatewaySmallCircleStrokeWidth
    )
  }

  /**
   * Returns this so setters can chain; calling it again overwrites the earlier value.
   */
  fun withStrokeWidth(strokeWidth: Int): DrawAreaGatewayCommand {
    this.strokeWidth = strokeWidth
    return this
  }

  fun withBigCircleRadiusWidth(bigCircleRadius: Int): DrawAreaGatewayCommand {
    this.bigCircleRadius = bigCircleRadius
    return this
  }

  fun withSmallCircleRadiusWidth(smallCircleRadius: Int): DrawAreaGatewayCommand {
    this.smallCircleRadius = smallCircleRadius
    return this
  }

  fun withBigCircleStrokeWidth(bigCircleStrokeWidth: Int): DrawAreaGatewayCommand {
    this.bigCircleStrokeWidth = bigCircleStrokeWidth
    return this
  }

  fun withSmallCircleStrokeWidth(smallCircleStrokeWidth: Int): DrawAreaGatewayCommand {
    this.smallCircleStrokeWidth = smallCircleStrokeWidth
    return this
  }
}
