/*
 * Assembles a Material bottom sheet whose content is a vertical LinearLayout filled once in init
 * from the fields a Builder gathered. The Builder's setters only store values, resolving resource
 * ids at call time. build() creates the dialog, which adds a close icon, image, title,
 * description, custom view and up to two buttons in that order. Each clickable child pushes Unit
 * into its own PublishSubject, and callers observe those through the three click methods.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A bottom sheet with an optional image, title, description or custom view, a positive and a
 * negative button and a close button; the clicks come out as [positiveClick], [negativeClick] and
 * [cancelClick]. Built with [Builder].
 */
class ContentBottomSheetDialog private constructor(context: Context, private val builder: Builder) :
    BottomSheetDialog(context) {

    /**
     * Root of the sheet; every child is appended here in init, so the on-screen order is the order
     * of the addView calls.
     */
    private val container = LinearLayout(context)
    /**
     * Publish subjects deliver a click only to observers subscribed at that moment; clicks before
     * subscribing are not replayed.
     */
    private val positiveClicks = PublishSubject.create<Unit>()
    private val negativeClicks = PublishSubject.create<Unit>()
    private val cancelClicks = PublishSubject.create<Unit>()


    /**
     * Backing delegates reject any write once the value is non-zero, so after init's assignment
     * these stay at the computed padding for the dialog's life.
     */
    private var topPaddingPx: Int by TopPaddingGuard(0)
    private var leftPaddingPx: Int by LeftPaddingGuard(0)
    private var rightPaddingPx: Int by RightPaddingGuard(0)

    private inner class BottomPaddingProvider : () -> Int {
        override fun invoke(): Int {
            return container?.paddingBottom ?: 0
        }
    }

    // Only lets the value change while it is still 0.
    private class TopPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            // Returning false drops the write: going from 0 to 42 passes, but a later write of 10
            // is discarded and the value stays 42.
            return oldValue == 0
        }
    }
    private class LeftPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            return oldValue == 0
        }
    }

    private class RightPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            return oldValue == 0
        }
    }

    init {
        // 16dp in pixels, truncated: density 2.625 gives 42.0, so 42px; density 1.5 gives 24px.
        // The bottom side uses this local directly.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        topPaddingPx = padding
        leftPaddingPx = padding
        rightPaddingPx = padding
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(leftPaddingPx, topPaddingPx, rightPaddingPx, padding)
        if (builder.showCancel) {
            container.addView(ImageView(context).apply {
                setImageResource(R.drawable.material_ic_clear_black_24dp)
                setOnClickListener { cancelClicks.onNext(Unit) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        builder.image?.let { container.addView(ImageView(context).apply { setImageDrawable(it) }) }
        builder.title?.let { addText(it, R.style.TextAppearance_MaterialComponents_Headline6) }
        builder.description?.let { addText(it, R.style.TextAppearance_MaterialComponents_Body2) }
        // A View can have only one parent and addView throws if it already has one, so the custom
        // view is detached first; building twice from one Builder moves it out of the first
        // dialog.
        builder.customView?.let { (it.parent as? ViewGroup)?.removeView(it); container.addView(it) }
        // Each button appears only when its text is non-null, so a sheet has zero, one or two
        // buttons.
        builder.positiveText?.let { addButton(it, builder.positiveMode, positiveClicks) }
        builder.negativeText?.let { addButton(it, builder.negativeMode, negativeClicks) }
        setContentView(container)
        setCancelable(builder.cancelable)
        // When fullScreen is set, the behavior starts expanded instead of at its peek height.
        if (builder.fullScreen) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun addText(text: CharSequence, style: Int) {
        container.addView(MaterialTextView(context).apply {
            setTextAppearance(style)
            gravity = Gravity.CENTER
            this.text = text
        })
    }

    // Mode 2001 is the kit's filled (primary) button; the other modes are drawn outlined.
    private fun addButton(text: CharSequence, mode: Int, clicks: PublishSubject<Unit>) {
        // The style is a theme attribute given as defStyleAttr, so the look comes from the
        // dialog's theme; every mode other than 2001, including the default 0, gets the outlined
        // style.
        val style = if (mode == 2001) R.attr.materialButtonStyle else R.attr.materialButtonOutlinedStyle
        container.addView(MaterialButton(context, null, style).apply {
            this.text = text
            setOnClickListener { clicks.onNext(Unit) }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * hide() wraps the subject so callers can subscribe but cannot cast it back and emit clicks
     * themselves.
     */
    fun positiveClick(): Observable<Unit> = positiveClicks.hide()

    fun negativeClick(): Observable<Unit> = negativeClicks.hide()

    fun cancelClick(): Observable<Unit> = cancelClicks.hide()

    /**
     * Mutable collector read by the dialog's init; setters return the builder for chaining, and
     * the Int overloads resolve the resource immediately through the builder's context.
     */
    class Builder(private val context: Context) {
        internal var title: CharSequence? = null
        internal var description: CharSequence? = null
        internal var image: Drawable? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var positiveMode = 0
        internal var negativeMode = 0
        internal var customView: View? = null
        internal var showCancel = false
        internal var cancelable = true
        internal var fullScreen = false
        private var showOnBuild = false

        fun title(title: CharSequence?) = apply { this.title = title }
        fun title(@StringRes title: Int) = title(context.getString(title))
        fun description(description: CharSequence?) = apply { this.description = description }
        fun description(@StringRes description: Int) = description(context.getString(description))
        fun descriptionImage(image: Drawable?) = apply { this.image = image }
        fun descriptionImage(@DrawableRes image: Int) = descriptionImage(AppCompatResources.getDrawable(context, image))
        fun positiveBtnText(text: CharSequence?) = apply { positiveText = text }
        fun positiveBtnText(@StringRes text: Int) = positiveBtnText(context.getString(text))
        fun positiveBtnMode(mode: Int) = apply { positiveMode = mode }
        fun negativeBtnText(text: CharSequence?) = apply { negativeText = text }
        fun negativeBtnText(@StringRes text: Int) = negativeBtnText(context.getString(text))
        fun negativeBtnMode(mode: Int) = apply { negativeMode = mode }

        /** The kit's orientation codes are not known here; the buttons are always stacked. */
        @Suppress("UNUSED_PARAMETER")
        fun buttonOrientation(orientation: Int) = this
        // Accepted for chaining only; a custom view is shown whenever view() has set one.
        fun withCustomView() = this
        fun view(view: View) = apply { customView = view }
        fun showCancel(show: Boolean) = apply { showCancel = show }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun fullScreen(fullScreen: Boolean) = apply { this.fullScreen = fullScreen }
        fun showOnBuild(show: Boolean) = apply { showOnBuild = show }

        // Each build makes a new dialog from the current field values; with showOnBuild the dialog
        // is shown before it is returned.
        fun build() = ContentBottomSheetDialog(context, this).also { if (showOnBuild) it.show() }
    }
}
