package app.map

import android.content.Context
import app.map.config.MapStyle
import app.map.config.MapTokenType
import app.mapbox.MapboxMapConfig
import app.resources.R
import map.GoogleMapConfig

/**
 * Chooses the map SDK: map type 1 is Mapbox, any other Google. A missing token or style URL falls
 * back to the app's own (box_mapbox_default_token, box_mapbox_style_url).
 */
object MapProvider {

    private const val MAPBOX = 1

    fun initMap(context: Context, mapType: Int?, token: String?, style: String?) {
        fun String?.orString(id: Int) = takeUnless { it.isNullOrBlank() } ?: context.getString(id)
        MapModule.initializeConfig(
            if (mapType == MAPBOX) {
                MapboxMapConfig(
                    MapStyle.UrlStyle(style.orString(R.string.box_mapbox_style_url)),
                    MapTokenType.Impl(token.orString(R.string.box_mapbox_default_token)),
                    applicationContext = context.applicationContext,
                )
            } else {
                GoogleMapConfig(MapStyle.MapStyleResource(0))
            },
        )
    }

    fun getMap(context: Context, mapType: Int?, token: String?, style: String?): MapModule {
        initMap(context, mapType, token, style)
        return MapModule.getInstance()
    }
}
