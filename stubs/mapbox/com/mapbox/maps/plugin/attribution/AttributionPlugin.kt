// Stand-in for the Mapbox Maps SDK v10 (not the real one): the map's attribution button setting (shown or not); it draws nothing.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin internal constructor() {
    var enabled = true
}

val MapView.attribution: AttributionPlugin
    get() = plugin(AttributionPlugin::class.java) { AttributionPlugin() }
