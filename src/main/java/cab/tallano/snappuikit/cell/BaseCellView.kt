/*
 * An abstract ConstraintLayout base for list cells with a title, overline, subtitle, caption, two
 * icons and a divider. Theme colors and dimension sizes are read once in the constructor. Public
 * setters then forward to nullable child views through safe calls, so each one does nothing until
 * its view field is assigned. Text setters re-run the large-cell minimum-height rule while the
 * size is LARGE. Loading placeholders are built on demand: a ViewStub is added with generated ids,
 * inflated at once, and later found by its inflated id and removed.
 */
package cab.tallano.snappuikit.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import app.ui.attrs.AppId
import app.ui.attrs.AttributeIds
import app.ui.drawable.getDimensionPixelSizeFromThemeAttribute
import com.google.android.material.color.MaterialColors
import loading.LoadingView

/**
 * common base class for cells, holding the elements that all cells share
 */

abstract class BaseCellView : ConstraintLayout, LoadingView {

    //background
    var cellBackground: Drawable? = null

    //divider
    var cellDividerVisibility = 0

    //heights
    var largeCellMinHeight = 0
    /**
     * Used by setLargeCellMinHeight instead of largeCellMinHeight when the title, caption or
     * overline is GONE.
     */
    var mediumCellMinHeight = 0
    var alternativeMediumCellMinHeight = 0
    var smallCellMinHeight = 0

    /**
     * Starts at 0, which equals LARGE, so a new cell takes the large min-height path in the text
     * setters until size is changed.
     */
    var cellSize = 0
        private set

    //paddings
    var captionPaddingTop = 0
    /**
     * Kept so setCaptionTopPadding can change only the top padding while keeping this bottom
     * value.
     */
    var captionPaddingBottom = 0

    //icons
    var mainIcon: Drawable? = null
    var optionalIcon: Drawable? = null

    //colors
    @ColorInt
    var mainIconColor = 0

    /**
     * Written only by setOptionalIconTint when the color is non-zero. It is not reapplied when the
     * drawable changes later.
     */
    @ColorInt
    var optionalIconColor = 0

    //views
    var titleTv: AppCompatTextView? = null
    /**
     * All view fields start null. Getters below return null and setters do nothing until a view is
     * assigned.
     */
    var overLineTv: AppCompatTextView? = null
    var subtitleTv: AppCompatTextView? = null
    var captionTv: AppCompatTextView? = null
    var mainIconIv: AppCompatImageView? = null
    var optionalIconIv: AppCompatImageView? = null
    var divider: View? = null

    //Title/Caption/OverLine/Subtitle

    var title = EMPTY_STRING
    /**
     * Plain stored values. Nothing in this class copies them into the text views.
     */
    var caption = EMPTY_STRING
    var overLine = EMPTY_STRING
    var subtitle = EMPTY_STRING

    /**
     * Color fields default to -1, which as an ARGB int is opaque white.
     */
    @ColorInt
    var dividerColor = -1

    @ColorInt
    var titleColor = -1

    @ColorInt
    var captionColor = -1

    @ColorInt
    var overLineColor = -1

    /**
     * Filled from the theme in the constructor, keeping -1 when the attribute cannot be resolved.
     */
    @ColorInt
    var colorOnSurfaceMedium = -1

    @ColorInt
    var colorOnSurfaceWeak = -1

    @ColorInt
    var colorOnSurface = -1

    @ColorInt
    var colorPrimary = -1

    @ColorInt
    var colorSecondary = -1

    @ColorInt
    var colorError = -1

    @ColorInt
    var colorOnError = -1

    @ColorInt
    var subtitleColor = -1
    /**
     * Plain stored values. The max-line setters below write straight to the views and do not read
     * these.
     */
    var titleMaxLine = MAX_LINES
    var captionMaxLine = MAX_LINES
    var overLineMaxLine = MAX_LINES
    var subtitleMaxLine = MAX_LINES
    var labelMaxLine = LABEL_MAX_LINES

    //loading and stubs
    private var loadingStubId = -1
    /**
     * Stub and inflated ids stay -1 (View.NO_ID) until a stub is created. findViewById on -1 finds
     * nothing, so the hide calls are harmless before any show call.
     */
    private var loadingInflatedId = -1
    private var captionStubId = -1
    private var captionInflatedId = -1
    private var mainIconStubId = -1
    private var mainIconInflatedId = -1
    private var optionalIconStubId = -1
    private var optionalIconInflatedId = -1
    private var titleStubId = -1
    private var overLineStubId = -1
    private var subtitleStubId = -1
    private var subtitleInflatedId = -1

    /**
     * Pixel sizes resolved from theme attributes in the constructor, each falling back to 0 when
     * missing.
     */
    var iconSize2XLarge = 0
    var iconSizeSmall = 0
    var iconSizeXSmall = 0
    var spaceSmall = 0
    var spaceMedium = 0
    var spaceLarge = 0
    var spaceXLarge = 0
    var buttonHeightSmall = 0

    /**
     * The shorter constructors chain to the three-argument one, so the theme lookups run for every
     * creation path.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        colorOnSurfaceMedium = MaterialColors.getColor(context, AttributeIds.colorOnSurfaceMedium, -1)
        colorOnSurfaceWeak = MaterialColors.getColor(context, AttributeIds.colorOnSurfaceWeak, -1)
        colorOnSurface = MaterialColors.getColor(context, AttributeIds.colorOnSurface, -1)
        colorPrimary = MaterialColors.getColor(context, AttributeIds.colorPrimary, -1)
        colorSecondary = MaterialColors.getColor(context, AttributeIds.colorSecondary, -1)
        colorError = MaterialColors.getColor(context, AttributeIds.colorError, -1)
        colorOnError = MaterialColors.getColor(context, AttributeIds.colorOnError, -1)
        // Gives the cell full parent width and content height. A parent that sets its own layout
        // params on addView replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Dimensions are resolved in pixels for the current display density.
        iconSize2XLarge = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.iconSize2XLarge, 0)
        iconSizeSmall = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.iconSizeSmall, 0)
        iconSizeXSmall = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.iconSizeXSmall, 0)
        spaceSmall = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceSmall, 0)
        spaceMedium = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceMedium, 0)
        spaceLarge = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceLarge, 0)
        spaceXLarge = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceXLarge, 0)
        buttonHeightSmall = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.buttonHeightSmall, 0)
    }

    /**
     * set cell size
     */
    var size: Int
        get() = cellSize
        set(value) {
            // Only stores the value. The text setters compare it with LARGE the next time they
            // run.
            cellSize = value
        }

    /**
     * Each read-back property reflects the current view state and is null while the view is
     * unassigned.
     */
    val titleText: CharSequence?
        get() = titleTv?.text

    val captionText: CharSequence?
        get() = captionTv?.text

    val overLineText: CharSequence?
        get() = overLineTv?.text

    val titleVisibility: Int?
        get() = titleTv?.visibility

    val captionVisibility: Int?
        get() = captionTv?.visibility

    val overLineVisibility: Int?
        get() = overLineTv?.visibility

    val mainIconVisibility: Int?
        get() = mainIconIv?.visibility

    val optionalIconVisibility: Int?
        get() = optionalIconIv?.visibility

    val dividerVisibility: Int?
        get() = divider?.visibility

    /**
     * method to initiate cell ui from xml
     * @param attributes normal attributes
     * @param defStyleAttr attributes from style
     */
    protected abstract fun initAttrs(attributes: AttributeSet?, defStyleAttr: Int)

    protected abstract fun fillData()

    /**
     * Abstract hooks. setCellEnabled runs at the end of setEnabled, resetContent inside
     * hideLoading, and hideContent inside showLoading.
     */
    protected abstract fun initViews()

    protected abstract fun setCellEnabled(enabled: Boolean)

    protected abstract fun resetContent()

    protected abstract fun hideContent()

    /**
     * set cell minimum height
     */
    fun setLargeCellMinHeight() {
        // A null view counts as shown, because null never equals View.GONE. Example: title and
        // overline visible, caption GONE, so mediumCellMinHeight is used. All three visible, so
        // largeCellMinHeight is used.
        var minHeight = largeCellMinHeight
        if (titleTv?.visibility == View.GONE) {
            minHeight = mediumCellMinHeight
        } else if (captionTv?.visibility == View.GONE) {
            minHeight = mediumCellMinHeight
        } else if (overLineTv?.visibility == View.GONE) {
            minHeight = mediumCellMinHeight
        }
        // Sets the ConstraintLayout minimum height, which triggers a new layout pass.
        setMinHeight(minHeight)
    }

    /**
     * The enabled state set comes first because the first matching set wins. A disabled view
     * matches only the second set, which uses the same RGB at alpha 82 of 255.
     */
    protected fun createTextColorStateList(@ColorInt textColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
            intArrayOf(textColor, withAlpha(
                textColor,
                DISABLED_ALPHA
            ))
        )
    }

    /**
     * Replaces the alpha and does not scale it. Example: 0xFF2196F3 with alpha 82 (0x52) gives
     * 0x522196F3, and a half-transparent input also ends at 0x52.
     */
    @ColorInt
    protected fun withAlpha(@ColorInt color: Int, alpha: Int): Int {
        val red = Color.red(color)
        val blue = Color.blue(color)
        val green = Color.green(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Creates a fresh stub on each call. Its generated ids replace the ones from any earlier
     * caption stub.
     */
    private fun addCaptionStub() {
        val stub = ViewStub(context)
        stub.id = View.generateViewId()
        stub.inflatedId = View.generateViewId()

        captionStubId = stub.id
        captionInflatedId = stub.inflatedId

        // The stub must be a child before ConstraintSet.clone, because clone reads constraints
        // only from existing children.
        addView(stub)
        val params = stub.layoutParams
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        // Pins all four stub edges to the caption view. The inflated view takes over the stub's
        // layout params, so the placeholder sits over the caption area.
        constrainToParent(captionStubId, AppId.caption_tv)
    }

    /**
     * create loading view stub and add it to layout
     */
    private fun addLoadingStub() {
        // Unlike the caption stub, this one gets no constraints and only sizes itself to match the
        // parent.
        val stub = ViewStub(context)
        stub.id = View.generateViewId()
        stub.inflatedId = View.generateViewId()

        loadingStubId = stub.id
        loadingInflatedId = stub.inflatedId

        addView(stub)

        val params = stub.layoutParams
        // MATCH_PARENT is applied to the stub's params. The inflated loading view inherits them
        // when it replaces the stub.
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
    }

    /**
     * Does nothing when stubId does not resolve to a ViewStub, for example when the stub was
     * already inflated and left the hierarchy.
     */
    protected fun inflateStub(layout: Int, stubId: Int) {
        val stub = (findViewById<View>(stubId) as? ViewStub)?.apply {
            layoutResource = layout
        }

        // Making a ViewStub VISIBLE inflates layoutResource. The stub is then replaced by the new
        // view, which gets the stub's inflatedId.
        stub?.visibility = VISIBLE
        stub?.layoutDirection = layoutDirection
    }

    /**
     * constraint view to all edges of another view
     * @param viewId id of view that we want to constraint
     * @param parentId id of view that we want to constraint our view to
     */
    protected fun constrainToParent(viewId: Int, parentId: Int) {
        // Cloning first keeps every constraint already in this layout. A bare ConstraintSet would
        // wipe them when applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.connect(viewId, ConstraintSet.START, parentId, ConstraintSet.START)
        constraintSet.connect(viewId, ConstraintSet.END, parentId, ConstraintSet.END)
        constraintSet.connect(viewId, ConstraintSet.TOP, parentId, ConstraintSet.TOP)
        constraintSet.connect(viewId, ConstraintSet.BOTTOM, parentId, ConstraintSet.BOTTOM)
        // With bias 0 and equal start/end anchors, a view narrower than its target sits at the
        // start edge instead of centered.
        constraintSet.setHorizontalBias(viewId, 0f)

        // Writes the constraints back into the children's layout params and requests a new layout.
        constraintSet.applyTo(this)
    }

    protected fun applyEnabledAlpha(view: View, enabled: Boolean) {
        // Maps the 0 to 255 constants onto the 0 to 1 view alpha range: 255 gives 1.0 and 82 gives
        // about 0.32.
        val alpha: Float = if (enabled) ENABLED_ALPHA / 255f else DISABLED_ALPHA / 255f
        view.alpha = alpha
    }

    fun setCaptionText(caption: CharSequence) {
        captionTv?.text = caption
        // Each text setter re-runs the min-height rule only for LARGE cells. A SMALL cell keeps
        // whatever minimum height it has.
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    fun setCaptionText(@StringRes textRes: Int) {
        captionTv?.text = context.getString(textRes)
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    fun setCaptionTextAppearance(@StyleRes textAppearanceRes: Int) {
        // A negative resource id is ignored. Other invalid ids reach TextViewCompat unchanged.
        if (textAppearanceRes < 0) return
        captionTv?.let {
            TextViewCompat.setTextAppearance(it, textAppearanceRes)
        }
    }

    /**
     * Icons are dimmed through view alpha. Text views are only flagged disabled, so their color
     * state lists pick the faded color.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mainIconIv?.let { applyEnabledAlpha(it, enabled) }
        optionalIconIv?.let { applyEnabledAlpha(it, enabled) }

        mainIconIv?.isEnabled = enabled
        optionalIconIv?.isEnabled = enabled
        // The subtitle view and the divider are not changed by this method.
        titleTv?.isEnabled = enabled
        captionTv?.isEnabled = enabled
        overLineTv?.isEnabled = enabled

        // Runs last, so the subclass hook sees the base views already updated.
        setCellEnabled(enabled)
    }

    /**
     * set main icon's click listener
     * @param clickListener the click listener
     */
    fun setMainIconClickListener(clickListener: OnClickListener) {
        mainIconIv?.setOnClickListener(clickListener)
    }

    /**
     * sets main icon drawable to cell , set drawable to null to remove it completely
     * @param drawable the drawable
     */
    fun setMainIconDrawable(drawable: Drawable?) {
        // A null drawable clears the image but leaves visibility as it was. Only a non-null
        // drawable forces VISIBLE.
        mainIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setMainIconVisibility(VISIBLE)
        }
    }

    /**
     * rotate icon
     * @param rotationX rotation X
     * @param rotationY rotation Y
     */
    fun setMainIconRotation(rotationX: Float, rotationY: Float) {
        mainIconIv?.rotationX = rotationX
        mainIconIv?.rotationY = rotationY
    }

    /**
     * change color at runtime
     * @param color color
     */
    fun setMainIconTint(@ColorInt color: Int) {
        // Color 0 (fully transparent) is treated as "no tint". The stored color and the current
        // tint stay as they were.
        if (color == 0) return
        mainIconColor = color

        mainIconIv?.drawable?.let {
            // mutate() gives this drawable its own state, so the tint does not reach other
            // drawables loaded from the same resource.
            val mainIcon: Drawable = it.mutate()
            DrawableCompat.setTint(mainIcon, color)
        }
    }

    /**
     * sets optional icon drawable to cell , set drawable to null to remove it completely
     * @param drawable the drawable
     */
    fun setOptionalIconDrawable(drawable: Drawable?) {
        optionalIconIv?.setImageDrawable(drawable)
        if (drawable != null) {
            setOptionalIconVisibility(VISIBLE)
        }
    }

    /**
     * rotate icon
     * @param rotationX rotation X
     * @param rotationY rotation Y
     */
    fun setOptionalIconRotation(rotationX: Float, rotationY: Float) {
        optionalIconIv?.rotationX = rotationX
        optionalIconIv?.rotationY = rotationY
    }

    /**
     * change color at runtime
     * @param color color
     */
    fun setOptionalIconTint(@ColorInt color: Int) {
        if (color == 0) return
        optionalIconColor = color

        // Tints only the drawable currently set. A drawable set later is not tinted from
        // optionalIconColor.
        optionalIconIv?.drawable?.let {
            val optionalIcon: Drawable = it.mutate()
            DrawableCompat.setTint(optionalIcon, color)
        }
    }

    fun setOverLineText(@StringRes textRes: Int) {
        overLineTv?.text = context.getString(textRes)
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    /**
     * Open so subclasses can extend it. The min-height rule it triggers does not consider the
     * subtitle view.
     */
    open fun setSubtitleText(subtitle: CharSequence) {
        subtitleTv?.text = subtitle
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    fun setTitleText(@StringRes textRes: Int) {
        titleTv?.text = context.getString(textRes)
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    /**
     * Called first by showCaptionLoading, so a repeated show removes the earlier placeholder
     * before adding another.
     */
    override fun hideCaptionLoading() {
        setCaptionVisibility(VISIBLE)

        // remove loading view
        findViewById<View>(captionInflatedId)?.let { removeView(it) }
    }

    override fun hideLoading() {
        setMainIconVisibility(VISIBLE)
        setTitleVisibility(VISIBLE)
        setOverLineVisibility(VISIBLE)
        setCaptionVisibility(VISIBLE)

        resetContent()
        // Runs after resetContent. The lookup returns null when no loading view is present, so
        // calling this with no loading shown only restores visibility and resets content.
        findViewById<View>(loadingInflatedId)?.let { removeView(it) }
    }

    override fun showCaptionLoading(loadingView: Int) {
        // Clears any existing caption placeholder so only one is attached at a time.
        hideCaptionLoading()
        // INVISIBLE keeps the caption's space in the layout, so the placeholder constrained to it
        // still has a size to fill.
        setCaptionVisibility(INVISIBLE)
        addCaptionStub()
        inflateStub(loadingView, captionStubId)
    }

    /**
     * show loading
     * @param loadingView the loading view that we wanna inflate
     */
    override fun showLoading(loadingView: Int) {
        // Restores any previous loading state first, removing its inflated view and resetting
        // content before hiding again.
        hideLoading()
        // INVISIBLE, not GONE, keeps the cell's measured height from collapsing while the
        // placeholder shows.
        setMainIconVisibility(INVISIBLE)
        setTitleVisibility(INVISIBLE)
        setOverLineVisibility(INVISIBLE)
        setCaptionVisibility(INVISIBLE)
        hideContent()
        // The stub must be added before inflateStub, which looks it up by the id generated here.
        addLoadingStub()
        inflateStub(loadingView, loadingStubId)
    }

    /**
     * @param bottom caption bottom padding
     */
    fun setCaptionBottomPadding(bottom: Int) {
        // Start and end padding are reset to 0, and the top comes from captionPaddingTop, not from
        // the view's current padding.
        captionTv?.setPaddingRelative(0, captionPaddingTop, 0, bottom)
    }

    fun setCaptionTextColor(@ColorInt color: Int) {
        // Disabled text shows the same color at alpha 82 because of the two-state list.
        captionTv?.setTextColor(createTextColorStateList(color))
    }

    /**
     * @param top caption top padding
     */
    fun setCaptionTopPadding(top: Int) {
        // The bottom comes from captionPaddingBottom, and start and end padding are reset to 0.
        captionTv?.setPaddingRelative(0, top, 0, captionPaddingBottom)
    }

    open fun setCaptionVisibility(visibility: Int) {
        captionTv?.visibility = visibility
    }

    /**
     * Cell divider color
     * @param color color
     */
    fun setCellDividerColor(@ColorInt color: Int) {
        // Replaces the divider's background with a plain color drawable.
        divider?.setBackgroundColor(color)
    }

    /**
     * sets divider visibility
     * @param visibility see docs for [View.setVisibility]
     */
    fun setDividerVisibility(visibility: Int) {
        divider?.visibility = visibility
    }

    fun setMainIconVisibility(visibility: Int) {
        mainIconIv?.visibility = visibility
    }

    fun setOptionalIconVisibility(visibility: Int) {
        optionalIconIv?.visibility = visibility
    }

    fun setMainIcon(@DrawableRes icon: Int) {
        // A drawable that fails to load leaves the image cleared and visibility unchanged.
        val iconDrawable = AppCompatResources.getDrawable(context, icon)
        mainIconIv?.setImageDrawable(iconDrawable)
        if (iconDrawable != null) {
            setMainIconVisibility(VISIBLE)
        }
    }

    fun setOptionalIcon(@DrawableRes icon: Int) {
        val iconDrawable = AppCompatResources.getDrawable(context, icon)
        optionalIconIv?.setImageDrawable(iconDrawable)
        if (iconDrawable != null) {
            setOptionalIconVisibility(VISIBLE)
        }
    }

    fun setOverLineText(overLine: CharSequence) {
        overLineTv?.text = overLine
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    /**
     * set over line text max lines
     * @param maxLines number of lines wanted
     */
    fun setOverLineMaxLines(maxLines: Int) {
        overLineTv?.maxLines = maxLines
    }

    fun setOverLineTextColor(@ColorInt color: Int) {
        overLineTv?.setTextColor(createTextColorStateList(color))
    }

    open fun setOverLineVisibility(visibility: Int) {
        overLineTv?.visibility = visibility
    }

    fun setSubtitleTextColor(@ColorInt color: Int) {
        subtitleTv?.setTextColor(createTextColorStateList(color))
    }

    open fun setSubtitleVisibility(visibility: Int) {
        subtitleTv?.visibility = visibility
    }

    /**
     * set title text max lines
     * @param maxLines number of lines wanted
     */
    fun setTitleMaxLines(maxLines: Int) {
        titleTv?.maxLines = maxLines
    }

    /**
     * @param color color
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        titleTv?.setTextColor(createTextColorStateList(color))
    }

    open fun setTitleVisibility(visibility: Int) {
        titleTv?.visibility = visibility
    }

    fun setCaptionMaxLines(maxLines: Int) {
        captionTv?.maxLines = maxLines
        // One line turns on uniform auto-sizing so long text shrinks to fit. Other values leave
        // any earlier auto-size setting in place.
        if (maxLines == 1) {
            captionTv?.let {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    it,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            }
        }
    }

    fun setTitleText(title: CharSequence) {
        titleTv?.text = title
        if (cellSize == LARGE) {
            setLargeCellMinHeight()
        }
    }

    /**
     * LARGE and SMALL are the values compared with cellSize. The alpha constants use the 0 to 255
     * scale.
     */
    companion object {
        /**
         * 82 of 255 is about 32 percent opacity. It is used both for disabled icon alpha and for
         * disabled text colors.
         */
        const val DISABLED_ALPHA = 82
        const val ENABLED_ALPHA = 255
        const val RIPPLE_ALPHA = 31
        const val EMPTY_STRING = ""
        const val MAX_LINES = 3
        const val LABEL_MAX_LINES = 2
        const val GONE_DIVIDER = 1
        const val VISIBLE_DIVIDER = 0
        const val LARGE = 0
        const val SMALL = 1
    }
}
