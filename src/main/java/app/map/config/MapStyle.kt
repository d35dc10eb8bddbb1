package app.map.config

import androidx.annotation.RawRes

sealed class MapStyle {

    /** A Mapbox style URL, loaded before the map reports ready. */
    data class UrlStyle(val url: String) : MapStyle()

    /** A Google map style JSON in res/raw; 0 keeps the default style. */
    data class MapStyleResource(@param:RawRes val resource: Int) : MapStyle()
}
