/*
 * A list cell view that shows a main, secondary and optional icon, up to four text lines, a
 * divider and a badge. The init block sets the order: the badge styler loads its attributes,
 * initAttrs copies styled attributes into fields (many declared in BaseCellView), initViews
 * inflates the layout picked by size and binds the child views, and fillData pushes the stored
 * values onto those views. On the large layout (size 0), the title, caption, overline and subtitle
 * visibility setters recompute the minimum height. hideContent and resetContent only switch
 * between VISIBLE and INVISIBLE, so views that are GONE stay GONE.
 */
package cab.tallano.snappuikit.cell

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import app.badge.BadgeDrawable
import app.badge.BadgeHost
import app.badge.BadgeStyler
import com.google.android.material.textview.MaterialTextView
import app.ui.drawable.setTextAppearance
import app.ui.attrs.AppId
import app.ui.attrs.AppLayout
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleRes2
import app.ui.attrs.StyleableRes2

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
 * code need, defaulting the style to the iconCellStyle theme attribute.
 */
public class IconCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttributeIds.iconCellStyle,
) : BaseCellView(context, attrs, defStyleAttr), BadgeHost {

    /**
     * Created with this cell; init loads its attributes first, and setBadge applies them to each
     * new badge builder.
     */
    private val styleHelper = BadgeStyler(this)
    private var badgeView: MaterialTextView? = null
    private var secondaryIconView: AppCompatImageView? = null
    private var secondaryIconDrawable: Drawable? = null
    /**
     * Either REGULAR_APPEARANCE (0) or LARGE_APPEARANCE (1); LARGE enlarges the main icon in
     * initViews and stops setSubtitleVisibility from resizing it.
     */
    private var iconCellType: Int = REGULAR_APPEARANCE

    /**
     * Color.TRANSPARENT equals 0, the same default initAttrs uses, so an unset tint makes
     * setSecondaryIconTint return early and leave the drawable as drawn.
     */
    @ColorInt
    private var secondaryIconTint: Int = Color.TRANSPARENT

    /**
     * -1 marks "no appearance"; the text appearance setters skip it, and the three fields below
     * use the same rule.
     */
    private var titleTextAppearance: Int = -1

    private var captionTextAppearance: Int = -1

    private var overLineTextAppearance: Int = -1

    private var subtitleTextAppearance: Int = -1

    /**
     * Makes the visible optional icon, secondary icon and badge invisible.
     */
    override fun hideContent() {
        // Only views that are currently VISIBLE are changed, so a view that is GONE is not brought
        // back by resetContent.
        if (optionalIconVisibility == VISIBLE) setOptionalIconVisibility(INVISIBLE)
        if (secondaryIconVisibility == VISIBLE) setSecondaryIconVisibility(INVISIBLE)
        if (getBadgeVisibility() == VISIBLE) badgeView?.visibility = INVISIBLE
    }

    /**
     * Drawables are set before tints because setSecondaryIconTint tints whatever drawable the view
     * holds at that moment. Text appearances are applied before the colors, because a text
     * appearance that carries a color would otherwise override the explicit colors.
     */
    override fun fillData() {
        setBackground(cellBackground)
        setMainIconDrawable(mainIcon)
        setOptionalIconDrawable(optionalIcon)
        setSecondaryIconDrawable(secondaryIconDrawable)

        setMainIconTint(mainIconColor)
        setSecondaryIconTint(secondaryIconTint)
        setOptionalIconTint(optionalIconColor)

        applyTextAppearances()

        setTitleText(title)
        setCaptionText(caption)
        setCaptionTopPadding(captionPaddingTop)
        setCaptionBottomPadding(captionPaddingBottom)
        setOverLineText(overLine)
        setSubtitleText(subtitle)
        setTitleTextColor(titleColor)
        setCaptionTextColor(captionColor)
        setOverLineTextColor(overLineColor)
        setSubtitleTextColor(subtitleColor)

        // Empty texts leave their view at the layout's visibility; on the large layout each of
        // these calls also recomputes the minimum height.
        if (title.isNotEmpty()) setTitleVisibility(VISIBLE)
        if (caption.isNotEmpty()) setCaptionVisibility(VISIBLE)
        if (overLine.isNotEmpty()) setOverLineVisibility(VISIBLE)
        if (subtitle.isNotEmpty()) setSubtitleVisibility(VISIBLE)
        // divider visibility attribute value 1 hides the divider
        if (cellDividerVisibility == 1) setDividerVisibility(GONE)
        setCellDividerColor(dividerColor)

        setTitleMaxLines(titleMaxLine)
        setCaptionMaxLines(captionMaxLine)
        setOverLineMaxLines(overLineMaxLine)
    }

    /**
     * Makes the invisible optional icon, secondary icon and badge visible again.
     */
    override fun resetContent() {
        if (optionalIconVisibility == INVISIBLE) setOptionalIconVisibility(VISIBLE)
        if (secondaryIconVisibility == INVISIBLE) setSecondaryIconVisibility(VISIBLE)
        if (getBadgeVisibility() == INVISIBLE) setBadgeVisible(true)
    }

    override fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
        // With no attribute set nothing is read, so every field keeps its prior value and the
        // Widget_UiKit_IconCell defaults are not applied.
        if (attrs == null) return
        // Values come from the XML attributes first, then the theme style in defStyle, then the
        // Widget_UiKit_IconCell style.
        context.obtainStyledAttributes(attrs, StyleableRes2.IconCell, defStyle, StyleRes2.Widget_UiKit_IconCell).also { typedArray ->

            cellBackground = typedArray.getDrawable(StyleableRes2.IconCell_iconCellBackground)
            // The default VISIBLE is 0; fillData only reacts to the value 1.
            cellDividerVisibility = typedArray.getInt(StyleableRes2.IconCell_iconCellDividerVisibility, VISIBLE)
            largeCellMinHeight = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellLargeCellMinHeight, 0)
            mediumCellMinHeight = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellMediumCellMinHeight, 0)
            alternativeMediumCellMinHeight = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellAlternativeMediumCellMinHeight, 0)
            smallCellMinHeight = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellSmallCellMinHeight, 0)
            dividerColor = typedArray.getColor(StyleableRes2.IconCell_iconCellDividerColor, Color.WHITE)
            captionPaddingTop = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellCaptionPaddingTop, 0)
            captionPaddingBottom = typedArray.getDimensionPixelSize(StyleableRes2.IconCell_iconCellCaptionPaddingBottom, 0)
            // 0 selects the large layout and 1 the small one in initViews; any other value
            // inflates no layout.
            size = typedArray.getInt(StyleableRes2.IconCell_iconCellSize, 0)
            iconCellType = typedArray.getInt(StyleableRes2.IconCell_iconCellType, REGULAR_APPEARANCE)
            titleTextAppearance =
                typedArray.getResourceId(StyleableRes2.IconCell_iconCellTitleTextAppearance, -1)
            captionTextAppearance =
                typedArray.getResourceId(StyleableRes2.IconCell_iconCellCaptionTextAppearance, -1)
            overLineTextAppearance =
                typedArray.getResourceId(StyleableRes2.IconCell_iconCellOverLineTextAppearance, -1)
            subtitleTextAppearance =
                typedArray.getResourceId(StyleableRes2.IconCell_iconCellOverLineTextAppearance, -1)

            // A missing string becomes an empty string, so the isNotEmpty checks in fillData treat
            // it as hidden text.
            title = typedArray.getString(StyleableRes2.IconCell_iconCellTitle) ?: ""
            caption = typedArray.getString(StyleableRes2.IconCell_iconCellCaption) ?: ""
            overLine = typedArray.getString(StyleableRes2.IconCell_iconCellOverLine) ?: ""
            subtitle = typedArray.getString(StyleableRes2.IconCell_iconCellSubtitle) ?: ""

            titleColor = typedArray.getColor(
                    StyleableRes2.IconCell_iconCellTitleColor,
                    colorOnSurface,
                )
            captionColor = typedArray.getColor(
                    StyleableRes2.IconCell_iconCellCaptionColor,
                    colorOnSurfaceMedium,
                )

            overLineColor = typedArray.getColor(
                    StyleableRes2.IconCell_iconCellOverLineColor,
                    colorOnSurfaceMedium,
                )

            subtitleColor = typedArray.getColor(
                    StyleableRes2.IconCell_iconCellSubtitleColor,
                    colorOnSurfaceMedium,
                )

            // -1 means the attribute is absent and the icon field keeps its value;
            // AppCompatResources also loads vector drawables on older API levels.
            typedArray.getResourceId(StyleableRes2.IconCell_iconCellMainIcon, -1).also {
                if (it != -1) mainIcon = AppCompatResources.getDrawable(context, it)
            }

            mainIconColor = typedArray.getColor(StyleableRes2.IconCell_iconCellMainIconTint, 0)

            typedArray.getResourceId(StyleableRes2.IconCell_iconCellSecondaryIcon, -1).also {
                if (it != -1) secondaryIconDrawable = AppCompatResources.getDrawable(context, it)
            }

            secondaryIconTint = typedArray.getColor(StyleableRes2.IconCell_iconCellSecondaryIconTint, 0)

            typedArray.getResourceId(StyleableRes2.IconCell_iconCellOptionalIcon, -1).also {
                if (it != -1) optionalIcon = AppCompatResources.getDrawable(context, it)
            }

            optionalIconColor = typedArray.getColor(StyleableRes2.IconCell_iconCellOptionalIconTint, 0)

            titleMaxLine = typedArray.getInt(StyleableRes2.IconCell_iconCellTitleMaxLines, 3)
            captionMaxLine = typedArray.getInt(StyleableRes2.IconCell_iconCellCaptionMaxLines, 3)
            overLineMaxLine = typedArray.getInt(StyleableRes2.IconCell_iconCellOverLineMaxLines, 3)
            subtitleMaxLine = typedArray.getInt(StyleableRes2.IconCell_iconCellSubtitleMaxLines, 3)

            // After recycle the TypedArray goes back to a shared pool and must not be read again.
            typedArray.recycle()
        }
    }

    override fun initViews() {
        // The minimum height is set before inflation from the sizes read in initAttrs.
        when (size) {
            0 -> {
                setMinHeight(largeCellMinHeight)
                inflate(context, AppLayout.layout_cell_icons_large, this)
            }
            1 -> {
                setMinHeight(smallCellMinHeight)
                inflate(context, AppLayout.layout_cell_icons_small, this)
            }
        }
        // These lookups run after inflation; secondaryIconView and badgeView are nullable, so a
        // layout without those views turns their later calls into no-ops.
        titleTv = findViewById(AppId.title_tv)
        captionTv = findViewById(AppId.caption_tv)
        overLineTv = findViewById(AppId.over_line_tv)
        subtitleTv = findViewById(AppId.subtitle_tv)
        mainIconIv = findViewById(AppId.main_icon_iv)
        secondaryIconView = findViewById(AppId.secondary_icon_iv)
        optionalIconIv = findViewById(AppId.optional_icon_iv)
        divider = findViewById(AppId.divider)
        badgeView = findViewById(AppId.cell_badge)
        // For the large appearance the medium minimum height is replaced by the alternative one,
        // and the main icon is forced to iconSize2XLarge on both axes, with FIT_XY stretching the
        // image to fill that box.
        if (iconCellType == LARGE_APPEARANCE) {
            mediumCellMinHeight = alternativeMediumCellMinHeight
            mainIconIv?.layoutParams?.width = iconSize2XLarge
            mainIconIv?.layoutParams?.height = iconSize2XLarge
            mainIconIv?.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    override fun setBadge(backgroundColor: Int, badgeText: String?) {
        // A fresh builder is made on each call so that badge attributes loaded by the styler are
        // applied before the text.
        val builder = BadgeDrawable.BadgeDrawableBuilder().also { styleHelper.applyAttributes(it) }
        // only the large cell shows the badge text
        val badgeDrawable = if (size == 0) builder.text(badgeText).build() else builder.build()

        // The badge is drawn as the view's background; setBadgeColor later reads it back from
        // there.
        badgeView?.background = badgeDrawable
    }

    /**
     * Without a badge view this reports GONE, which hideContent and resetContent both ignore.
     */
    private fun getBadgeVisibility(): Int = badgeView?.visibility ?: View.GONE

    override fun setBadgeVisible(visible: Boolean) {
        if (visible) {
            badgeView?.visibility = View.VISIBLE
        } else {
            badgeView?.visibility = View.GONE
        }
    }

    override fun setCaptionVisibility(visibility: Int) {
        super.setCaptionVisibility(visibility)
        // Only the large layout recomputes its minimum height when a text line appears or
        // disappears.
        if (size == 0) setLargeCellMinHeight()
    }

    /**
     * Only the badge and the secondary icon are changed here; the secondary icon also gets its
     * alpha adjusted through applyEnabledAlpha.
     */
    override fun setCellEnabled(enabled: Boolean) {
        badgeView?.isEnabled = enabled
        secondaryIconView?.isEnabled = enabled
        secondaryIconView?.let { applyEnabledAlpha(it, enabled) }
    }

    override fun setOverLineVisibility(visibility: Int) {
        super.setOverLineVisibility(visibility)
        if (size == 0) setLargeCellMinHeight()
    }

    /**
     * you can set icon using this method
     * @param icon you can use [R.drawable] to select icon or give resource to this method
     */
    public fun setSecondaryIcon(@DrawableRes icon: Int) {
        val drawable = AppCompatResources.getDrawable(context, icon)

        secondaryIconView?.setImageDrawable(drawable)
        // A null drawable clears the image but leaves the current visibility unchanged.
        if (drawable != null) setSecondaryIconVisibility(VISIBLE)
    }

    /**
     * set click listener on secondary icon
     * @param clickListener specify the click listener param
     */
    public fun setSecondaryIconClickListener(clickListener: OnClickListener) {
        secondaryIconView?.setOnClickListener(clickListener)
    }

    /**
     * Called from fillData with the drawable from attributes; when none was given the view keeps
     * the layout's visibility.
     */
    public fun setSecondaryIconDrawable(drawable: Drawable?) {
        secondaryIconView?.setImageDrawable(drawable)
        if (drawable != null) setSecondaryIconVisibility(VISIBLE)
    }

    /**
     * Values are in degrees around the horizontal and vertical axes, so 180 for rotationY mirrors
     * the icon.
     */
    public fun setSecondaryIconRotation(rotationX: Float, rotationY: Float) {
        secondaryIconView?.rotationX = rotationX
        secondaryIconView?.rotationY = rotationY
    }

    public fun setSecondaryIconTint(@ColorInt tint: Int) {
        // Transparent doubles as "no tint", so a fully transparent tint cannot be applied and the
        // stored tint is not changed.
        if (tint == Color.TRANSPARENT) return
        secondaryIconTint = tint
        // mutate keeps the tint from leaking into other views that share the same drawable state;
        // a drawable set afterwards is not tinted until this is called again.
        secondaryIconView?.drawable?.let { DrawableCompat.setTint(it.mutate(), tint) }
    }

    override fun setSubtitleText(subtitle: CharSequence) {
        super.setSubtitleText(subtitle)
        // An empty subtitle hides the view entirely, which on the large regular layout also
        // shrinks the main icon.
        if (subtitle.isNotEmpty()) setSubtitleVisibility(VISIBLE) else setSubtitleVisibility(GONE)
    }

    override fun setSubtitleVisibility(visibility: Int) {
        super.setSubtitleVisibility(visibility)
        // Example: a large regular cell with a subtitle shown gets an iconSizeSmall main icon, and
        // with it hidden it gets iconSizeXSmall; large-appearance cells keep the 2XLarge icon set
        // in initViews.
        if (size == 0 && iconCellType != LARGE_APPEARANCE) {
            setLargeCellMinHeight()
            if (visibility == View.VISIBLE) {
                mainIconIv?.layoutParams?.width = iconSizeSmall
                mainIconIv?.layoutParams?.height = iconSizeSmall
            } else {
                mainIconIv?.layoutParams?.width = iconSizeXSmall
                mainIconIv?.layoutParams?.height = iconSizeXSmall
            }
        }
    }

    override fun setTitleVisibility(visibility: Int) {
        super.setTitleVisibility(visibility)
        if (size == 0) setLargeCellMinHeight()
    }

    /**
     * The callback receives the main icon view, for example to load an image into it; visibility
     * is raised even when there is no view to pass.
     */
    public fun loadProfileIcon(func: (imageView: AppCompatImageView) -> Unit) {
        mainIconIv?.let { func(it) }
        setMainIconVisibility(VISIBLE)
    }
    public fun setBadgeColor(@ColorInt color: Int) {
        (badgeView?.background as BadgeDrawable).setBackgroundColor(color)
    }
    public fun setOverLineTextAppearance(textAppearance: Int) {
        // -1 means no appearance was given, and the current style is kept.
        if (textAppearance != -1) overLineTv.setTextAppearance(textAppearance)
    }
    public fun setSecondaryIconVisibility(visibility: Int) {
        secondaryIconView?.let { it.visibility = visibility }
    }
    public fun setSubtitleTextAppearance(textAppearance: Int) {
        if (textAppearance != -1) subtitleTv.setTextAppearance(textAppearance)
    }
    public fun setTitleTextAppearance(textAppearance: Int) {
        if (textAppearance != -1) titleTv.setTextAppearance(textAppearance)
    }
    /**
     * The same -1 rule applies to all four; the caption setter comes from BaseCellView.
     */
    public fun applyTextAppearances() {
        setTitleTextAppearance(titleTextAppearance)
        setCaptionTextAppearance(captionTextAppearance)
        setOverLineTextAppearance(overLineTextAppearance)
        setSubtitleTextAppearance(subtitleTextAppearance)
    }

    /**
     * Null when there is no secondary icon view, which never equals VISIBLE or INVISIBLE in
     * hideContent and resetContent.
     */
    public val secondaryIconVisibility: Int?
        get() = secondaryIconView?.visibility

    /**
     * Runs after every property initializer above, since it comes last; placed earlier, those
     * initializers would overwrite what initAttrs reads.
     */
    init {
        styleHelper.loadFromAttributes(attrs, defStyleAttr)
        initAttrs(attrs, defStyleAttr)
        initViews()
        fillData()
    }

    companion object {
        /**
         * These match the integer values of the iconCellType attribute read in initAttrs.
         */
        const val LARGE_APPEARANCE = 1
        const val REGULAR_APPEARANCE = 0
    }
}
