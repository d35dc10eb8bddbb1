package map

import mapconfig.AppColors
import mapconfig.MapConfig2
import mapconfig.MapDefaults
import mapconfig.MapStyle
import mapconfig.MapTokenType
import mapconfig.TrafficLayerConfig

/**
 * Only style is required; token, traffic layer and area gateway settings fall back to defaults.
 */
data class GoogleMapConfig(
  override val style: MapStyle.MapStyleResource,
  override val token: MapTokenType.MapToken = MapTokenType.MapToken,
  override val trafficLayerConfig: TrafficLayerConfig = TrafficLayerConfig.Default,
  override val areaGatewayConfig: MapDefaults = MapDefaults.Default
) : MapConfig2 {

  override val mapLayoutResourceId = CityLocationHelper.view_map_google
  override val mapType = AppColors.Google
}
