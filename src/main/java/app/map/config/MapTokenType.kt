package app.map.config

sealed class MapTokenType {

    /** A Mapbox access token. */
    data class Impl(val token: String) : MapTokenType()

    /** No token: the Google map reads its key from the manifest. */
    object MapToken : MapTokenType()
}
