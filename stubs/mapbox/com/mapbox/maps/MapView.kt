// Stand-in for the Mapbox Maps SDK v10 (not the real one): the map view is a plain FrameLayout that
// draws a flat fill, owns a MapboxMap and its plugins, and passes touches to the gestures plugin.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.gestures.gestures

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val mapboxMap: MapboxMap = MapboxMap(this)
    private val plugins = HashMap<Class<*>, Any>()

    init {
        setBackgroundColor(0xFFEDEAE2.toInt())
        // Like the SDK, a new map view loads the default style unless another one is loaded.
        mapboxMap.loadStyleUri(Style.MAPBOX_STREETS)
    }

    /** One instance per plugin type, made on first use. */
    internal fun <T : Any> plugin(type: Class<T>, create: () -> T): T =
        type.cast(plugins.getOrPut(type, create))

    open fun onStart() {}

    open fun onStop() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
