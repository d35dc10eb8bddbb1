/*
 * Five-choice rating bar built from an inflated layout of five clickable item frames, each holding
 * a caption TextView that shows that rating's icon and, when selected, its label. The constructor
 * inflates the views, reads styled attributes into the per-item arrays and styling fields, then
 * applies backgrounds, grayscale icons, text appearance and any rating given in XML. A click or
 * setRating goes through selectRating, which validates the value, moves the selection with
 * setSelection and notifies the listener. Only the selected position is saved and restored across
 * instance state.
 */
package cab.tallano.snappuikit.rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.text.TextUtilsCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale
import res.AppDimens
import app.ui.attrs.AppId
import app.ui.attrs.AppLayout
import app.ui.attrs.AttributeIds
import res.LocationProvider
import app.ui.attrs.StyleableRes2
import app.ui.drawable.getDimenFromAttribute
import app.ui.drawable.getDimensionPixelSizeFromThemeAttribute

/**
 * [EmojiRatingBar] is an UI component that allows user to select rating using icons for predefined rating values.
 * For rating five values are available, and each of them could have it's label, icon.
 * Also it has two color one is for [positive item selected color][positiveItemSelectedColor] to show which icon
 * is selected and for
 * [negative item selected color][negativeItemSelectedColor] can be applied for selected negative items icon and text.
 */
class EmojiRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttributeIds.emojiRatingBarStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Chosen from the size attribute: 0 gives MEDIUM, any other value LARGE; it decides which
     * theme dimensions are used for icon size and paddings.
     */
    enum class Size {
        MEDIUM,
        LARGE
    }
    /**
     * Used for the stroke and fill of items 3 to 5 when selected; negativeItemSelectedColor plays
     * the same role for items 1 and 2, and itemUnselectedColor is the stroke of any unselected
     * item.
     */
    @ColorInt private var positiveItemSelectedColor: Int = 0
    @ColorInt
    private var negativeItemSelectedColor: Int = 0
    @ColorInt
    private var itemUnselectedColor: Int = 0
    private var itemStrokeWidth: Float = 0f
    private var itemRadius: Float = 0f
    private var itemDrawablePadding: Int = 0
    private var itemPadding: Int = 0
    private var iconSize: Int = 0
    /**
     * Zero-based index 0..4 of the selected item, or -1 when nothing is selected; it also serves
     * as the "previous" item that setSelection resets.
     */
    private var selectedPosition: Int = -1
    /**
     * When false, the selected item shows only its icon, with no label and no drawable padding.
     */
    private var hasCaption: Boolean = true
    private var size: Size = Size.MEDIUM
    /**
     * -1 means no text appearance was given, so the captions keep their layout styling.
     */
    private var textAppearanceRes: Int = -1

    /**
     * All four arrays are indexed by position 0..4 (rating minus one); any slot may stay null when
     * the view or attribute is missing, so every access is null-safe.
     */
    private val icons = arrayOfNulls<Drawable>(5)
    private val labels = arrayOfNulls<String>(5)
    private val captionViews = arrayOfNulls<TextView>(5)
    private val itemLayouts = arrayOfNulls<FrameLayout>(5)

    interface OnRatingBarChangeListener {
        /**
         * Notify change in rating value
         * @param ratingBar the view who his rating is changed
         * @param rating Selected Rating value from 1 to 5
         * @param fromUser Rating value is set from user or programmatically
         */
        fun onRatingChanged(ratingBar: EmojiRatingBar, @IntRange(from = 1, to = 5) rating: Int, fromUser: Boolean)
    }

    private var ratingChangeListener: OnRatingBarChangeListener? = null

    /**
     * With nothing selected selectedPosition is -1, so this returns 0.
     */
    val rating: Int
        @IntRange(from = 1, to = 5)
        get() = selectedPosition + 1

    /**
     * Shared by all five item frames; the clicked view's id is mapped to its rating, and clicks
     * from any other id are ignored.
     */
    private val itemClickListener = OnClickListener {
        val selectedRating = when (it.id) {
            AppId.rateItem1 -> 1
            AppId.rateItem2 -> 2
            AppId.rateItem3 -> 3
            AppId.rateItem4 -> 4
            AppId.rateItem5 -> 5
            else -> null
        }
        if (selectedRating != null) {
            selectRating(selectedRating, true)
        }
    }

    /**
     * Order matters: the views must exist before anything styles them, and the attributes must be
     * read before applyInitialState, because backgrounds, paddings and icons use the values read
     * there.
     */
    init {
        inflateViews(context)
        readAttributes(context, attrs, defStyleAttr)
        applyInitialState()
    }

    /**
     * Styles every item as unselected, then selects the rating read from XML, if any.
     */
    private fun applyInitialState() {
        for (i in 0 until 5) {
            // Positions 2..4 (ratings 3 to 5) get the positive background, positions 0 and 1 the
            // negative one.
            itemLayouts[i]?.background = createItemBackground(i > 1)
            itemLayouts[i]?.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            // Set grayscale to icon
            icons[i]?.let {
                setCaptionIcon(captionViews[i], desaturateIcon(it, true), iconSize)
            }
        }

        // Apply text appearance if set
        if (textAppearanceRes != -1) {
            applyTextAppearance(textAppearanceRes)
        }

        // Goes through setRating, so fromUser is false; no listener can be registered yet during
        // construction.
        if (selectedPosition >= 0) {
            setRating(selectedPosition + 1)
        }
    }

    /**
     * A state that is not SavedState comes from onSaveInstanceState having nothing selected, and
     * is passed to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Only a real selection is reapplied, which also notifies the listener with fromUser
        // false.
        if (state.selectedItemPosition > -1) {
            setRating(state.selectedItemPosition + 1)
        }
    }

    /**
     * Wraps the superclass state only when an item is selected; otherwise the plain superState is
     * returned and onRestoreInstanceState takes its first branch.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return if (selectedPosition != -1) {
            val ss = SavedState(superState)
            ss.selectedItemPosition = selectedPosition
            ss
        } else {
            superState
        }
    }

    /**
     * Selects a rating given the desired value.
     *
     * @param ratingValue The desired rating value, ranging from 1 to 5.
     *                    This parameter is annotated to restrict its values within this range.
     */
    fun setRating(@IntRange(from = 1, to = 5) ratingValue: Int) {
        selectRating(ratingValue, false)
    }

    /**
     * Registers a listener to be called when the rating bar value changes.
     *
     * @param listener The listener to be called, an implementation of [OnRatingBarChangeListener].
     */
    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener) {
        this.ratingChangeListener = listener
    }

    /**
     * Throws for values outside 1..5; for a valid value it moves the selection and always calls
     * the listener, even when the same rating is chosen again.
     */
    private fun selectRating(@IntRange(from = 1, to = 5) ratingValue: Int, fromUser: Boolean) {
        if (ratingValue < 1 || ratingValue > 5) {
            throw IllegalArgumentException("Only rate value from 1 to 5 is acceptable, current value is: $ratingValue")
        }
        val position = ratingValue - 1 // Position in array

        this.setSelection(position)
        this.ratingChangeListener?.onRatingChanged(this, ratingValue, fromUser)
    }

    /**
     * Resets the previously selected item (width WRAP_CONTENT, not selected, no text, grayscale
     * icon), then styles idx as selected: width 0, which a ConstraintLayout child treats as
     * match-constraints so the item stretches, selected state, label and colored icon. With no
     * previous selection, position 0 stands in as the previous item, so resetting it leaves it
     * unselected as it already was.
     */
    @Suppress("DEPRECATION")
    private fun setSelection(@IntRange(from = 0, to = 4) idx: Int) {
        // Set last item state to unselected
        if (selectedPosition < 0) setSelectedPosition(0)

        (itemLayouts[selectedPosition]?.layoutParams as? ConstraintLayout.LayoutParams)?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        itemLayouts[selectedPosition]?.isSelected = false
        captionViews[selectedPosition]?.compoundDrawablePadding = 0
        captionViews[selectedPosition]?.text = ""
        icons[selectedPosition]?.let { setCaptionIcon(captionViews[selectedPosition], desaturateIcon(it, true), iconSize) }

        // Set new idx state as selected
        setSelectedPosition(idx)

        (itemLayouts[selectedPosition]?.layoutParams as? ConstraintLayout.LayoutParams)?.width = 0
        itemLayouts[selectedPosition]?.isSelected = true
        // Example: with hasCaption false and idx 2, the caption text is empty and its padding 0,
        // so only the colored icon of rating 3 shows.
        val label = if (hasCaption) labels[selectedPosition] else ""
        captionViews[selectedPosition]?.compoundDrawablePadding =
            if (hasCaption) itemDrawablePadding else 0
        captionViews[selectedPosition]?.text = label

        icons[selectedPosition]?.let {
            setCaptionIcon(captionViews[selectedPosition], desaturateIcon(it, false), iconSize)
        }
    }

    @Suppress("DEPRECATION")
    private fun setCaptionIcon(view: TextView?, drawable: Drawable?, iconDimension: Int) {
        drawable?.setBounds(0, 0, iconDimension, iconDimension)
        // we need to define proper orientation based on current app layout direction
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            view?.setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )
        } else {
            view?.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        }
    }

    /**
     * Any negative input collapses to -1, the "no selection" value.
     */
    private fun setSelectedPosition(position: Int) {
        this.selectedPosition = if (position < 0) -1 else position
    }

    /**
     * Attributes fall back to defStyleAttr and then to the companion's defStyleRes; missing values
     * fall back to the resource and theme defaults computed first.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) = context.withStyledAttributes(
        attrs,
        StyleableRes2.EmojiRatingBar,
        defStyleAttr,
        defStyleRes = defStyleRes
    ) {
        // Default values for rating bar, to be used when needed.
        val defaultIconSizeMedium = context.resources.getDimensionPixelSize(AppDimens.emoji_rating_bar_icon_size_medium)
        val defaultIconSizeLarge = context.resources.getDimensionPixelSize(AppDimens.emoji_rating_bar_icon_size_large)
        val defaultItemPaddingLarge = context.resources.getDimensionPixelSize(AppDimens.emoji_rating_bar_item_padding_large)
        val defaultItemPaddingMedium = context.resources.getDimensionPixelSize(AppDimens.emoji_rating_bar_item_padding_medium)
        val defaultItemDrawablePadding = context.resources.getDimensionPixelSize(AppDimens.emoji_rating_bar_item_drawable_padding)
        val defaultRadius = context.getDimenFromAttribute(AttributeIds.cornerRadiusSmall)
        val defaultStroke = context.getDimenFromAttribute(AttributeIds.borderSizeSmall)
        val defaultPositiveColor = MaterialColors.getColor(this@EmojiRatingBar, AttributeIds.colorPrimary)
        val defaultNegativeColor = MaterialColors.getColor(this@EmojiRatingBar, AttributeIds.colorError)
        val defaultUnselectedColor = MaterialColors.getColor(this@EmojiRatingBar, AttributeIds.colorOnSurfaceVariant)

        // -1 marks "not set" for the text appearance and for each icon, which loadIcon turns into
        // null.
        textAppearanceRes = getResourceId(StyleableRes2.EmojiRatingBar_android_textAppearance, -1)
        icons[0] = loadIcon(getResourceId(StyleableRes2.EmojiRatingBar_iconRating1, -1))
        icons[1] = loadIcon(getResourceId(StyleableRes2.EmojiRatingBar_iconRating2, -1))
        icons[2] = loadIcon(getResourceId(StyleableRes2.EmojiRatingBar_iconRating3, -1))
        icons[3] = loadIcon(getResourceId(StyleableRes2.EmojiRatingBar_iconRating4, -1))
        icons[4] = loadIcon(getResourceId(StyleableRes2.EmojiRatingBar_iconRating5, -1))
        labels[0] = getString(StyleableRes2.EmojiRatingBar_textRating1)
        labels[1] = getString(StyleableRes2.EmojiRatingBar_textRating2)
        labels[2] = getString(StyleableRes2.EmojiRatingBar_textRating3)
        labels[3] = getString(StyleableRes2.EmojiRatingBar_textRating4)
        labels[4] = getString(StyleableRes2.EmojiRatingBar_textRating5)
        hasCaption = getBoolean(StyleableRes2.EmojiRatingBar_itemHasCaption, true)
        positiveItemSelectedColor = getColor(StyleableRes2.EmojiRatingBar_positiveItemSelectedColor, defaultPositiveColor)
        negativeItemSelectedColor = getColor(StyleableRes2.EmojiRatingBar_negativeItemSelectedColor, defaultNegativeColor)
        itemUnselectedColor = getColor(StyleableRes2.EmojiRatingBar_itemUnselectedColor, defaultUnselectedColor)
        itemRadius = getDimension(StyleableRes2.EmojiRatingBar_itemRadius, defaultRadius.toFloat())
        itemStrokeWidth = getDimension(StyleableRes2.EmojiRatingBar_itemStroke, defaultStroke.toFloat())

        // The rating attribute defaults to 0, giving position -1 (no selection); for example
        // rating 3 gives position 2.
        setSelectedPosition(getInt(StyleableRes2.EmojiRatingBar_rating, 0) - 1)

        size = if (getInt(StyleableRes2.EmojiRatingBar_size, 0) == 0) Size.MEDIUM else Size.LARGE
        if (size == Size.MEDIUM) {
            // Theme dimensions are used when present, otherwise the dimension resources read
            // above.
            iconSize = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.iconSizeXSmall, defaultIconSizeMedium)
            itemPadding = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceSmall, defaultItemPaddingMedium)
            itemDrawablePadding =
                context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceSmall, defaultItemDrawablePadding)
        } else {
            iconSize = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.iconSizeSmall, defaultIconSizeLarge)
            itemPadding = context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceLarge, defaultItemPaddingLarge)
            itemDrawablePadding =
                context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceLarge, defaultItemDrawablePadding)
        }
        // In the layout editor the theme-based lookups are replaced with the plain dimension
        // resources.
        if (isInEditMode) {
            if (size == Size.MEDIUM) {
                iconSize = defaultIconSizeMedium
                itemPadding = defaultItemPaddingMedium
                itemDrawablePadding = defaultItemDrawablePadding
            } else {
                iconSize = defaultIconSizeLarge
                itemPadding = defaultItemPaddingLarge
                itemDrawablePadding = defaultItemDrawablePadding
            }
        }
    }

    /**
     * Inflates into this layout itself; ids rateItem1..5 and rateItem1TextView..5 set the array
     * position, so position i always means rating i + 1.
     */
    private fun inflateViews(context: Context) {
        LayoutInflater.from(context).inflate(AppLayout.layout_emoji_rating_bar, this)

        captionViews[0] = findViewById(AppId.rateItem1TextView)
        captionViews[1] = findViewById(AppId.rateItem2TextView)
        captionViews[2] = findViewById(AppId.rateItem3TextView)
        captionViews[3] = findViewById(AppId.rateItem4TextView)
        captionViews[4] = findViewById(AppId.rateItem5TextView)

        itemLayouts[0] = findViewById(AppId.rateItem1)
        itemLayouts[0]?.setOnClickListener(itemClickListener)
        itemLayouts[1] = findViewById(AppId.rateItem2)
        itemLayouts[1]?.setOnClickListener(itemClickListener)
        itemLayouts[2] = findViewById(AppId.rateItem3)
        itemLayouts[2]?.setOnClickListener(itemClickListener)
        itemLayouts[3] = findViewById(AppId.rateItem4)
        itemLayouts[3]?.setOnClickListener(itemClickListener)
        itemLayouts[4] = findViewById(AppId.rateItem5)
        itemLayouts[4]?.setOnClickListener(itemClickListener)
    }

    /**
     * Sets the text appearance for the captions of the emoji rating bar items.
     *
     * @param textAppearance The resource ID of the text appearance to be applied.
     */
    private fun applyTextAppearance(textAppearance: Int) {
        captionViews.forEach {
            if (it != null) {
                TextViewCompat.setTextAppearance(it, textAppearance)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun loadIcon(@DrawableRes resId: Int): Drawable? {
        // Returns null for the -1 "not set" marker, so an item without an icon attribute is left
        // without a compound drawable.
        return if (resId == -1) null else {
            ContextCompat.getDrawable(this.context, resId)
        }
    }

    // Creates a ColorStateList with a selected state color and an unselected state color
    private fun createItemColorStateList(
        @ColorInt selectedColor: Int,
        @ColorInt unSelectedColor: Int
    ): ColorStateList {
        // State lists match the first entry that fits, so a selected item gets selectedColor and
        // any other item unSelectedColor.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            intArrayOf(selectedColor, unSelectedColor)
        )
    }

    /**
     * Keeps the red, green and blue of color and replaces its alpha channel with the given value.
     */
    private fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 100) alpha: Int) =
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

    /**
     * mutate() keeps the color filter from spreading to other drawables that share this drawable's
     * state; saturation 0 renders the icon in grayscale and 1 leaves its colors unchanged.
     */
    private fun desaturateIcon(drawable: Drawable, desaturate: Boolean): Drawable {
        val saturation = if (desaturate) 0f else 1f
        val desaturatedDrawable = drawable.mutate()
        val colorMatrix = ColorMatrix().apply {
            setSaturation(saturation)
        }

        desaturatedDrawable.colorFilter = ColorMatrixColorFilter(colorMatrix)

        return desaturatedDrawable
    }

    private fun createItemBackground(isPositive: Boolean): Drawable {
        // Both fills use alpha 40 on Color.argb's 0..255 scale, so a selected item gets a faint
        // tint of its stroke color.
        val selectedBackgroundTint = withAlpha(positiveItemSelectedColor, 40)
        val unselectedBackgroundTint = withAlpha(negativeItemSelectedColor, 40)
        val shapeModel = ShapeAppearanceModel
            .builder()
            .setAllCorners(CornerFamily.ROUNDED, itemRadius)
            .build()

        // One rounded shape per item with radius itemRadius and stroke itemStrokeWidth; only the
        // colors differ between positive and negative items.
        val drawable = MaterialShapeDrawable(shapeModel).apply {
            strokeWidth = itemStrokeWidth
        }

        // Unselected items of either kind get itemUnselectedColor for the stroke and a transparent
        // fill; the selected state of the frame picks the colored entries.
        if (isPositive) {
            drawable.strokeColor = createItemColorStateList(positiveItemSelectedColor, itemUnselectedColor)
            drawable.fillColor = createItemColorStateList(selectedBackgroundTint, Color.TRANSPARENT)
        } else {
            drawable.strokeColor = createItemColorStateList(negativeItemSelectedColor, itemUnselectedColor)
            drawable.fillColor = createItemColorStateList(unselectedBackgroundTint, Color.TRANSPARENT)
        }

        return drawable
    }

    /**
     * Save internal state for [EmojiRatingBar]
     */
    class SavedState : BaseSavedState {
        /**
         * Get selected item position
         */
        var selectedItemPosition: Int = 0

        /**
         * Used when saving; selectedItemPosition is set afterwards by onSaveInstanceState.
         */
        constructor(superState: Parcelable?) : super(superState)

        @Suppress("nothing_to_inline")
        private constructor(parcel: Parcel) : super(parcel) {
            // Reads the position in the same order writeToParcel wrote it, after the superclass's
            // own data.
            selectedItemPosition = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data; the parcel constructor must read it back in this
            // same order.
            out.writeInt(selectedItemPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds SavedState from a parcel through the private parcel constructor.
         */
        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Exposed as a static CREATOR field, which the Parcelable mechanism needs to recreate
             * this state.
             */
            @JvmField val CREATOR = Creator()
        }
    }

    private companion object {
        /**
         * Fallback style resource passed to withStyledAttributes when neither the attributes nor
         * defStyleAttr supply a value.
         */
        val defStyleRes = LocationProvider.Widget_UiKit_EmojiRatingBar
    }
}
