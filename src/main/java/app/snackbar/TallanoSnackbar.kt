/*
 * Builds and styles a Material transient bar whose content is an inflated
 * TallanoSnackbarContentLayout. The make overloads find a host ViewGroup, either by walking up
 * from any view or by using a given FrameLayout. They then inflate the content, wrap it and attach
 * a swipe-to-dismiss behavior. At construction a top offset is worked out from the parent's
 * on-screen geometry; setGravity and setTopOffset later add it to the view's original top margin.
 * The setters return the same instance so calls can be chained, and each reaches the content
 * layout as the bar view's first child.
 */
package app.snackbar

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import app.ui.attrs.AppLayout

import cab.tallano.snappuikit.snackbar.TallanoSnackbarContentLayout

import com.google.android.material.R
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.BaseTransientBottomBar

class TallanoSnackbar private constructor(
    parent: ViewGroup,
    content: TallanoSnackbarContentLayout,
) : BaseTransientBottomBar<TallanoSnackbar>(parent, content, content) {

    /**
     * Stays null until getTopMargin first reads the layout params; after that it is the fixed
     * baseline that offsets are added to.
     */
    private var cachedTopMargin: Int? = null
    /**
     * Pixels added above the baseline margin; set once in init and replaced by setTopOffset.
     */
    private var topOffset = 0

    init {
        updateTopOffset(parent)
    }

    companion object {
        /**
         * setType reacts only to TYPE_ERROR and TYPE_SUCCESS, so TYPE_NEUTRAL leaves the colors as
         * inflated.
         */
        const val TYPE_NEUTRAL = 0
        const val TYPE_SUCCESS = 1
        const val TYPE_ERROR = 2

        /**
         * Passed unchanged to setDuration; these are the base bar's negative sentinel values.
         */
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        /**
         * Positive durations are read by setDuration as milliseconds, so 5000 keeps the bar up for
         * five seconds.
         */
        const val LENGTH_LONG_CUSTOM = 8000
        const val LENGTH_SHORT_CUSTOM = 5000

        @JvmStatic
        fun make(
            view: View,
            @StringRes textId: Int,
            duration: Int,
        ) = make(view, view.context.getString(textId), duration)

        @JvmStatic
        fun make(
            parent: FrameLayout,
            @StringRes textId: Int,
            duration: Int,
        ) = make(parent, parent.context.getString(textId), duration)

        /**
         * Uses the given frame directly and skips the parent search.
         */
        @JvmStatic
        fun make(
            parent: FrameLayout,
            text: CharSequence,
            duration: Int,
        ) = makeSnackbar(parent, text, duration)

        /**
         * Throws IllegalArgumentException when the view has no CoordinatorLayout or FrameLayout
         * anywhere above it.
         */
        @JvmStatic
        fun make(
            view: View,
            text: CharSequence,
            duration: Int,
        ) = makeSnackbar(
            findSuitableParent(view)
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                ),
            text,
            duration
        )

        // Walks up the hierarchy to a CoordinatorLayout or the content frame, else the outermost FrameLayout seen
        private fun findSuitableParent(view: View?): ViewGroup? {
            var originalView: View? = view
            var fallbackView: ViewGroup? = null
            // A CoordinatorLayout or the android content frame returns at once; any other
            // FrameLayout overwrites fallbackView, so the outermost one seen is kept.
            do {
                if (originalView is CoordinatorLayout) return originalView
                else if (originalView is FrameLayout) {
                    if (originalView.id == android.R.id.content) return originalView
                    else fallbackView = originalView
                }
                // A null starting view exits the loop and yields null.
                if (originalView == null) break
                // The walk ends at the first parent that is not a View, such as the window root.
                originalView = originalView.parent as? View
            } while (originalView != null)
            return fallbackView
        }

        private fun makeSnackbar(
            parent: ViewGroup,
            text: CharSequence,
            duration: Int,
        ): TallanoSnackbar {
            // Not attached to the parent here, because the base bar adds the view itself; the
            // parent only supplies layout params. The cast throws if the layout root is another
            // type.
            val contentView = LayoutInflater.from(parent.context).inflate(
                AppLayout.layout_snackbar,
                parent,
                false,
            ) as TallanoSnackbarContentLayout
            contentView.setTitle(text)

            return TallanoSnackbar(
                parent = parent,
                content = contentView,
            ).apply {
                setDuration(duration)
                // A swipe in any direction dismisses the bar; 0.5 sets how much drag movement
                // counts.
                setBehavior(BaseTransientBottomBar.Behavior().apply {
                    setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
                    setSensitivity(0.5F)
                })
            }
        }
    }

    // Uses the visible display top as offset when the parent covers the whole screen from the top
    private fun updateTopOffset(parent: ViewGroup) {
        val location: Rect = Rect()
        val displayRect: Rect = Rect()
        parent.getGlobalVisibleRect(location)
        parent.getWindowVisibleDisplayFrame(displayRect)
        val screenHeight = parent.context.resources.displayMetrics.heightPixels
        // Both parts must hold: the parent starts above the display top plus the action bar
        // height, and it spans the full screen height from y 0. For example, with a 2400 px
        // screen, a parent at top 0 that is 2400 tall and a status bar of 80, the offset becomes
        // 80.
        topOffset = if (location.top < displayRect.top + getActionBarHeight() && (screenHeight - location.height() == 0 && location.top == 0)) {
            displayRect.top
        } else {
            0
        }
    }

    private fun getActionBarHeight(): Int {
        val tv = TypedValue()
        // Falls back to 0 if the theme lacks actionBarSize, which narrows the test to location.top
        // < displayRect.top.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        } else 0
    }

    private fun applyCoordinatorGravity(gravity: Int) {
        val params = view.layoutParams as? CoordinatorLayout.LayoutParams
        params?.gravity = gravity
        // Only exactly Gravity.TOP adds the margin; combined flags such as TOP|CENTER_HORIZONTAL
        // do not match.
        if (gravity == Gravity.TOP) {
            applyTopMargin(topOffset + getTopMargin())
        }
        // Reassigning the params makes the view apply the changed gravity.
        view.layoutParams = params
    }

    private fun applyFrameGravity(gravity: Int) {
        val params = view.layoutParams as? FrameLayout.LayoutParams
        params?.gravity = gravity
        if (gravity == Gravity.TOP) {
            applyTopMargin(topOffset + getTopMargin())
        }
        view.layoutParams = params
    }

    private fun applyErrorTint() {
        // Background uses colorError and every foreground part uses colorOnError, so text, icon
        // and ripples contrast with it.
        val bgColor = MaterialColors.getColor(view, R.attr.colorError)
        val textColor = MaterialColors.getColor(view, R.attr.colorOnError)
        setBackgroundTint(bgColor)
        // The base bar wraps the content layout, so it is the first child; every setter here
        // relies on this.
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        contentLayout.setIconTintColor(textColor)
        contentLayout.setTitleTextColor(textColor)
        contentLayout.setPrimaryActionButtonTextColor(textColor)
        contentLayout.setPrimaryActionButtonRippleColor(ColorStateList.valueOf(textColor))
        contentLayout.setSecondaryActionButtonTextColor(textColor)
        contentLayout.setSecondaryActionButtonRippleColor(ColorStateList.valueOf(textColor))
    }

    private fun applyNeutralTint() {
        // Only the icon and title change, to colorSecondary; the background and action buttons
        // keep their colors.
        val textColor = MaterialColors.getColor(view, R.attr.colorSecondary)
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        contentLayout.setIconTintColor(textColor)
        contentLayout.setTitleTextColor(textColor)
    }

    private fun applyTopMargin(margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin
        view.requestLayout()
    }

    // Remembers the original top margin so offsets are not added on top of each other
    private fun getTopMargin(): Int {
        // The margin is read once, so it is not counted twice. With an original margin of 16,
        // offset 80 gives 96, and a later setTopOffset(40) gives 56, not 136. The cast throws if
        // the params lack margins.
        if (cachedTopMargin == null)
            cachedTopMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        return cachedTopMargin ?: 0
    }

    fun setIcon(@DrawableRes icon: Int): TallanoSnackbar {
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        contentLayout.setIcon(icon)
        return this
    }

    fun setIconTintColor(@ColorRes color: Int): TallanoSnackbar {
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        contentLayout.setIconTintColorRes(color)
        return this
    }

    /**
     * Applies the margin whatever the gravity, and stores the value for a later
     * setGravity(Gravity.TOP).
     */
    fun setTopOffset(@Px topOffset: Int): TallanoSnackbar {
        this.topOffset = topOffset
        applyTopMargin(topOffset + getTopMargin())
        return this
    }

    fun setGravity(gravity: Int): TallanoSnackbar {
        // Params of any other type are ignored, and only the layout request below runs.
        when (view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                applyCoordinatorGravity(gravity)
            }

            is FrameLayout.LayoutParams -> {
                applyFrameGravity(gravity)
            }
        }
        view.requestLayout()
        return this
    }

    fun setBackgroundTintList(colorList: ColorStateList?): TallanoSnackbar {
        if (view.background != null) {
            // mutate keeps the tint from reaching other users of the same drawable. SRC_IN
            // replaces its colors while keeping its shape and alpha.
            val wrappedBackground = DrawableCompat.wrap(view.background.mutate())
            DrawableCompat.setTintList(wrappedBackground, colorList)
            DrawableCompat.setTintMode(wrappedBackground, PorterDuff.Mode.SRC_IN)
            // The background is reassigned only when wrap returned a new object.
            if (wrappedBackground != view.background) {
                view.background = wrappedBackground
            }
        }
        return this
    }

    fun setElevation(elevation: Float): TallanoSnackbar {
        ViewCompat.setElevation(view, elevation)
        return this
    }

    fun setType(type: Int): TallanoSnackbar {
        // Unknown type values are ignored.
        when (type) {
            TYPE_ERROR -> applyErrorTint()
            TYPE_SUCCESS -> applyNeutralTint()
        }
        return this
    }

    @JvmOverloads
    fun setPrimaryAction(
        @StringRes textId: Int,
        type: Int = TYPE_ERROR,
        isDismissable: Boolean = false,
        block: TallanoSnackbar.() -> Unit,
    ): TallanoSnackbar {
        // @JvmOverloads creates Java overloads for the defaults; the receiver lambda is adapted to
        // the plain callback form.
        return this.setPrimaryAction(
            text = context.getString(textId),
            type = type,
            isDismissable = isDismissable
        ) { block() }
    }

    @JvmOverloads
    fun setPrimaryAction(
        text: CharSequence,
        type: Int = TYPE_ERROR,
        isDismissable: Boolean = false,
        block: (TallanoSnackbar) -> Unit,
    ): TallanoSnackbar {
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        // Note the order: isDismissable comes before type. The content layout decides what both
        // do, and the callback receives this bar.
        contentLayout.setPrimaryAction(text, isDismissable, type) { block(this) }
        return this
    }

    fun setSecondaryAction(
        @StringRes textId: Int, block: TallanoSnackbar.() -> Unit,
    ): TallanoSnackbar {
        return this.setSecondaryAction(context.getString(textId)) { block() }
    }

    fun setSecondaryAction(
        text: CharSequence, block: (TallanoSnackbar) -> Unit,
    ): TallanoSnackbar {
        val contentLayout = view.getChildAt(0) as TallanoSnackbarContentLayout
        // Unlike the primary action, this one has no type or dismiss option.
        contentLayout.setSecondaryAction(text) { block(this) }
        return this
    }

    /**
     * Wraps one color so it applies in every state; applyErrorTint relies on it.
     */
    fun setBackgroundTint(@ColorInt color: Int) = setBackgroundTintList(ColorStateList.valueOf(color))
}
