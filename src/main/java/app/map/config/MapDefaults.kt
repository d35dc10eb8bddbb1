package app.map.config

/** Zoom levels and sizes (px) of the area-gateway overlay. */
open class MapDefaults(
    val areaMinZoom: Double,
    val gatewayMinZoom: Double,
    val areaStrokeWidth: Int,
    val gatewayBigCircleRadius: Int,
    val gatewaySmallCircleRadius: Int,
    val gatewayBigCircleStrokeWidth: Int,
    val gatewaySmallCircleStrokeWidth: Int,
) {
    object Default : MapDefaults(12.0, 14.0, 2, 12, 5, 2, 1)
}
