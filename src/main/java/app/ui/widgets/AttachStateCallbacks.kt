/*
 * Adapts View.OnAttachStateChangeListener to two optional lambdas, which are set through the
 * same-named overloads. Each callback passes the view and this listener itself, so a handler can
 * detach the listener from the view without keeping its own reference.
 */
package app.ui.widgets

import android.view.View

class AttachStateCallbacks : View.OnAttachStateChangeListener {
    @JvmField
    var onAttached: ((view: View, listener: View.OnAttachStateChangeListener) -> Unit)? = null
    @JvmField
    var onDetached: ((view: View, listener: View.OnAttachStateChangeListener) -> Unit)? = null

    fun onViewAttachedToWindow(func: (view: View, listener: View.OnAttachStateChangeListener) -> Unit) {
        onAttached = func
    }

    fun onViewDetachedFromWindow(func: (view: View, listener: View.OnAttachStateChangeListener) -> Unit) {
        onDetached = func
    }

    override fun onViewAttachedToWindow(v: View) {
        onAttached?.invoke(v, this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        onDetached?.invoke(v, this)
    }
}
