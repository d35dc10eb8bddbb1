/*
 * An image button that draws its own image inset by per-corner margins and paints up to four
 * corner drawables, one of which can be a text badge styled by BadgeStyler. Margins and paddings
 * are kept in logical start/end form in DrawableMargin and DrawablePadding. setDrawableMargins and
 * setDrawablePaddings map them by layout direction into the absolute left/right fields of
 * CompoundDrawableState, and storeCompoundDrawables fills its mShowing slots. Every change to the
 * shown corners ends in the Drawable overload of setCompoundDrawablesWithIntrinsicBounds, which
 * re-pushes margins and paddings before storing. onMeasure grows the view by the largest margin on
 * each side, and onDraw shrinks the image by the same amounts before painting the corners.
 */
package cab.tallano.snappuikit.badgedImageButton

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.drawable.updateBounds
import app.badge.BadgeDrawable
import app.badge.BadgeHost
import app.badge.BadgeStyler
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleableRes2
import app.ui.drawable.isCurrentLocalRtl
import kotlin.math.max

/**
 * BadgedImageButton is a custom ImageButton that supports displaying a text badge and drawables at its corners.
 */
class BadgedImageButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = AttributeIds.badgedImageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr), BadgeHost {

    // Drawable resources for different corners
    @DrawableRes
    var topStartDrawableRes: Int = 0

    /**
     * Resource ids for the corners, read from XML in readAttributes; 0 means none. A non-zero id
     * wins in the corner getters below, and applyDrawableResources rebuilds the corners from these
     * four fields alone when the badge is hidden.
     */
    @DrawableRes
    var topEndDrawableRes: Int = 0

    @DrawableRes
    var bottomStartDrawableRes: Int = 0

    @DrawableRes
    var bottomEndDrawableRes: Int = 0

    // Current badge drawable and placement
    var badgeDrawable: BadgeDrawable? = null
    /**
     * Placement of the last setBadge call; applyBadge and applyDrawableResources switch on it, and
     * while it is null neither changes any corner. setBadge writes the same value into
     * badgePlacement, which setBadgeMargin and setBadgePadding read instead.
     */
    var badgePlacementValue: Int? = null
    /**
     * Tracks whether the badge is currently applied, so setBadgeVisible acts only when the
     * requested state differs from this one.
     */
    private var badgeVisible: Boolean = false

    // Compound drawable state for manual drawing
    var compoundState: CompoundDrawableState? = CompoundDrawableState()

    // Padding and margin values for each corner
    var drawablePadding: DrawablePadding = DrawablePadding()
    /**
     * onMeasure adds the largest margin on each side to the measured size and drawImageWithMargins
     * subtracts the same values, so the image keeps its size while the corner drawables gain room
     * outside it.
     */
    var drawableMargin: DrawableMargin = DrawableMargin()

    // Helper for badge styling
    val badgeHelper: BadgeStyler = BadgeStyler(this)

    // Badge placement (100 = top start, 200 = top end, 300 = bottom start, 400 = bottom end); 500 matches none
    var badgePlacement: Int = 500

    /**
     * Property initializers run in declaration order before this block, so drawablePadding,
     * drawableMargin, compoundState and badgeHelper already exist when readAttributes uses them as
     * defaults and pushes them into compoundState. Badge attributes are loaded first; the button's
     * own attributes then install the XML corner drawables.
     */
    init {
        badgeHelper.loadFromAttributes(attrs, defStyleAttr)
        readStyledAttributes(attrs, defStyleAttr)
    }

    /**
     * Each corner getter returns a drawable loaded from the resource id when one is set, otherwise
     * whatever storeCompoundDrawables left in the mirrored mShowing slot. In right-to-left layouts
     * start maps to the right side, so topStart reads TOP_RIGHT; in left-to-right it reads
     * TOP_LEFT. With no resource and no state the result is null.
     */
    private val topStartDrawable: Drawable?
        get() = if (topStartDrawableRes != 0) {
            AppCompatResources.getDrawable(context, topStartDrawableRes)
        } else if (context.isCurrentLocalRtl()) {
            compoundState?.mShowing?.get(CompoundDrawableState.TOP_RIGHT)
        } else {
            compoundState?.mShowing?.get(CompoundDrawableState.TOP_LEFT)
        }

    /**
     * Same rule with start and end swapped: TOP_LEFT in right-to-left, TOP_RIGHT otherwise.
     */
    private val topEndDrawable: Drawable?
        get() = if (topEndDrawableRes != 0) {
            AppCompatResources.getDrawable(context, topEndDrawableRes)
        } else if (context.isCurrentLocalRtl()) {
            compoundState?.mShowing?.get(CompoundDrawableState.TOP_LEFT)
        } else {
            compoundState?.mShowing?.get(CompoundDrawableState.TOP_RIGHT)
        }

    /**
     * BOTTOM_RIGHT in right-to-left, BOTTOM_LEFT otherwise, unless a resource id is set.
     */
    private val bottomStartDrawable: Drawable?
        get() = if (bottomStartDrawableRes != 0) {
            AppCompatResources.getDrawable(context, bottomStartDrawableRes)
        } else if (context.isCurrentLocalRtl()) {
            compoundState?.mShowing?.get(CompoundDrawableState.BOTTOM_RIGHT)
        } else {
            compoundState?.mShowing?.get(CompoundDrawableState.BOTTOM_LEFT)
        }

    /**
     * BOTTOM_LEFT in right-to-left, BOTTOM_RIGHT otherwise, unless a resource id is set.
     */
    private val bottomEndDrawable: Drawable?
        get() = if (bottomEndDrawableRes != 0) {
            AppCompatResources.getDrawable(context, bottomEndDrawableRes)
        } else if (context.isCurrentLocalRtl()) {
            compoundState?.mShowing?.get(CompoundDrawableState.BOTTOM_LEFT)
        } else {
            compoundState?.mShowing?.get(CompoundDrawableState.BOTTOM_RIGHT)
        }

    /**
     * Draws the main image with margins applied
     */
    private fun drawImageWithMargins(canvas: Canvas) {
        // Without an image nothing is drawn and the canvas is not translated, so onDraw's corner
        // offsets are then relative to the unshifted canvas.
        val d = this.drawable ?: return

        // Each side uses the larger of its two corner margins, matching onMeasure so the space
        // added there is taken back here. For example, start margins 8 and 4 give 8, and end
        // margins 6 and 10 give 10.
        val topMargin = max(
            drawableMargin.drawableTopEndMarginTop,
            drawableMargin.drawableTopStartMarginTop
        )
        val startMargin = max(
            drawableMargin.drawableTopStartMarginStart,
            drawableMargin.drawableBottomStartMarginStart
        )
        val bottomMargin = max(
            drawableMargin.drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomStartMarginBottom
        )
        val endMargin = max(
            drawableMargin.drawableTopEndMarginEnd,
            drawableMargin.drawableBottomEndMarginEnd
        )

        // With a measured width of 200, start 8, end 10 and horizontal padding 12 on each side,
        // the image is 200 - 8 - 10 - 12 - 12 = 158 pixels wide. When margins and padding exceed
        // the size, the negative result is passed on unchanged.
        val updatedWidth =
            (measuredWidth - startMargin - endMargin) - paddingLeft - paddingRight
        val updatedHeight =
            (measuredHeight - topMargin - bottomMargin) - paddingTop - paddingBottom

        // Bounds start at the origin; the position comes from the canvas translation below, and
        // onDraw later reads these bounds for the image's width and height.
        d.updateBounds(
            0,
            0,
            updatedWidth,
            updatedHeight
        )

        // Translate the canvas for correct placement
        val dx = paddingTop + topMargin
        // Here dx is the vertical shift and dy the horizontal one; the next line passes dy as x
        // and dx as y. In right-to-left layouts the left edge is the end side, so the end margin
        // is used. With the numbers above, the left-to-right horizontal shift is 12 + 8 = 20.
        val dy = if (context.isCurrentLocalRtl()) paddingLeft + endMargin else paddingLeft + startMargin
        // The translation is not wrapped in save and restore, so it stays in effect for the corner
        // drawables that onDraw paints afterwards.
        canvas.translate(dy.toFloat(), dx.toFloat())
        drawable.draw(canvas)
    }

    /**
     * Puts the current badge into the corner named by badgePlacementValue and rebuilds the other
     * three. badgeDrawable must be non-null: the !! on its intrinsic size throws
     * NullPointerException when setBadgeVisible(true) runs before any setBadge.
     */
    private fun applyBadge() {
        badgeDrawable?.setBounds(0, 0, badgeDrawable?.intrinsicWidth!!, badgeDrawable?.intrinsicHeight!!)

        // Through the getters, a corner with a non-zero resource id gets a drawable loaded from
        // that resource rather than the one last shown there.
        val topStart = topStartDrawable.takeUnless { it is BadgeDrawable }
        val topEnd = topEndDrawable.takeUnless { it is BadgeDrawable }
        val bottomStart = bottomStartDrawable.takeUnless { it is BadgeDrawable }
        val bottomEnd = bottomEndDrawable.takeUnless { it is BadgeDrawable }
        // 100, 200, 300 and 400 are top start, top end, bottom start and bottom end. The badge
        // takes that corner's place and the other three keep what their getters return, except
        // that an earlier badge is cleared. Any other value, or null before the first setBadge,
        // changes nothing.
        when (badgePlacementValue) {
            100 -> {
                setCompoundDrawablesWithIntrinsicBounds(badgeDrawable, topEnd, bottomStart, bottomEnd)
            }
            200 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStart, badgeDrawable, bottomStart, bottomEnd)
            }
            300 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStart, topEnd, badgeDrawable, bottomEnd)
            }
            400 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStart, topEnd, bottomStart, badgeDrawable)
            }
        }
    }

    /**
     * Restores the XML corners when the badge is hidden. The badge's corner becomes empty, and the
     * other three are reloaded from their resource ids through the Int overload. A corner set
     * directly with a Drawable and a zero resource id ends up empty. A null or unknown
     * badgePlacementValue leaves every corner as it is.
     */
    private fun applyDrawableResources() {
        when (badgePlacementValue) {
            100 -> {
                setCompoundDrawablesWithIntrinsicBounds(0, topEndDrawableRes, bottomStartDrawableRes, bottomEndDrawableRes)
            }
            200 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStartDrawableRes, 0, bottomStartDrawableRes, bottomEndDrawableRes)
            }
            300 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStartDrawableRes, topEndDrawableRes, 0, bottomEndDrawableRes)
            }
            400 -> {
                setCompoundDrawablesWithIntrinsicBounds(topStartDrawableRes, topEndDrawableRes, bottomStartDrawableRes, 0)
            }
        }
    }

    /**
     * Resolves the BadgedImageButton attributes against the XML set and the default style
     * attribute, with no default style resource.
     */
    private fun readStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes2.BadgedImageButton, defStyleAttr, 0)
        readAttributes(a)
        // Recycling hands the TypedArray back, so it must come after readAttributes has finished
        // reading from it.
        a.recycle()
    }

    /**
     * Reads custom attributes from XML or style.
     */
    private fun readAttributes(array: TypedArray) {

        // Each read keeps the current field value when the attribute is absent. These per-side
        // values are then overridden by the per-corner shorthands, and those by the all-corner
        // drawablePadding, so precedence runs all-corner over corner over side.
        drawablePadding.drawableTopStartPaddingTop = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopStartPaddingTop,
            drawablePadding.drawableTopStartPaddingTop
        )

        drawablePadding.drawableTopStartPaddingStart = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopStartPaddingStart,
            drawablePadding.drawableTopStartPaddingStart
        )

        drawablePadding.drawableTopEndPaddingTop = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopEndPaddingTop,
            drawablePadding.drawableTopEndPaddingTop
        )
        drawablePadding.drawableTopEndPaddingEnd = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopEndPaddingEnd,
            drawablePadding.drawableTopEndPaddingEnd
        )

        drawablePadding.drawableBottomStartPaddingBottom = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomStartPaddingBottom,
            drawablePadding.drawableBottomStartPaddingBottom
        )
        drawablePadding.drawableBottomStartPaddingStart = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomStartPaddingStart,
            drawablePadding.drawableBottomStartPaddingStart
        )

        drawablePadding.drawableBottomEndPaddingBottom = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomEndPaddingBottom,
            drawablePadding.drawableBottomEndPaddingBottom
        )
        drawablePadding.drawableBottomEndPaddingEnd = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomEndPaddingEnd,
            drawablePadding.drawableBottomEndPaddingEnd
        )

        // -1 marks an absent attribute, so a shorthand of exactly -1 pixel is ignored. For
        // example, drawableTopStartPaddingTop 4 with drawableTopStartPadding 6 leaves both
        // top-start fields at 6.
        var padding = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawableTopStartPadding, -1)
        if (padding != -1) {
            drawablePadding.drawableTopStartPaddingTop = padding
            drawablePadding.drawableTopStartPaddingStart = padding
        }
        padding = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawableTopEndPadding, -1)
        if (padding != -1) {
            drawablePadding.drawableTopEndPaddingTop = padding
            drawablePadding.drawableTopEndPaddingEnd = padding
        }
        padding = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawableBottomStartPadding, -1)
        if (padding != -1) {
            drawablePadding.drawableBottomStartPaddingBottom = padding
            drawablePadding.drawableBottomStartPaddingStart = padding
        }
        padding = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawableBottomEndPadding, -1)
        if (padding != -1) {
            drawablePadding.drawableBottomEndPaddingBottom = padding
            drawablePadding.drawableBottomEndPaddingEnd = padding
        }
        // Applied last so it overrides every per-side and per-corner padding; with drawablePadding
        // 2, all eight fields become 2.
        padding = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawablePadding, -1)
        if (padding != -1) {
            drawablePadding.drawableTopStartPaddingTop = padding
            drawablePadding.drawableTopStartPaddingStart = padding
            drawablePadding.drawableTopEndPaddingTop = padding
            drawablePadding.drawableTopEndPaddingEnd = padding
            drawablePadding.drawableBottomStartPaddingBottom = padding
            drawablePadding.drawableBottomStartPaddingStart = padding
            drawablePadding.drawableBottomEndPaddingBottom = padding
            drawablePadding.drawableBottomEndPaddingEnd = padding
        }

        /* Top Start Drawables margin */
        drawableMargin.drawableTopStartMarginTop = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopStartMarginTop,
            drawableMargin.drawableTopStartMarginTop
        )
        drawableMargin.drawableTopStartMarginStart = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopStartMarginStart,
            drawableMargin.drawableTopStartMarginStart
        )

        /* Top End Drawables margin */
        drawableMargin.drawableTopEndMarginTop = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopEndMarginTop,
            drawableMargin.drawableTopEndMarginTop
        )
        drawableMargin.drawableTopEndMarginEnd = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopEndMarginEnd,
            drawableMargin.drawableTopEndMarginEnd
        )

        /* Bottom Start Drawables margin */
        drawableMargin.drawableBottomStartMarginBottom = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomStartMarginBottom,
            drawableMargin.drawableBottomStartMarginBottom
        )
        drawableMargin.drawableBottomStartMarginStart = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomStartMarginStart,
            drawableMargin.drawableBottomStartMarginStart
        )

        /* Bottom End Drawables margin */
        drawableMargin.drawableBottomEndMarginBottom = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomEndMarginBottom
        )
        drawableMargin.drawableBottomEndMarginEnd = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomEndMarginEnd,
            drawableMargin.drawableBottomEndMarginEnd
        )

        // Margins follow the same order as paddings: per-side values above, corner shorthands here
        // with -1 as the absent marker, then the all-corner drawableMargin overriding both.
        var margin = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopStartMargin, -1
        )
        if (margin != -1) {
            drawableMargin.drawableTopStartMarginTop = margin
            drawableMargin.drawableTopStartMarginStart = margin
        }
        margin = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableTopEndMargin, -1
        )
        if (margin != -1) {
            drawableMargin.drawableTopEndMarginTop = margin
            drawableMargin.drawableTopEndMarginEnd = margin
        }
        margin = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomStartMargin, -1
        )
        if (margin != -1) {
            drawableMargin.drawableBottomStartMarginBottom = margin
            drawableMargin.drawableBottomStartMarginStart = margin
        }
        margin = array.getDimensionPixelSize(
            StyleableRes2.BadgedImageButton_drawableBottomEndMargin, -1
        )
        if (margin != -1) {
            drawableMargin.drawableBottomEndMarginBottom = margin
            drawableMargin.drawableBottomEndMarginEnd = margin
        }
        // Overrides all eight margin fields, which onMeasure adds around the image.
        margin = array.getDimensionPixelSize(StyleableRes2.BadgedImageButton_drawableMargin, -1)
        if (margin != -1) {
            drawableMargin.drawableTopStartMarginTop = margin
            drawableMargin.drawableTopStartMarginStart = margin
            drawableMargin.drawableTopEndMarginTop = margin
            drawableMargin.drawableTopEndMarginEnd = margin
            drawableMargin.drawableBottomStartMarginBottom = margin
            drawableMargin.drawableBottomStartMarginStart = margin
            drawableMargin.drawableBottomEndMarginBottom = margin
            drawableMargin.drawableBottomEndMarginEnd = margin
        }

        // Absent attributes give 0, which the corner getters and the Int overload of
        // setCompoundDrawablesWithIntrinsicBounds treat as no drawable.
        topStartDrawableRes = array.getResourceId(StyleableRes2.BadgedImageButton_drawableTopStart, 0)
        topEndDrawableRes = array.getResourceId(StyleableRes2.BadgedImageButton_drawableTopEnd, 0)
        bottomStartDrawableRes = array.getResourceId(StyleableRes2.BadgedImageButton_drawableBottomStart, 0)
        bottomEndDrawableRes = array.getResourceId(StyleableRes2.BadgedImageButton_drawableBottomEnd, 0)

        // Installs the XML corners; this also pushes the margins and paddings just read into
        // compoundState through setDrawableMargins and setDrawablePaddings.
        setCompoundDrawablesWithIntrinsicBounds(
            topStartDrawableRes,
            topEndDrawableRes,
            bottomStartDrawableRes,
            bottomEndDrawableRes
        )
    }

    /**
     * RTL-aware drawable placement based on locale.
     */
    private fun setRtlAwareDrawables(
        topEnd: Drawable?,
        bottomStart: Drawable?,
        topStart: Drawable?,
        bottomEnd: Drawable?,
    ) {
        // The parameters arrive as top end, bottom start, top start, bottom end, and are passed to
        // storeCompoundDrawables in its slot order TOP_LEFT, BOTTOM_RIGHT, TOP_RIGHT, BOTTOM_LEFT.
        // Left-to-right puts top start at TOP_LEFT and bottom end at BOTTOM_RIGHT. Right-to-left
        // mirrors this, so top end lands at TOP_LEFT and bottom start at BOTTOM_RIGHT.
        val isRtl = context.isCurrentLocalRtl()
        if (isRtl) {
            storeCompoundDrawables(topEnd, bottomStart, topStart, bottomEnd)
        } else {
            storeCompoundDrawables(topStart, bottomEnd, topEnd, bottomStart)
        }
    }

    /**
     * Set absolute compound margins for all corners.
     */
    fun setCompoundMargins(
        val1: Int,
        val2: Int,
        val3: Int,
        val4: Int,
        val5: Int,
        val6: Int,
        val7: Int,
        val8: Int,
    ) {
        // These margins are absolute. The arguments are top-left top and left, top-right top and
        // right, bottom-left bottom and left, then bottom-right bottom and right. Recreating the
        // state lets margins be set after storeCompoundDrawables has dropped it.
        if (compoundState == null) {
            compoundState = CompoundDrawableState()
        }
        compoundState?.apply {
            mDrawableTopLeftMarginTop = val1
            mDrawableTopLeftMarginLeft = val2
            mDrawableTopRightMarginTop = val3
            mDrawableTopRightMarginRight = val4
            mDrawableBottomLeftMarginBottom = val5
            mDrawableBottomLeftMarginLeft = val6
            mDrawableBottomRightMarginBottom = val7
            mDrawableBottomRightMarginRight = val8
        }
    }

    /**
     * Set absolute compound paddings for all corners.
     */
    fun setCompoundPaddings(
        val1: Int,
        val2: Int,
        val3: Int,
        val4: Int,
        val5: Int,
        val6: Int,
        val7: Int,
        val8: Int,
    ) {
        // Same argument order as setCompoundMargins, writing the paddings that onDraw applies
        // inward from each corner.
        if (compoundState == null) {
            compoundState = CompoundDrawableState()
        }
        compoundState?.apply {
            mDrawableTopLeftPaddingTop = val1
            mDrawableTopLeftPaddingLeft = val2
            mDrawableTopRightPaddingTop = val3
            mDrawableTopRightPaddingRight = val4
            mDrawableBottomLeftPaddingBottom = val5
            mDrawableBottomLeftPaddingLeft = val6
            mDrawableBottomRightPaddingBottom = val7
            mDrawableBottomRightPaddingRight = val8
        }
    }

    /**
     * Stores references to compound drawables and their sizes.
     */
    private fun storeCompoundDrawables(
        dr1: Drawable?,
        dr2: Drawable?,
        dr3: Drawable?,
        dr4: Drawable?,
    ) {
        // Each flag is true when its argument is null.
        val dr1NoNull = dr1 == null
        val dr2NoNull = dr2 == null
        val dr3NoNull = dr3 == null
        val dr4NoNull = dr4 == null

        // With all four null, the corners are cleared. If hasMetadata is false, which happens as
        // soon as any of the sixteen margins and paddings is zero, the whole state is dropped and
        // onDraw paints no corners. Only when all sixteen are non-zero is the state kept, with
        // empty slots and zero sizes.
        if (dr1NoNull && dr2NoNull && dr3NoNull && dr4NoNull) {

            if (compoundState == null) { return }

            compoundState?.let { state ->
                if (!state.hasMetadata()) {
                    compoundState = null
                } else {
                    // Clears every slot from the last index down to 0, keeping the margins and
                    // paddings.
                    var index = state.mShowing.size - 1
                    while (index >= 0) {
                        state.mShowing[index] = null
                        index -= 1
                    }

                    state.mDrawableTopLeftWidth = 0
                    state.mDrawableTopLeftHeight = state.mDrawableTopLeftWidth

                    state.mDrawableTopRightWidth = 0
                    state.mDrawableTopRightHeight = state.mDrawableTopRightWidth

                    state.mDrawableBottomLeftWidth = 0
                    state.mDrawableBottomLeftHeight = state.mDrawableBottomLeftWidth

                    state.mDrawableBottomRightWidth = 0
                    state.mDrawableBottomRightHeight = state.mDrawableBottomRightWidth
                }
            }
        } else {
            // An earlier all-null call may have dropped the state, so one is created before
            // storing. All four slots are overwritten, so a null argument empties its corner.
            if (compoundState == null) {
                compoundState = CompoundDrawableState()
            }

            compoundState?.let { state ->
                state.mShowing[CompoundDrawableState.TOP_LEFT] = dr1
                state.mShowing[CompoundDrawableState.BOTTOM_RIGHT] = dr2
                state.mShowing[CompoundDrawableState.TOP_RIGHT] = dr3
                state.mShowing[CompoundDrawableState.BOTTOM_LEFT] = dr4

                // One scratch Rect is reused for every drawable. copyBounds fills it, and the
                // width and height read from it are what onDraw uses to pull the right and bottom
                // corners inward.
                val compoundRect = state.mCompoundRect

                // Bounds come from setCompoundDrawablesWithIntrinsicBounds, so a 24 by 24 icon
                // records width 24 and height 24. A drawable with no intrinsic size reports -1 and
                // records -1, and a null drawable records 0 for both.
                dr1?.let {
                    dr1.copyBounds(compoundRect)
                    state.mDrawableTopLeftWidth = compoundRect.width()
                    state.mDrawableTopLeftHeight = compoundRect.height()
                } ?: kotlin.run {
                    state.mDrawableTopLeftHeight = 0
                    state.mDrawableTopLeftWidth = state.mDrawableTopLeftHeight
                }

                dr3?.let {
                    dr3.copyBounds(compoundRect)
                    state.mDrawableTopRightHeight = compoundRect.height()
                    state.mDrawableTopRightWidth = compoundRect.width()
                } ?: kotlin.run {
                    state.mDrawableTopRightWidth = 0
                    state.mDrawableTopRightHeight = state.mDrawableTopRightWidth
                }
                dr2?.let {
                    dr2.copyBounds(compoundRect)
                    state.mDrawableBottomRightHeight = compoundRect.height()
                    state.mDrawableBottomRightWidth = compoundRect.width()
                } ?: kotlin.run {
                    state.mDrawableBottomRightHeight = 0
                    state.mDrawableBottomRightWidth = state.mDrawableBottomRightHeight
                }

                dr4?.let {
                    dr4.copyBounds(compoundRect)
                    state.mDrawableBottomLeftHeight = compoundRect.height()
                    state.mDrawableBottomLeftWidth = compoundRect.width()
                } ?: kotlin.run {
                    state.mDrawableBottomLeftHeight = 0
                    state.mDrawableBottomLeftWidth = state.mDrawableBottomLeftHeight
                }
            }
        }
    }

    /**
     * Set drawable margins for all corners, handling RTL.
     */
    fun setDrawableMargins(
        topStartMarginTop: Int = drawableMargin.drawableTopStartMarginTop,
        topStartMarginStart: Int = drawableMargin.drawableTopStartMarginStart,
        topEndMarginTop: Int = drawableMargin.drawableTopEndMarginTop,
        topEndMarginEnd: Int = drawableMargin.drawableTopEndMarginEnd,
        bottomStartMarginBottom: Int = drawableMargin.drawableBottomStartMarginBottom,
        bottomStartMarginStart: Int = drawableMargin.drawableBottomStartMarginStart,
        bottomEndMarginBottom: Int = drawableMargin.drawableBottomEndMarginBottom,
        bottomEndMarginEnd: Int = drawableMargin.drawableBottomEndMarginEnd,
    ) {
        // The defaults equal the current values, so a named call such as those in setBadge changes
        // only the given fields. Each comparison guards an assignment, so all eight fields end
        // equal to the arguments.
        if (topStartMarginTop != drawableMargin.drawableTopStartMarginTop) {
            drawableMargin.drawableTopStartMarginTop = topStartMarginTop
        }
        if (topStartMarginStart != drawableMargin.drawableTopStartMarginStart) {
            drawableMargin.drawableTopStartMarginStart = topStartMarginStart
        }
        if (topEndMarginTop != drawableMargin.drawableTopEndMarginTop) {
            drawableMargin.drawableTopEndMarginTop = topEndMarginTop
        }
        if (topEndMarginEnd != drawableMargin.drawableTopEndMarginEnd) {
            drawableMargin.drawableTopEndMarginEnd = topEndMarginEnd
        }
        if (bottomStartMarginBottom != drawableMargin.drawableBottomStartMarginBottom) {
            drawableMargin.drawableBottomStartMarginBottom = bottomStartMarginBottom
        }
        if (bottomStartMarginStart != drawableMargin.drawableBottomStartMarginStart) {
            drawableMargin.drawableBottomStartMarginStart = bottomStartMarginStart
        }
        if (bottomEndMarginBottom != drawableMargin.drawableBottomEndMarginBottom) {
            drawableMargin.drawableBottomEndMarginBottom = bottomEndMarginBottom
        }
        if (bottomEndMarginEnd != drawableMargin.drawableBottomEndMarginEnd) {
            drawableMargin.drawableBottomEndMarginEnd = bottomEndMarginEnd
        }

        // In right-to-left layouts the start side is on the right, so the top-end pair feeds the
        // top-left slots and the top-start pair feeds the top-right slots; the bottom corners swap
        // the same way. This method only stores values, and each caller in this class requests
        // layout or a redraw itself.
        if (context.isCurrentLocalRtl()) {
            setCompoundMargins(
                topEndMarginTop,
                topEndMarginEnd,
                topStartMarginTop,
                topStartMarginStart,
                bottomEndMarginBottom,
                bottomEndMarginEnd,
                bottomStartMarginBottom,
                bottomStartMarginStart,
            )
        } else {
            // Left-to-right keeps start as left and end as right, so each logical pair goes to its
            // own corner unchanged.
            setCompoundMargins(
                topStartMarginTop,
                topStartMarginStart,
                topEndMarginTop,
                topEndMarginEnd,
                bottomStartMarginBottom,
                bottomStartMarginStart,
                bottomEndMarginBottom,
                bottomEndMarginEnd,
            )
        }
    }

    /**
     * Set drawable paddings for all corners, handling RTL.
     */
    private fun setDrawablePaddings(
        topStartPaddingTop: Int,
        topStartPaddingStart: Int,
        topEndPaddingTop: Int,
        topEndPaddingEnd: Int,
        bottomStartPaddingBottom: Int,
        bottomStartPaddingStart: Int,
        bottomEndPaddingBottom: Int,
        bottomEndPaddingEnd: Int,
    ) {
        // Same storage and mirroring as setDrawableMargins, but for paddings, which do not change
        // the measured size.
        if (topStartPaddingTop != drawablePadding.drawableTopStartPaddingTop) {
            drawablePadding.drawableTopStartPaddingTop = topStartPaddingTop
        }
        if (topStartPaddingStart != drawablePadding.drawableTopStartPaddingStart) {
            drawablePadding.drawableTopStartPaddingStart = topStartPaddingStart
        }
        if (topEndPaddingTop != drawablePadding.drawableTopEndPaddingTop) {
            drawablePadding.drawableTopEndPaddingTop = topEndPaddingTop
        }
        if (topEndPaddingEnd != drawablePadding.drawableTopEndPaddingEnd) {
            drawablePadding.drawableTopEndPaddingEnd = topEndPaddingEnd
        }
        if (bottomStartPaddingBottom != drawablePadding.drawableBottomStartPaddingBottom) {
            drawablePadding.drawableBottomStartPaddingBottom = bottomStartPaddingBottom
        }
        if (bottomStartPaddingStart != drawablePadding.drawableBottomStartPaddingStart) {
            drawablePadding.drawableBottomStartPaddingStart = bottomStartPaddingStart
        }
        if (bottomEndPaddingBottom != drawablePadding.drawableBottomEndPaddingBottom) {
            drawablePadding.drawableBottomEndPaddingBottom = bottomEndPaddingBottom
        }
        if (bottomEndPaddingEnd != drawablePadding.drawableBottomEndPaddingEnd) {
            drawablePadding.drawableBottomEndPaddingEnd = bottomEndPaddingEnd
        }

        if (context.isCurrentLocalRtl()) {
            setCompoundPaddings(
                topEndPaddingTop,
                topEndPaddingEnd,
                topStartPaddingTop,
                topStartPaddingStart,
                bottomEndPaddingBottom,
                bottomEndPaddingEnd,
                bottomStartPaddingBottom,
                bottomStartPaddingStart,
            )
        } else {
            setCompoundPaddings(
                topStartPaddingTop,
                topStartPaddingStart,
                topEndPaddingTop,
                topEndPaddingEnd,
                bottomStartPaddingBottom,
                bottomStartPaddingStart,
                bottomEndPaddingBottom,
                bottomEndPaddingEnd,
            )
        }
    }

    /**
     * Draws the image and compound drawables on the canvas.
     */
    override fun onDraw(canvas: Canvas) {
        // The image is drawn first; the canvas translation and the bounds it sets are both inputs
        // to the corner placement below.
        drawImageWithMargins(canvas)
        // A null state, left by clearing all corners while some margin or padding is zero, draws
        // no corners.
        compoundState?.let { state ->
            var voffset = top
            var voffset2 = bottom
            var hoffset = left
            var hoffset2 = right
            // hoffset2 - hoffset and voffset2 - voffset become the image's width and height when
            // there is an image, and otherwise the view's width and height from its own edges.
            if (drawable != null) {
                val rt: Rect = drawable.bounds
                voffset = rt.top
                voffset2 = rt.bottom
                hoffset = rt.left
                hoffset2 = rt.right
            }
            // Left corners start from the origin moved back by paddingLeft, then move inward by
            // the corner padding and outward by the corner margin. With the image shift of 20 from
            // drawImageWithMargins, top-left padding 2 and margin 8, the icon lands at 20 - 12 + 2
            // - 8 = 2 from the view's left edge.
            var dr = state.mShowing[CompoundDrawableState.TOP_LEFT]
            if (dr != null) {
                // Each corner is wrapped in save and restore so its translation does not add to
                // the next corner's; the image translation stays underneath all four.
                canvas.save()
                canvas.translate(
                    (scrollX - paddingLeft + state.mDrawableTopLeftPaddingLeft - state.mDrawableTopLeftMarginLeft).toFloat(),
                    (scrollY - paddingTop + state.mDrawableTopLeftPaddingTop - state.mDrawableTopLeftMarginTop).toFloat(),
                )
                dr.draw(canvas)
                canvas.restore()
            }
            dr = state.mShowing[CompoundDrawableState.TOP_RIGHT]
            if (dr != null) {
                canvas.save()
                // Right corners are offset from the image's right edge: paddingRight plus the
                // image width, minus the drawable width and corner padding, plus the margin. With
                // paddingRight 12, width 158, icon 24, padding 2 and margin 10, this gives 12 +
                // 158 - 24 - 2 + 10 = 154, or 174 after the image shift of 20, so in a 200-wide
                // view the icon ends at 198.
                canvas.translate(
                    (scrollX + paddingRight + hoffset2 - hoffset - state.mDrawableTopRightWidth - state.mDrawableTopRightPaddingRight + state.mDrawableTopRightMarginRight).toFloat(),
                    (scrollY - paddingTop + state.mDrawableTopRightPaddingTop - state.mDrawableTopRightMarginTop).toFloat(),
                )
                dr.draw(canvas)
                canvas.restore()
            }
            dr = state.mShowing[CompoundDrawableState.BOTTOM_RIGHT]
            if (dr != null) {
                canvas.save()
                // Bottom placement mirrors the right side vertically: paddingBottom plus the image
                // height, minus the drawable height and bottom padding, plus the bottom margin.
                canvas.translate(
                    (scrollX + paddingRight + hoffset2 - hoffset - state.mDrawableBottomRightWidth - state.mDrawableBottomRightPaddingRight + state.mDrawableBottomRightMarginRight).toFloat(),
                    (scrollY + paddingBottom + voffset2 - voffset - state.mDrawableBottomRightHeight - state.mDrawableBottomRightPaddingBottom + state.mDrawableBottomRightMarginBottom).toFloat(),
                )
                dr.draw(canvas)
                canvas.restore()
            }
            // Bottom-left combines the left-edge rule of TOP_LEFT with the bottom rule of
            // BOTTOM_RIGHT.
            dr = state.mShowing[CompoundDrawableState.BOTTOM_LEFT]
            if (dr != null) {
                canvas.save()
                canvas.translate(
                    (scrollX - paddingLeft + state.mDrawableBottomLeftPaddingLeft - state.mDrawableBottomLeftMarginLeft).toFloat(),
                    (scrollY + paddingBottom + voffset2 - voffset - state.mDrawableBottomLeftHeight - state.mDrawableBottomLeftPaddingBottom + state.mDrawableBottomLeftMarginBottom).toFloat(),
                )
                dr.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Measures the view and adds the largest drawable margins on each side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure supplies the default size used when the spec sets no firm limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultWidth: Int = measuredWidth
        val defaultHeight: Int = measuredHeight
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        // These locals shadow the view's measuredWidth and measuredHeight. AT_MOST caps the
        // default at the offered size, EXACTLY takes the offered size, and UNSPECIFIED keeps the
        // default.
        val measuredWidth: Int
        when {
            widthMode == MeasureSpec.AT_MOST -> {
                measuredWidth = Math.min(defaultWidth, widthSize)
            }

            widthMode == MeasureSpec.EXACTLY -> {
                measuredWidth = widthSize
            }

            else -> {
                measuredWidth = defaultWidth
            }
        }
        val measuredHeight: Int
        when {
            heightMode == MeasureSpec.AT_MOST -> {
                measuredHeight = Math.min(defaultHeight, heightSize)
            }

            heightMode == MeasureSpec.EXACTLY -> {
                measuredHeight = heightSize
            }

            else -> {
                measuredHeight = defaultHeight
            }
        }

        // The largest start, end, top and bottom margins are added after the spec is applied, so
        // the result can exceed the spec size. For example, EXACTLY 100 wide with start margins 8
        // and 4 and end margins 6 and 10 measures 118, and drawImageWithMargins subtracts the same
        // 18 back.
        setMeasuredDimension(
            measuredWidth + max(
                drawableMargin.drawableTopStartMarginStart,
                drawableMargin.drawableBottomStartMarginStart
            ) + max(
                drawableMargin.drawableTopEndMarginEnd,
                drawableMargin.drawableBottomEndMarginEnd
            ),
            measuredHeight + max(
                drawableMargin.drawableTopEndMarginTop,
                drawableMargin.drawableTopStartMarginTop
            ) + max(
                drawableMargin.drawableBottomEndMarginBottom,
                drawableMargin.drawableBottomStartMarginBottom
            )
        )
    }

    /**
     * Set badge with text, adjusts margin for badge placement.
     */
    fun setBadge(placement: Int, text: String?, margin: Int) {
        // Uses one margin for both axes of the badge's corner.
        setBadge(placement, text, margin, margin)
    }

    /**
     * Set badge with text, adjusts both margins for badge placement.
     */
    fun setBadge(placement: Int, text: String?, margin1: Int, margin2: Int) {
        // margin1 is the vertical margin and margin2 the horizontal one of the badge's corner. The
        // other six margins keep their current values through the defaults of setDrawableMargins.
        // A placement outside 100 to 400 changes no margin, and applyBadge then leaves the corners
        // as they are.
        when (placement) {
            100 -> setDrawableMargins(
                topStartMarginTop = margin1,
                topStartMarginStart = margin2
            )
            200 -> setDrawableMargins(
                topEndMarginTop = margin1,
                topEndMarginEnd = margin2
            )
            300 -> setDrawableMargins(
                bottomStartMarginBottom = margin1,
                bottomStartMarginStart = margin2
            )
            400 -> setDrawableMargins(
                bottomEndMarginBottom = margin1,
                bottomEndMarginEnd = margin2
            )
        }
        // Margins are stored before the badge is applied, so the Drawable overload of
        // setCompoundDrawablesWithIntrinsicBounds pushes the new values into compoundState.
        setBadge(placement, text)
        // Layout is requested because the margins feed the size computed in onMeasure.
        requestLayout()
    }

    /**
     * Set badge with text at a specific placement.
     */
    override fun setBadge(placement: Int, text: String?) {
        // Both placement fields take the same value here. A new badge is built on each call,
        // styled from the attributes badgeHelper loaded during construction. It is marked visible
        // and applied even after an earlier setBadgeVisible(false).
        badgePlacement = placement
        val builder = BadgeDrawable.BadgeDrawableBuilder()
        badgeHelper.applyAttributes(builder)

        badgeDrawable = builder.text(text).build()
        badgePlacementValue = placement
        badgeVisible = true
        applyBadge()
    }

    /**
     * Set badge background color.
     */
    fun setBadgeBackgroundColor(color: Int) {
        // Before the first setBadge there is no badge to change, but a redraw is still requested.
        badgeDrawable?.setBackgroundColor(color)
        invalidate()
    }

    /**
     * Set badge margin for current placement.
     */
    fun setBadgeMargin(val1: Int, val2: Int) {
        // Routes through the corner margin setters, each of which requests layout; val1 is the
        // vertical margin and val2 the horizontal one.
        when (badgePlacement) {
            100 -> setTopStartDrawableMargin(val1, val2)
            200 -> setTopEndDrawableMargin(val1, val2)
            300 -> setBottomStartDrawableMargin(val1, val2)
            400 -> setBottomEndDrawableMargin(val1, val2)
        }
    }

    /**
     * Set badge padding for current placement.
     */
    fun setBadgePadding(val1: Int, val2: Int) {
        // The corner padding setters only redraw, since paddings do not affect measurement.
        when (badgePlacement) {
            100 -> setTopStartDrawablePadding(val1, val2)
            200 -> setTopEndDrawablePadding(val1, val2)
            300 -> setBottomStartDrawablePadding(val1, val2)
            400 -> setBottomEndDrawablePadding(val1, val2)
        }
    }

    /**
     * Set badge text color.
     */
    fun setBadgeTextColor(color: Int) {
        // Like setBadgeBackgroundColor, this leaves the badge untouched until setBadge has built
        // one.
        badgeDrawable?.setTextColor(color)
        invalidate()
    }

    /**
     * Show or hide the badge.
     */
    override fun setBadgeVisible(visible: Boolean) {
        // Acts only on a change of state. Showing calls applyBadge, which needs a badge from an
        // earlier setBadge. Hiding rebuilds the corners from their resource ids through
        // applyDrawableResources.
        if (visible && !badgeVisible) {
            badgeVisible = true
            applyBadge()
        } else if (!visible && badgeVisible) {
            badgeVisible = false
            applyDrawableResources()
        }
    }

    /**
     * Set top-start corner drawable.
     */
    fun setTopStartDrawable(drawable: Drawable? = null) {
        // Rebuilds all four corners, reading the other three through the getters, so any corner
        // with a non-zero resource id gets its resource drawable back. topStartDrawableRes is not
        // changed, so if it is non-zero, later rebuilds such as applyBadge or the other corner
        // setters load that resource over the drawable given here. Passing null empties this
        // corner.
        setCompoundDrawablesWithIntrinsicBounds(
            top_start = drawable,
            top_end = this.topEndDrawable,
            bottom_start = this.bottomStartDrawable,
            bottom_end = this.bottomEndDrawable
        )
    }

    /**
     * Set top-end corner drawable.
     */
    fun setTopEndDrawable(drawable: Drawable? = null) {
        // Same as setTopStartDrawable for the top-end corner; topEndDrawableRes keeps its value.
        setCompoundDrawablesWithIntrinsicBounds(
            top_start = this.topStartDrawable,
            top_end = drawable,
            bottom_start = this.bottomStartDrawable,
            bottom_end = this.bottomEndDrawable
        )
    }

    /**
     * Set bottom-start corner drawable.
     */
    fun setBottomStartDrawable(drawable: Drawable? = null) {
        // Same as setTopStartDrawable for the bottom-start corner; bottomStartDrawableRes keeps
        // its value.
        setCompoundDrawablesWithIntrinsicBounds(
            top_start = this.topStartDrawable,
            top_end = this.topEndDrawable,
            bottom_start = drawable,
            bottom_end = this.bottomEndDrawable
        )
    }

    /**
     * Set bottom-end corner drawable.
     */
    fun setBottomEndDrawable(drawable: Drawable? = null) {
        // Same as setTopStartDrawable for the bottom-end corner; bottomEndDrawableRes keeps its
        // value.
        setCompoundDrawablesWithIntrinsicBounds(
            top_start = this.topStartDrawable,
            top_end = this.topEndDrawable,
            bottom_start = this.bottomStartDrawable,
            bottom_end = drawable
        )
    }

    /**
     * Set top-start corner drawable margin.
     */
    fun setTopStartDrawableMargin(marginTop: Int, marginStart: Int) {
        // Replaces only the top-start pair and passes the current values for the rest.
        // requestLayout follows because margins change the measured size.
        setDrawableMargins(
            marginTop,
            marginStart,
            drawableMargin.drawableTopEndMarginTop,
            drawableMargin.drawableTopEndMarginEnd,
            drawableMargin.drawableBottomStartMarginBottom,
            drawableMargin.drawableBottomStartMarginStart,
            drawableMargin.drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomEndMarginEnd
        )
        requestLayout()
    }

    /**
     * Set top-end corner drawable margin.
     */
    fun setTopEndDrawableMargin(marginTop: Int, marginEnd: Int) {
        setDrawableMargins(
            drawableMargin.drawableTopStartMarginTop,
            drawableMargin.drawableTopStartMarginStart,
            marginTop,
            marginEnd,
            drawableMargin.drawableBottomStartMarginBottom,
            drawableMargin.drawableBottomStartMarginStart,
            drawableMargin.drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomEndMarginEnd
        )
        requestLayout()
    }

    /**
     * Set bottom-start corner drawable margin.
     */
    fun setBottomStartDrawableMargin(marginBottom: Int, marginStart: Int) {
        setDrawableMargins(
            drawableMargin.drawableTopStartMarginTop,
            drawableMargin.drawableTopStartMarginStart,
            drawableMargin.drawableTopEndMarginTop,
            drawableMargin.drawableTopEndMarginEnd,
            marginBottom,
            marginStart,
            drawableMargin.drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomEndMarginEnd
        )
        requestLayout()
    }

    /**
     * Set bottom-end corner drawable margin.
     */
    fun setBottomEndDrawableMargin(marginBottom: Int, marginEnd: Int) {
        setDrawableMargins(
            drawableMargin.drawableTopStartMarginTop,
            drawableMargin.drawableTopStartMarginStart,
            drawableMargin.drawableTopEndMarginTop,
            drawableMargin.drawableTopEndMarginEnd,
            drawableMargin.drawableBottomStartMarginBottom,
            drawableMargin.drawableBottomStartMarginStart,
            marginBottom,
            marginEnd
        )
        requestLayout()
    }

    /**
     * Set top-start corner drawable padding.
     */
    fun setTopStartDrawablePadding(paddingTop: Int, paddingStart: Int) {
        // Replaces only the top-start padding pair; paddings affect drawing only, so a redraw is
        // enough.
        setDrawablePaddings(
            paddingTop,
            paddingStart,
            drawablePadding.drawableTopEndPaddingTop,
            drawablePadding.drawableTopEndPaddingEnd,
            drawablePadding.drawableBottomStartPaddingBottom,
            drawablePadding.drawableBottomStartPaddingStart,
            drawablePadding.drawableBottomEndPaddingBottom,
            drawablePadding.drawableBottomEndPaddingEnd
        )
        invalidate()
    }

    /**
     * Set top-end corner drawable padding.
     */
    fun setTopEndDrawablePadding(paddingTop: Int, paddingEnd: Int) {
        setDrawablePaddings(
            drawablePadding.drawableTopStartPaddingTop,
            drawablePadding.drawableTopStartPaddingStart,
            paddingTop,
            paddingEnd,
            drawablePadding.drawableBottomStartPaddingBottom,
            drawablePadding.drawableBottomStartPaddingStart,
            drawablePadding.drawableBottomEndPaddingBottom,
            drawablePadding.drawableBottomEndPaddingEnd
        )
        invalidate()
    }

    /**
     * Set bottom-start corner drawable padding.
     */
    fun setBottomStartDrawablePadding(paddingBottom: Int, paddingStart: Int) {
        setDrawablePaddings(
            drawablePadding.drawableTopStartPaddingTop,
            drawablePadding.drawableTopStartPaddingStart,
            drawablePadding.drawableTopEndPaddingTop,
            drawablePadding.drawableTopEndPaddingEnd,
            paddingBottom,
            paddingStart,
            drawablePadding.drawableBottomEndPaddingBottom,
            drawablePadding.drawableBottomEndPaddingEnd
        )
        invalidate()
    }

    /**
     * Set bottom-end corner drawable padding.
     */
    fun setBottomEndDrawablePadding(paddingBottom: Int, paddingEnd: Int) {
        setDrawablePaddings(
            drawablePadding.drawableTopStartPaddingTop,
            drawablePadding.drawableTopStartPaddingStart,
            drawablePadding.drawableTopEndPaddingTop,
            drawablePadding.drawableTopEndPaddingEnd,
            drawablePadding.drawableBottomStartPaddingBottom,
            drawablePadding.drawableBottomStartPaddingStart,
            paddingBottom,
            paddingEnd
        )
        invalidate()
    }

    /**
     * Set all compound drawables at once, with intrinsic bounds.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        top_start: Drawable? = null,
        top_end: Drawable? = null,
        bottom_start: Drawable? = null,
        bottom_end: Drawable? = null,
    ) {
        // Re-pushing the current logical margins and paddings maps them through the current layout
        // direction, and recreates compoundState if an earlier all-null call dropped it. This must
        // come before the drawables are stored, because storeCompoundDrawables checks hasMetadata
        // on these values when all four drawables are null.
        setDrawableMargins(
            drawableMargin.drawableTopStartMarginTop,
            drawableMargin.drawableTopStartMarginStart,
            drawableMargin.drawableTopEndMarginTop,
            drawableMargin.drawableTopEndMarginEnd,
            drawableMargin.drawableBottomStartMarginBottom,
            drawableMargin.drawableBottomStartMarginStart,
            drawableMargin.drawableBottomEndMarginBottom,
            drawableMargin.drawableBottomEndMarginEnd
        )

        setDrawablePaddings(
            drawablePadding.drawableTopStartPaddingTop,
            drawablePadding.drawableTopStartPaddingStart,
            drawablePadding.drawableTopEndPaddingTop,
            drawablePadding.drawableTopEndPaddingEnd,
            drawablePadding.drawableBottomStartPaddingBottom,
            drawablePadding.drawableBottomStartPaddingStart,
            drawablePadding.drawableBottomEndPaddingBottom,
            drawablePadding.drawableBottomEndPaddingEnd,
        )


        // Give each drawable its intrinsic size so it can be drawn
        top_start?.setBounds(0, 0, top_start.intrinsicWidth, top_start.intrinsicHeight)
        bottom_start?.setBounds(0, 0, bottom_start.intrinsicWidth, bottom_start.intrinsicHeight)
        top_end?.setBounds(0, 0, top_end.intrinsicWidth, top_end.intrinsicHeight)
        bottom_end?.setBounds(0, 0, bottom_end.intrinsicWidth, bottom_end.intrinsicHeight)

        // The argument order matches setRtlAwareDrawables, which lists top end before top start.
        this.setRtlAwareDrawables(
            top_end,
            bottom_start,
            top_start,
            bottom_end,
        )

        // Only a redraw is requested here; margin changes rely on the requestLayout done by the
        // margin setters and setBadge.
        invalidate()
    }

    /**
     * Set all compound drawables at once, with intrinsic bounds.
     */
    fun setCompoundDrawablesWithIntrinsicBounds(
        @DrawableRes top_start: Int = 0,
        @DrawableRes top_end: Int = 0,
        @DrawableRes bottom_start: Int = 0,
        @DrawableRes bottom_end: Int = 0,
    ) {
        // A zero id becomes null for its corner; this overload does not update the four
        // resource-id fields.
        this.setCompoundDrawablesWithIntrinsicBounds(
            top_start = if (top_start != 0) AppCompatResources.getDrawable(context, top_start) else null,
            top_end = if (top_end != 0) AppCompatResources.getDrawable(context, top_end) else null,
            bottom_start = if (bottom_start != 0) AppCompatResources.getDrawable(context, bottom_start) else null,
            bottom_end = if (bottom_end != 0) AppCompatResources.getDrawable(context, bottom_end) else null,
        )
    }

    /**
     * Remove all corner icons.
     */
    fun removeAllIcons() {
        // All four become null, which clears the corners or drops compoundState, as
        // storeCompoundDrawables decides. The resource-id fields keep their values, so a later
        // corner setter or applyBadge reloads any XML corners from them.
        setCompoundDrawablesWithIntrinsicBounds(
            top_start = 0,
            top_end = 0,
            bottom_start = 0,
            bottom_end = 0,
        )
    }

    /**
     * Holds per-corner padding values for drawables.
     */
    data class DrawablePadding(
        var drawableTopStartPaddingTop: Int = 0,
        var drawableTopStartPaddingStart: Int = 0,
        var drawableTopEndPaddingTop: Int = 0,
        var drawableTopEndPaddingEnd: Int = 0,
        var drawableBottomStartPaddingBottom: Int = 0,
        var drawableBottomStartPaddingStart: Int = 0,
        var drawableBottomEndPaddingBottom: Int = 0,
        var drawableBottomEndPaddingEnd: Int = 0,
    )

    /**
     * Holds per-corner margin values for drawables.
     */
    data class DrawableMargin(
        var drawableTopStartMarginTop: Int = 0,
        var drawableTopStartMarginStart: Int = 0,
        var drawableTopEndMarginTop: Int = 0,
        var drawableTopEndMarginEnd: Int = 0,
        var drawableBottomStartMarginBottom: Int = 0,
        var drawableBottomStartMarginStart: Int = 0,
        var drawableBottomEndMarginBottom: Int = 0,
        var drawableBottomEndMarginEnd: Int = 0,
    )

    /**
     * Holds compound drawable state for manual drawing.
     */
    class CompoundDrawableState {
        /**
         * Drawable sizes per absolute corner, recorded by storeCompoundDrawables and used by
         * onDraw to pull the right and bottom drawables inward.
         */
        var mDrawableTopLeftHeight = 0
        var mDrawableTopLeftWidth = 0
        var mDrawableTopRightHeight = 0
        var mDrawableTopRightWidth = 0
        var mDrawableBottomLeftHeight = 0
        var mDrawableBottomLeftWidth = 0
        var mDrawableBottomRightHeight = 0
        var mDrawableBottomRightWidth = 0
        /**
         * Absolute margins written by setCompoundMargins; onDraw moves each drawable outward by
         * them.
         */
        var mDrawableTopLeftMarginTop = 0
        var mDrawableTopLeftMarginLeft = 0
        var mDrawableTopRightMarginTop = 0
        var mDrawableTopRightMarginRight = 0
        var mDrawableBottomLeftMarginBottom = 0
        var mDrawableBottomLeftMarginLeft = 0
        var mDrawableBottomRightMarginBottom = 0
        var mDrawableBottomRightMarginRight = 0
        /**
         * Absolute paddings written by setCompoundPaddings; onDraw moves each drawable inward by
         * them.
         */
        var mDrawableTopLeftPaddingTop = 0
        var mDrawableTopLeftPaddingLeft = 0
        var mDrawableTopRightPaddingTop = 0
        var mDrawableTopRightPaddingRight = 0
        var mDrawableBottomLeftPaddingBottom = 0
        var mDrawableBottomLeftPaddingLeft = 0
        var mDrawableBottomRightPaddingBottom = 0
        var mDrawableBottomRightPaddingRight = 0
        /**
         * Scratch rectangle reused by storeCompoundDrawables to read each drawable's bounds.
         */
        val mCompoundRect: Rect = Rect()
        /**
         * One slot per corner, indexed by the companion constants; null means the corner is empty.
         */
        val mShowing: Array<Drawable?> = arrayOfNulls(4)

        /**
         * True only when all eight margins and all eight paddings are non-zero. A single zero,
         * such as the default top-left margin, makes it false, and storeCompoundDrawables then
         * drops the whole state when clearing.
         */
        fun hasMetadata(): Boolean {
            return mDrawableTopLeftMarginTop != 0 && mDrawableTopLeftMarginLeft != 0
                    && mDrawableTopRightMarginTop != 0 && mDrawableTopRightMarginRight != 0
                    && mDrawableBottomLeftMarginBottom != 0 && mDrawableBottomLeftMarginLeft != 0
                    && mDrawableBottomRightMarginBottom != 0 && mDrawableBottomRightMarginRight != 0
                    && mDrawableTopLeftPaddingTop != 0 && mDrawableTopLeftPaddingLeft != 0
                    && mDrawableTopRightPaddingTop != 0 && mDrawableTopRightPaddingRight != 0
                    && mDrawableBottomLeftPaddingBottom != 0 && mDrawableBottomLeftPaddingLeft != 0
                    && mDrawableBottomRightPaddingBottom != 0 && mDrawableBottomRightPaddingRight != 0
        }

        companion object {
            /**
             * The slot order matches the dr1 to dr4 parameters of storeCompoundDrawables, not a
             * clockwise order.
             */
            const val TOP_LEFT = 0
            const val BOTTOM_RIGHT = 1
            const val TOP_RIGHT = 2
            const val BOTTOM_LEFT = 3
        }
    }
}
