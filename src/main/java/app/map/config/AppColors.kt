package app.map.config

/** The map SDK behind a config. */
enum class AppColors { Google, Mapbox }
