package superapp

/** The analytics back ends a host app can forward an event to. */
enum class AnalyticsType {
    APP_METRICA
}
