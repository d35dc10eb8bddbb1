// Stand-in for the Mapbox Maps SDK v10 (not the real one): the location puck's settings (shown or
// not); it draws nothing. `location` and `location2` are the same plugin, as in the SDK.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentPlugin internal constructor() {
    var enabled = false
}

val MapView.location: LocationComponentPlugin
    get() = plugin(LocationComponentPlugin::class.java) { LocationComponentPlugin() }

val MapView.location2: LocationComponentPlugin
    get() = location
