/*
 * Builds the map configuration for the Google map type. The caller supplies only the style. Token,
 * traffic layer and area settings fall back to their default objects. The layout resource and map
 * type are fixed.
 */
package map

import app.map.config.AppColors
import app.map.config.MapConfig2
import app.map.config.MapDefaults
import app.map.config.MapStyle
import app.map.config.MapTokenType
import app.map.config.TrafficLayerConfig
import app.resources.R

data class GoogleMapConfig(
  override val style: MapStyle.MapStyleResource,
  override val token: MapTokenType.MapToken = MapTokenType.MapToken,
  override val trafficLayerConfig: TrafficLayerConfig = TrafficLayerConfig.Default,
  override val areaGatewayConfig: MapDefaults = MapDefaults.Default
) : MapConfig2 {

  override val mapLayoutResourceId = R.layout.view_map_google
  override val mapType = AppColors.Google
}
