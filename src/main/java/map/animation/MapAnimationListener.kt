/*
 * Passes an Android Animator's events to the map's camera listeners, marking API-driven camera
 * moves and forwarding end and cancel to an optional animation listener.
 */
package map.animation

import android.animation.Animator
import app.command.MapCommand.AnimationListener
import camera.ApiMoveListener

class MapAnimationListener(
    private val onApiMoveListener: ApiMoveListener,
    private val animatorListener: AnimationListener? = null
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { onApiMoveListener.onApiMoveBegin() }
    override fun onAnimationEnd(animation: Animator) {
        animatorListener?.onAnimationEnd()
        onApiMoveListener.onApiMoveEnd()
    }
    /**
     * Android follows a cancel with onAnimationEnd, which then ends the API move.
     */
    override fun onAnimationCancel(animation: Animator) {
        animatorListener?.onAnimationCancel()
    }
    override fun onAnimationRepeat(animation: Animator) { }
}
