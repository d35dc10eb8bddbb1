/*
 * Mapbox map configuration: it holds the style, token, traffic and area settings that MapConfig2
 * requires. When it is built, it registers the token with Mapbox's default resource options and
 * sets the tile store to read-only.
 */
package app.mapbox

import android.content.Context
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.TileStoreUsageMode
import app.map.config.AppColors
import app.map.config.MapConfig2
import app.map.config.MapDefaults
import app.map.config.MapStyle
import app.map.config.MapTokenType as MapToken
import app.map.config.TrafficLayerConfig

data class MapboxMapConfig internal constructor(
    override val style: MapStyle,
    override val token: MapToken,
    override val trafficLayerConfig: TrafficLayerConfig = TrafficLayerConfig.Default,
    override val areaGatewayConfig: MapDefaults = MapDefaults.Default,
    val applicationContext: Context,
) : MapConfig2{

    override val mapLayoutResourceId = R.layout.view_map_box
    override val mapType = AppColors.Mapbox
    /**
     * The cast throws ClassCastException unless the token is MapToken.Impl. Because init reads
     * this value, that happens during construction.
     */
    val tokenString: String by lazy {
        (token as MapToken.Impl).token
    }

    init {

        ResourceOptionsManager.getDefault(applicationContext, tokenString).update {
            tileStoreUsageMode(TileStoreUsageMode.READ_ONLY)
        }
    }

}
