package app.map.config

/**
 * What a map view needs to show a map: its layout, style, token, traffic layers and area-gateway
 * looks. MapModule holds one; TallanoMapView inflates [mapLayoutResourceId] and hands it the config.
 */
interface MapConfig2 {
    val style: MapStyle
    val token: MapTokenType
    val trafficLayerConfig: TrafficLayerConfig
    val areaGatewayConfig: MapDefaults
    val mapLayoutResourceId: Int
    val mapType: AppColors
}
