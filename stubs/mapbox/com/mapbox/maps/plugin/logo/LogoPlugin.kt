// Stand-in for the Mapbox Maps SDK v10 (not the real one): the map's logo setting (shown or not); it draws nothing.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled = true
}

val MapView.logo: LogoPlugin
    get() = plugin(LogoPlugin::class.java) { LogoPlugin() }
