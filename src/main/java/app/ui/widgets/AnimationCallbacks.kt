/*
 * Adapts Animation.AnimationListener to optional Kotlin lambdas. Each setter-style overload stores
 * its function in a field, replacing any earlier one. Each listener callback then invokes the
 * stored function, or does nothing if none was set.
 */
package app.ui.widgets

import android.view.animation.Animation

class AnimationCallbacks : Animation.AnimationListener {
    @JvmField
    var onRepeat: ((animation: Animation?) -> Unit)? = null
    @JvmField
    var onEnd: ((animation: Animation?) -> Unit)? = null
    @JvmField
    var onStart: ((animation: Animation?) -> Unit)? = null

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke(animation)
    }

    fun onAnimationEnd(func: (animation: Animation?) -> Unit) {
        onEnd = func
    }

    fun onAnimationRepeat(func: (animation: Animation?) -> Unit) {
        onRepeat = func
    }

    fun onAnimationStart(func: (animation: Animation?) -> Unit) {
        onStart = func
    }
}
