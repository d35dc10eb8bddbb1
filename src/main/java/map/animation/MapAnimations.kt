package map.animation

import app.command.MapCommand.AnimationListener
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import listener.ApiMoveListener

fun createMapAnimationOptions(
    duration: Long,
    onApiMoveListener: ApiMoveListener,
    onAnimationListener: AnimationListener? = null
) : MapAnimationOptions{
    // Every animation built here reports its begin and end to the api move listener.
    return MapAnimationOptions.Builder()
        .duration(duration)
        .animatorListener(MapAnimationListener(onApiMoveListener, onAnimationListener))
        .build()
}
