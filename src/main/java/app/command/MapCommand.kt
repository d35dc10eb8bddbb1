package app.command

import app.api.MapView2
import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion

interface MapCommand {

    /**
     * execute this command on whatever is backing the map for mapId.
     */
    @Throws(IncompatibleGooglePlayServicesLocationVersion::class)
    fun execute(mapView: MapView2)

    /**
     * Defaults to false, so only commands that override it report an animation.
     */
    val doesCommandIncludeAnimation: Boolean
        get() = false

    val mapId: Int

    interface AnimationListener {

        fun onAnimationEnd()

        fun onAnimationCancel()
    }
}
