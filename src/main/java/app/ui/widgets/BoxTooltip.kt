/*
 * Shows a text bubble in a PopupWindow beside an anchor view. A Builder gathers anchor, text,
 * style, typeface, floating animation and close policy, and create() passes it whole to the
 * tooltip. show() builds and measures the bubble, places the window, optionally starts a bobbing
 * loop and then runs the doOnShown action. The open window is kept so dismiss() can close it,
 * while the arrow and overlay options return the builder unchanged.
 */
package app.ui.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * A text bubble in a popup window centred on an anchor view, above it for [Position.TOP] and below
 * it otherwise. The tooltip library's arrow, overlay and anchor offsets are not drawn.
 */
class BoxTooltip private constructor(private val builder: Builder) {

    private var shownAction: ((BoxTooltip) -> Unit)? = null
    /**
     * The window from the latest show(); dismiss() closes it and then clears it, so a second
     * dismiss does nothing.
     */
    private var popup: PopupWindow? = null

    fun doOnShown(action: (BoxTooltip) -> Unit) = apply { shownAction = action }

    fun show(parent: View, position: Position, fitToScreen: Boolean) {
        val anchor = builder.anchor ?: parent
        // 8 dp in pixels, used for every side of the bubble's padding and, halved, as the float
        // distance: at density 2.0 that is 16 px and 8 px.
        val padding = (8 * anchor.resources.displayMetrics.density).toInt()
        val bubble = TextView(builder.context, null, 0, builder.styleId).apply {
            text = builder.text
            builder.typeface?.let { typeface = it }
            setPadding(padding, padding, padding, padding)
            // Measuring with unspecified specs gives the bubble's natural size before the window
            // exists, which the offsets below need.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        val window = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = builder.closePolicy.outside
        window.isClippingEnabled = fitToScreen
        if (builder.closePolicy.inside) bubble.setOnClickListener { dismiss() }
        // showAsDropDown puts the window under the anchor, so showing above means moving up by the
        // anchor's height plus the bubble's: a 48 px anchor and 30 px bubble give y = -78.
        val y = if (position == Position.TOP) -(anchor.height + bubble.measuredHeight) else 0
        // Centres the bubble on the anchor: a 100 px anchor and 60 px bubble give x = 20; a bubble
        // wider than the anchor gives a negative x.
        window.showAsDropDown(anchor, (anchor.width - bubble.measuredWidth) / 2, y)
        popup = window
        if (builder.floatingAnimation != null) {
            val animator = ObjectAnimator.ofFloat(bubble, View.TRANSLATION_Y, 0f, padding / 2f).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 600
            }
            // Cancelling on dismiss stops the infinite loop however the window closes.
            window.setOnDismissListener { animator.cancel() }
            animator.start()
        }
        shownAction?.invoke(this)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    enum class Position { TOP, BOTTOM }

    enum class FloatingAnimation { DEFAULT }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var text: CharSequence? = null
        internal var styleId = 0
        internal var typeface: Typeface? = null
        internal var floatingAnimation: FloatingAnimation? = null
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME

        @Suppress("UNUSED_PARAMETER")
        fun anchor(view: View, x: Int, y: Int, follow: Boolean) = apply { anchor = view }
        fun text(text: CharSequence?) = apply { this.text = text }
        fun styleId(@StyleRes styleId: Int) = apply { this.styleId = styleId }
        fun typeface(typeface: Typeface?) = apply { this.typeface = typeface }
        @Suppress("UNUSED_PARAMETER")
        fun arrow(show: Boolean) = this
        fun floatingAnimation(animation: FloatingAnimation?) = apply { floatingAnimation = animation }
        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }
        @Suppress("UNUSED_PARAMETER")
        fun overlay(show: Boolean) = this
        fun create() = BoxTooltip(this)
    }
}

/** Where a touch closes a tooltip: on it, outside it; consumed touches do not reach the screen. */
class ClosePolicy(val inside: Boolean, val outside: Boolean, val consume: Boolean) {
    companion object {
        @JvmField
        val TOUCH_ANYWHERE_NO_CONSUME = ClosePolicy(inside = true, outside = true, consume = false)
    }
}
