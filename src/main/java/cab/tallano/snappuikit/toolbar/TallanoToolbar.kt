package cab.tallano.snappuikit.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.R
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleRes2
import app.ui.attrs.StyleableRes2
import cab.tallano.snappuikit.imagebutton.TallanoImageButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class TallanoToolbar : Toolbar {

    private var titleCentered: Boolean = false
    private var subtitleCentered: Boolean = false
    private var savedTitle: CharSequence? = ""

    @DrawableRes
    private var endIconRes: Int = 0

    @ColorInt
    private var endIconTint: Int = 0

    @DrawableRes
    private var endIconBackgroundRes: Int = 0

    @DrawableRes
    private var navigationIconRes: Int = 0

    @ColorInt
    private var navigationIconTint: Int = 0

    @DrawableRes
    private var navigationIconBackgroundRes: Int = 0

    private var actionButtonText: String? = null

    private var endIconButton: ImageButton? = null
    /**
     * Property initializers run after the superclass constructor. If an overridden setter runs
     * during super(), this initializer picks up the button that setter already added.
     */
    private var navigationIconButton: ImageButton? =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<TallanoImageButton>().firstOrNull()
    private var actionButton: MaterialButton? = null

    /**
     * constructor
     *
     * @param context instance of context
     */
    constructor(context: Context) : this(context, null)

    /**
     * constructor
     *
     * @param context instance of context
     * @param attrs   instance of attribute set
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttributeIds.toolbarStyle)

    /**
     * constructor
     *
     * @param context      instance of context
     * @param attrs        instance of attribute set
     * @param defStyleAttr instance of style attributes
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes must be read before the child views are built, because initChildViews only
        // acts on the non-zero values read here.
        readStyleAttributes(context, attrs, defStyleAttr)
        initChildViews(context)
        // This runs after super() so the background applied from the style is already in place to
        // be inspected.
        initBackground(context)
    }

    /**
     * Helper method.
     * Find the two views that are currently laid out on the two sides of the toolbar, and calculate the left bound
     * and right bound of action button.
     *
     * @return A <code>Pair</code> which first item represent the left bound and the second item represent the right
     * bound of action button.
     **/
    private fun calculateActionButtonBoundLimits(): Pair<Int, Int> {
        // Only children that end left of the center or start right of it count, so a child
        // straddling the center bounds neither side. With nothing on a side, that side's bound
        // stays at the padding edge.
        val toolbarCenter = measuredWidth / 2
        var minimumLeft = paddingLeft
        var minimumRight = measuredWidth - paddingRight
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)
            // The action button is skipped so it cannot bound itself. The titles are not skipped
            // here, so a title still laid out near the center can narrow these bounds.
            if (child.visibility == View.GONE || child == actionButton) {
                continue
            }
            if (child.right < toolbarCenter && child.right > minimumLeft) {
                minimumLeft = child.right
            }
            if (child.left > toolbarCenter && child.left < minimumRight) {
                minimumRight = child.left
            }
        }
        return Pair(minimumLeft, minimumRight)
    }

    /**
     * Helper method.
     * Find the two views that are currently laid out on the two sides of the toolbar, and calculate the left bound
     * and right bound of title view. The idea is to place the title view in the position that we want, respecting the
     * fact that we should not hide the other children views by title view.
     * NOTE: when title is being calculated in this method, we exclude <code>titleTextView</code> and
     * <code>subtitleTextView</code> from view tree children.
     *
     * @return A <code>Pair</code> which first item represent the left bound and the second item represent the right
     * bound of title view.
     **/
    private fun calculateTitleBoundLimits(titleTextView: TextView?, subtitleTextView: TextView?): Pair<Int, Int> {
        val toolbarCenter = measuredWidth / 2
        var minimumLeft = paddingLeft
        var minimumRight = measuredWidth - paddingRight
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)
            // The action button is not skipped, so when it is not GONE it bounds the titles. This
            // is why the action button is laid out before the titles in onLayout.
            if (child.visibility == View.GONE || child == titleTextView || child == subtitleTextView) {
                continue
            }
            if (child.right < toolbarCenter && child.right > minimumLeft) {
                minimumLeft = child.right
            }
            if (child.left > toolbarCenter && child.left < minimumRight) {
                minimumRight = child.left
            }
        }
        return Pair(minimumLeft, minimumRight)
    }

    /**
     * Helper method.
     * Find the <code>TextView</code> that possessed the given text.
     *
     * @param toolbar The toolbar which containing the text view.
     * @param text    The value of the text which should be seen in the text view.
     * @return the text view in the toolbar showing the given text, or null if there is none.
     */
    private fun findTextViewWithText(toolbar: Toolbar, text: CharSequence?): TextView? {
        for (childIndex in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(childIndex)
            if (child !is TextView) {
                continue
            }
            // Matching is by text alone, so the first TextView child with equal text is returned.
            // Any TextView subclass among the children, MaterialButton included, is a candidate.
            if (TextUtils.equals(child.text, text)) {
                return child
            }
        }
        return null
    }

    /**
     * Helper method.
     * Read style attributes from xml theme if they are available.
     *
     * @param context      instance of context.
     * @param attrs        instance of attribute set given to the constructor.
     * @param defStyleAttr Instance of style attributes.
     */
    @SuppressLint("CustomViewStyleable")
    private fun readStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Each attribute overwrites its field only when present, so absent attributes keep the
        // field defaults. Zero stands for "no resource" or "no tint".
        var typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes2.TallanoToolbar,
            defStyleAttr,
            R.style.Widget_AppCompat_Toolbar
        )

        var attribute = StyleableRes2.TallanoToolbar_endIcon
        if (typedArray.hasValue(attribute)) {
            endIconRes = typedArray.getResourceId(attribute, 0)
        }

        attribute = StyleableRes2.TallanoToolbar_endIconTint
        if (typedArray.hasValue(attribute)) {
            endIconTint = typedArray.getColor(attribute, 0)
        }

        attribute = StyleableRes2.TallanoToolbar_endIconBackground
        if (typedArray.hasValue(attribute)) {
            endIconBackgroundRes = typedArray.getResourceId(attribute, 0)
        }

        attribute = StyleableRes2.TallanoToolbar_navigationIconBackground
        if (typedArray.hasValue(attribute)) {
            navigationIconBackgroundRes = typedArray.getResourceId(attribute, 0)
        }

        attribute = StyleableRes2.TallanoToolbar_actionButtonText
        if (typedArray.hasValue(attribute)) {
            actionButtonText = typedArray.getString(attribute)
        }

        attribute = StyleableRes2.TallanoToolbar_titleCentered
        if (typedArray.hasValue(attribute)) {
            titleCentered = typedArray.getBoolean(attribute, false)
        }

        attribute = StyleableRes2.TallanoToolbar_subtitleCentered
        if (typedArray.hasValue(attribute)) {
            subtitleCentered = typedArray.getBoolean(attribute, false)
        }

        attribute = StyleableRes2.TallanoToolbar_navigationIconTint
        if (typedArray.hasValue(attribute)) {
            navigationIconTint = typedArray.getColor(attribute, 0)
        }

        typedArray.recycle()

        // navigationIcon belongs to the AppCompat Toolbar styleable, so it needs a second lookup
        // with its own default style. Each typed array is recycled before the next is obtained.
        typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.Toolbar,
            defStyleAttr,
            StyleRes2.Widget_MaterialComponents_Toolbar
        )

        attribute = R.styleable.Toolbar_navigationIcon
        if (typedArray.hasValue(attribute)) {
            navigationIconRes = typedArray.getResourceId(attribute, 0)
        }

        typedArray.recycle()
    }

    /**
     * Helper method.
     * Following method will initialize and create the required child views for end icon, navigation icon and
     * action button.
     *
     * @param context Instance of <code>Context</code>, the from where these child views should be created.
     */
    private fun initChildViews(context: Context) {
        if (endIconRes != 0 && endIconButton == null) {
            try {
                // The drawable is resolved before the button is added. If the lookup throws, no
                // end icon button is created, and every end icon setter stays a no-op.
                val endIconDrawable = AppCompatResources.getDrawable(context, endIconRes)
                endIconButton = TallanoImageButton(context).also { addView(it) }
                if (endIconBackgroundRes != 0) {
                    endIconButton?.setBackgroundResource(endIconBackgroundRes)
                }
                endIconButton?.setImageDrawable(endIconDrawable)
                applyEndIconTint()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        if (navigationIconRes != 0) {
            try {
                if (navigationIconButton == null) {
                    // Here the button is added before the drawable is resolved. If the lookup
                    // throws, the navigation button stays in the view tree without an image.
                    navigationIconButton = TallanoImageButton(context).also { addView(it) }
                }
                val navigationIconDrawable = AppCompatResources.getDrawable(context, navigationIconRes)
                if (navigationIconBackgroundRes != 0) {
                    navigationIconButton?.setBackgroundResource(navigationIconBackgroundRes)
                }
                navigationIconButton?.setImageDrawable(navigationIconDrawable)
                applyNavigationIconTint()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        if (!actionButtonText.isNullOrEmpty() && actionButton == null) {
            try {
                actionButton = MaterialButton(
                    context,
                    null,
                    AttributeIds.toolbarActionButtonStyle
                ).also { addView(it) }
                // The title is saved and cleared so the title and the action button are not shown
                // together. hideActionButton restores it.
                savedTitle = title
                title = ""
                actionButton?.text = actionButtonText
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Helper method.
     * Lays out the end icon button at the end side of the toolbar, keeping it clear of the title.
     */
    private fun layoutEndIcon() {
        if (endIconButton == null) {
            return
        }

        val titleTextView = getTitleTextView(this)
        val toolbarWidth = measuredWidth
        val titleTextWidth = titleTextView?.measuredWidth ?: 0
        // These bounds assume the title is centered in the toolbar, whatever titleCentered says.
        // Only one edge of the button is clamped to them, so the button can end up narrower than
        // the measured square.
        val minimumLeftBound = (toolbarWidth / 2) - (titleTextWidth / 2)
        val minimumRightBound = minimumLeftBound + titleTextWidth

        // measure end icon button by specifying exact size.
        val minimumButtonSize = dpToPx(24F)

        // ensure end icon size is not smaller than a predefined minimum
        val buttonMeasuredWidth = (endIconButton!!.measuredWidth.takeIf { it >= minimumButtonSize }?.toFloat()
            ?: minimumButtonSize.toFloat()) * 1.5F

        // The 24 dp minimum is applied to each axis, scaled by 1.5, and the larger axis gives a
        // square. With a 48 px minimum (24 dp at 320 dpi) and smaller measured sizes, the square
        // is 72 px. The measured-state bits are left out of the comparison.
        val buttonMeasuredHeight = (endIconButton!!.measuredHeight.takeIf { it >= minimumButtonSize }?.toFloat()
            ?: minimumButtonSize.toFloat()) * 1.5F

        val buttonSpecSize = maxOf(buttonMeasuredWidth.toInt(), buttonMeasuredHeight.toInt())
        // The offset is the part of the size beyond size / 1.5. For 72 px it is 72 - round(48) =
        // 24, so the button reaches 24 px past the padding edge on its side.
        val buttonSpecOffset = (buttonSpecSize - (buttonSpecSize / 1.5F).roundToInt())

        // disable clip to padding, used for crossing boundary of toolbar.
        if (clipToPadding) {
            // Part of the button lies beyond the padding, and with clipping on that part would be
            // cut off.
            clipToPadding = false
        }

        var buttonLeft = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            paddingLeft - buttonSpecOffset
        } else {
            // LTR example with size 72 and offset 24: left = width - paddingRight - 48 and right =
            // width - paddingRight + 24.
            measuredWidth - paddingRight - buttonSpecSize + buttonSpecOffset
        }

        var buttonRight = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            paddingLeft + buttonSpecSize - buttonSpecOffset
        } else {
            measuredWidth - paddingRight + buttonSpecOffset
        }

        // keep the button from overlapping the title
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (buttonRight > minimumLeftBound) {
                buttonRight = minimumLeftBound
            }
        } else {
            if (buttonLeft < minimumRightBound) {
                buttonLeft = minimumRightBound
            }
        }

        val buttonTop = (measuredHeight / 2) - (buttonSpecSize / 2)
        val buttonWidthSpec = View.MeasureSpec.makeMeasureSpec(buttonSpecSize, View.MeasureSpec.EXACTLY)
        val buttonHeightSpec = View.MeasureSpec.makeMeasureSpec(buttonSpecSize, View.MeasureSpec.EXACTLY)
        endIconButton!!.measure(buttonWidthSpec, buttonHeightSpec)
        endIconButton!!.layout(buttonLeft, buttonTop, buttonRight, buttonTop + buttonSpecSize)
    }

    private fun layoutNavigationIcon() {
        if (navigationIconButton == null) {
            return
        }

        val titleTextView = getTitleTextView(this)
        val toolbarWidth = measuredWidth
        val titleTextWidth = titleTextView?.measuredWidth ?: 0
        val minimumLeftBound = (toolbarWidth / 2) - (titleTextWidth / 2)
        val minimumRightBound = minimumLeftBound + titleTextWidth

        // measure navigation icon button by specifying exact size.
        val minimumButtonSize = dpToPx(24F)

        // ensure navigation icon size is not smaller than a predefined minimum
        val buttonMeasuredWidth = (navigationIconButton!!.measuredWidth.takeIf { it >= minimumButtonSize }
            ?.toFloat() ?: minimumButtonSize.toFloat()) * 1.5F

        val buttonMeasuredHeight = (navigationIconButton!!.measuredHeight.takeIf { it >= minimumButtonSize }
            ?.toFloat() ?: minimumButtonSize.toFloat()) * 1.5F

        val buttonSpecSize = maxOf(buttonMeasuredWidth.toInt(), buttonMeasuredHeight.toInt())
        val buttonSpecOffset = (buttonSpecSize - (buttonSpecSize / 1.5F).roundToInt())

        // disable clip to padding, used for crossing boundary of toolbar.
        if (clipToPadding) {
            clipToPadding = false
        }

        // This mirrors layoutEndIcon. The navigation icon takes the start side, which is the right
        // edge in RTL.
        var buttonLeft = if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            measuredWidth - paddingRight - buttonSpecSize + buttonSpecOffset
        else
            paddingLeft - buttonSpecOffset
        var buttonRight = if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            measuredWidth - paddingRight + buttonSpecOffset
        else
            paddingLeft + buttonSpecSize - buttonSpecOffset

        // keep the button from overlapping the title
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (buttonLeft < minimumRightBound) {
                buttonLeft = minimumRightBound
            }
        } else {
            if (buttonRight > minimumLeftBound) {
                buttonRight = minimumLeftBound
            }
        }

        val buttonTop = (measuredHeight / 2) - (buttonSpecSize / 2)
        val buttonWidthSpec = View.MeasureSpec.makeMeasureSpec(buttonSpecSize, View.MeasureSpec.EXACTLY)
        val buttonHeightSpec = View.MeasureSpec.makeMeasureSpec(buttonSpecSize, View.MeasureSpec.EXACTLY)
        navigationIconButton!!.measure(buttonWidthSpec, buttonHeightSpec)
        navigationIconButton!!.layout(buttonLeft, buttonTop, buttonRight, buttonTop + buttonSpecSize)
    }

    /**
     * Helper method.
     * Lays out the title and subtitle text views, each either centered horizontally or start aligned.
     **/
    private fun layoutTitleViews() {
        val titleTextView = getTitleTextView(this)
        val subtitleTextView = getSubtitleTextView(this)
        if (titleTextView == null && subtitleTextView == null) {
            return
        }

        val titleBounds = calculateTitleBoundLimits(titleTextView, subtitleTextView)
        if (titleTextView != null) {
            when (titleCentered) {
                true -> layoutTitleCenteredHorizontally(titleTextView, titleBounds)
                false -> layoutTitleStartAligned(titleTextView, titleBounds)
            }
        }

        if (subtitleTextView != null) {
            when (subtitleCentered) {
                true -> layoutTitleCenteredHorizontally(subtitleTextView, titleBounds)
                false -> layoutTitleStartAligned(subtitleTextView, titleBounds)
            }
        }
    }

    /***
     * Helper method.
     * The background of toolbar view should be a <code>MaterialShapeDrawable</code>, with ability of dropping shadow.
     * Here we replace a color drawable (or a missing background) with a MaterialShapeDrawable in the same color.
     *
     * @param context the instance of context.
     */
    private fun initBackground(context: Context) {
        val originalBackground = background
        // Only a ColorDrawable or a missing background is replaced. Any other drawable is kept,
        // and then the shape-based elevation calls act on no shape drawable.
        if (originalBackground !is ColorDrawable && originalBackground != null) {
            return
        }

        ViewCompat.setBackground(this, MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(
                if (originalBackground is ColorDrawable) {
                    originalBackground.color
                } else {
                    Color.TRANSPARENT
                }
            )
            // The elevation overlay is set up from the context theme, and the view's current
            // elevation is copied so the drawable starts in sync.
            initializeElevationOverlay(context)
            elevation = ViewCompat.getElevation(this@TallanoToolbar)
        })
    }

    private fun applyEndIconTint() {
        val button = endIconButton ?: return
        // A tint of 0 is treated as "no tint", so Color.TRANSPARENT cannot be applied. It also
        // leaves any earlier tint on the button.
        if (endIconTint != 0) {
            ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(endIconTint))
        }
    }

    private fun applyNavigationIconTint() {
        val button = navigationIconButton ?: return
        if (navigationIconTint != 0) {
            ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(navigationIconTint))
        }
    }

    private fun layoutActionButton() {
        placeActionButton(calculateActionButtonBoundLimits())
    }

    /**
     * Helper method.
     * Lays out the given view centered horizontally, shifting and shrinking it so it stays within the given bounds.
     *
     * @param titleTextView       the view that holds the title or subtitle of toolbar.
     * @param titleHorizontalBias The horizontal area within which the title view can be placed.
     */
    private fun layoutTitleCenteredHorizontally(titleTextView: View, titleHorizontalBias: Pair<Int, Int>) {
        // find the most rational position to layout the title TextView
        val toolbarWidth = measuredWidth
        val measuredWidth = titleTextView.measuredWidth
        // The offset is taken off both sides so the view stays centered and shrinks by twice the
        // offset. Example: toolbar 400, view 200 gives 100..300. With bounds (140, 360), the
        // offset is 40 and the view becomes 140..260, which is 120 wide.
        var titleLeft = (toolbarWidth / 2) - (measuredWidth / 2)
        var titleRight = titleLeft + measuredWidth
        val leftOffset = maxOf(titleHorizontalBias.first - titleLeft, 0)
        val rightOffset = maxOf(titleRight - (titleHorizontalBias.second), 0)
        val totalOffset = maxOf(leftOffset, rightOffset)
        if (totalOffset > 0) {
            titleLeft += totalOffset
            titleRight -= totalOffset
            titleTextView.measure(
                View.MeasureSpec.makeMeasureSpec(titleRight - titleLeft, View.MeasureSpec.EXACTLY),
                titleTextView.measuredHeightAndState
            )
        }
        // top and bottom are kept from the layout super.onLayout already did, so only the
        // horizontal placement changes.
        titleTextView.layout(titleLeft, titleTextView.top, titleRight, titleTextView.bottom)
    }

    /**
     * Helper method.
     * Lays out the given view at the start of the given bounds, respecting the title margins and shrinking it
     * when it does not fit.
     *
     * @param titleTextView       the view that holds the title or subtitle of toolbar.
     * @param titleHorizontalBias The horizontal area within which the title view can be placed.
     */
    private fun layoutTitleStartAligned(titleTextView: View, titleHorizontalBias: Pair<Int, Int>) {
        val toolbarWidth = measuredWidth
        val titleViewWidth = titleTextView.measuredWidth
        val measuredWidth = abs(titleHorizontalBias.second - titleHorizontalBias.first)
        // Example: bounds (72, 328) give 256 px. With margins of 16 and 16 and a 300 px title, the
        // width becomes 224. When the bounds are no wider than both margins together, the width is
        // 0.
        val titleViewWidthSpec = if (measuredWidth <= (titleMarginStart + titleMarginEnd)) {
            0
        } else {
            if ((titleViewWidth + titleMarginStart + titleMarginEnd) > measuredWidth) {
                measuredWidth - titleMarginEnd - titleMarginStart
            } else {
                titleViewWidth
            }
        }

        titleTextView.measure(
            View.MeasureSpec.makeMeasureSpec(titleViewWidthSpec, View.MeasureSpec.EXACTLY),
            titleTextView.measuredHeightAndState
        )

        var titleLeft = 0
        var titleRight = 0
        when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> {
                titleLeft = titleHorizontalBias.first + titleMarginStart
                titleRight = titleLeft + titleViewWidthSpec
            }
            View.LAYOUT_DIRECTION_RTL -> {
                // This reduces to second bound - titleMarginStart. For the example above, right =
                // 312 and left = 88, the same span as LTR 88..312.
                titleRight = (toolbarWidth - (toolbarWidth - titleHorizontalBias.second)) - titleMarginStart
                titleLeft = titleRight - titleViewWidthSpec
            }
        }

        titleTextView.layout(titleLeft, titleTextView.top, titleRight, titleTextView.bottom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This gives the shape drawable the parent's absolute elevation so its overlay accounts
        // for it.
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    /**
     * Lays out the end icon, navigation icon, action button and title views after the default toolbar layout.
     *
     * @param changed Is toolbar geometry changed or not?
     * @param left    Toolbar left bound.
     * @param top     Toolbar top bound.
     * @param right   Toolbar right bound.
     * @param bottom  Toolbar bottom bound.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout runs first because every helper below reads positions it assigns. The
        // icons are placed before the action button and the titles because both bound calculations
        // read the icons' final edges.
        super.onLayout(changed, left, top, right, bottom)
        layoutEndIcon()
        layoutNavigationIcon()
        layoutActionButton()
        layoutTitleViews()
    }

    /**
     * Lays out the action button centered horizontally, shifting and shrinking it so it stays within the given
     * bounds. The title is hidden while the action button is shown.
     *
     * @param buttonHorizontalBias This positioning Pair demonstrate the computed minimum start and end position of
     *                             action button.
     */
    private fun placeActionButton(buttonHorizontalBias: Pair<Int, Int>) {
        if (actionButton == null) {
            return
        }

        val toolbarWidth = measuredWidth
        val actionButtonWidth = actionButton!!.measuredWidth
        var buttonLeft = (toolbarWidth / 2) - (actionButtonWidth / 2)
        var buttonRight = buttonLeft + actionButtonWidth

        // horizontal position offset, used when the default position is 'hiding' other children
        val leftOffset = maxOf(buttonHorizontalBias.first - buttonLeft, 0)
        val rightOffset = maxOf(buttonRight - buttonHorizontalBias.second, 0)
        val totalOffset = maxOf(leftOffset, rightOffset)

        if (totalOffset > 0) {
            buttonLeft += totalOffset
            buttonRight -= totalOffset
            val widthSpec = View.MeasureSpec.makeMeasureSpec(buttonRight - buttonLeft, View.MeasureSpec.EXACTLY)
            actionButton!!.measure(widthSpec, actionButton!!.measuredHeightAndState)
        }

        actionButton!!.layout(buttonLeft, actionButton!!.top, buttonRight, actionButton!!.bottom)
    }

    fun setActionButtonIcon(@DrawableRes iconResId: Int) {
        setActionButtonIcon(AppCompatResources.getDrawable(context, iconResId))
    }

    fun setActionButtonText(@StringRes actionButtonTextRes: Int) {
        setActionButtonText(context?.getString(actionButtonTextRes))
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        // This keeps the shape drawable's elevation in step with the view's own.
        MaterialShapeUtils.setElevation(this, elevation)
    }

    fun setEndIcon(@DrawableRes endIconResource: Int) {
        setEndIcon(AppCompatResources.getDrawable(context, endIconResource))
    }

    /**
     * Super is not called, so the Toolbar's own navigation button is never given this description.
     * The same holds for the click listener override.
     */
    override fun setNavigationContentDescription(contentDescription: CharSequence?) {
        navigationIconButton?.contentDescription = contentDescription
    }

    override fun setNavigationIcon(icon: Drawable?) {
        if (navigationIconButton == null) {
            // The button is created on demand even for a null icon, and no tint is applied here.
            navigationIconButton = TallanoImageButton(context).also { addView(it) }
        }
        navigationIconButton?.setImageDrawable(icon)
        invalidate()
    }

    fun setActionButtonIcon(icon: Drawable?) {
        // All action button setters do nothing when no action button was created, which is the
        // case when actionButtonText was null or empty.
        actionButton?.icon = icon
    }

    fun setActionButtonText(text: String?) {
        actionButtonText = text
        actionButton?.text = text
    }

    fun setEndIcon(icon: Drawable?) {
        // This does nothing unless the end icon button was created from the endIcon attribute at
        // construction.
        endIconButton?.setImageDrawable(icon)
    }

    override fun setNavigationContentDescription(resId: Int) {
        setNavigationContentDescription(context?.getString(resId))
    }

    override fun setNavigationIcon(icon: Int) {
        setNavigationIcon(AppCompatResources.getDrawable(context, icon))
    }

    /**
     * Converts the given dp value to pixels using the system display density.
     */
    private fun dpToPx(dp: Float): Int {
        // This uses the system display density, not the context's resources. At 480 dpi, 24 dp
        // gives 72 px.
        return (dp * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    fun setActionButtonClickListener(listener: OnClickListener?) {
        actionButton?.setOnClickListener(listener)
    }

    fun setActionButtonClickable(clickable: Boolean) {
        actionButton?.isClickable = clickable
    }

    fun setActionButtonEnabled(enable: Boolean) {
        actionButton?.isEnabled = enable
    }

    fun setEndIconClickListener(listener: OnClickListener?) {
        endIconButton?.setOnClickListener(listener)
    }

    fun setEndIconClickable(clickable: Boolean) {
        endIconButton?.isClickable = clickable
    }

    fun setEndIconEnabled(enable: Boolean) {
        endIconButton?.isEnabled = enable
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        navigationIconButton?.setOnClickListener(listener)
    }

    fun hideActionButton() {
        if (actionButton == null) return
        actionButton?.visibility = View.GONE
        // The title is restored only when there is an action button.
        title = savedTitle
    }

    fun showActionButton() {
        // Whatever title is current gets saved. Nothing happens when there is no action button or
        // it is already shown.
        if (actionButton == null || actionButton?.visibility == View.VISIBLE) return
        savedTitle = title
        title = ""
        actionButton?.visibility = View.VISIBLE
    }

    fun getActionButton(): Button? = actionButton

    fun getEndIconButton(): ImageButton? = endIconButton

    fun getNavigationIconButton(): ImageButton? = navigationIconButton

    fun getSubtitleTextView(toolbar: Toolbar = this): TextView? {
        return findTextViewWithText(toolbar, toolbar.subtitle)
    }

    fun getTitleTextView(toolbar: Toolbar = this): TextView? {
        return findTextViewWithText(toolbar, toolbar.title)
    }

    fun isTitleCentered(): Boolean = titleCentered

    fun setTitleCentered(centered: Boolean) {
        // The early return skips a layout pass when the value is unchanged.
        if (titleCentered == centered) {
            return
        }
        titleCentered = centered
        requestLayout()
    }

    fun isSubtitleCentered(): Boolean = subtitleCentered

    fun setSubtitleCentered(centered: Boolean) {
        if (subtitleCentered == centered) {
            return
        }
        subtitleCentered = centered
        requestLayout()
    }

    fun setEndIconTint(@ColorInt tint: Int) {
        endIconTint = tint
        applyEndIconTint()
    }

    fun setNavigationIconTint(tint: Int) {
        navigationIconTint = tint
        applyNavigationIconTint()
    }
}
