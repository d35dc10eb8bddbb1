package app.geo

/** The geo providers, by the names the server config uses in its execution orders. */
enum class ProviderKey {
    SMAPP,
    MAP_DOT_IR,
    CEDAR,
    VALDETIA
}
