/*
 * Builds Mapbox camera animation options with the given duration and a listener that reports the
 * move to onApiMoveListener and the optional animation listener.
 */
package map.animation

import app.command.MapCommand.AnimationListener
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import camera.ApiMoveListener

object MapAnimations {
fun createMapAnimationOptions(
    duration: Int,
    onApiMoveListener: ApiMoveListener,
    onAnimationListener: AnimationListener? = null
) : MapAnimationOptions{
    return MapAnimationOptions.Builder()
        .duration(duration.toLong())
        .animatorListener(MapAnimationListener(onApiMoveListener, onAnimationListener))
        .build()
}
}
