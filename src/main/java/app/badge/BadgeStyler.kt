/*
 * Gathers badge style values into mutable fields and then copies them into a BadgeDrawable
 * builder. Call loadFromAttributes or loadFromContext first, then applyAttributes; before any load
 * the builder gets zeros and the default typeface. Both load paths end in readAttributes.
 * readAttributes sets every field except textSize and typeface. Those two change only through
 * loadTextAppearance, which runs only when a badge text appearance is given.
 */
package app.badge

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleableRes2

/**
 * Reads badge styling (colors, text, paddings) from the `TallanoBadge` styleable, either through
 * view attributes ([loadFromAttributes]) or through the current theme ([loadFromContext]).
 */
class BadgeStyler(val view: View) {

    /**
     * Each field starts at zero. readAttributes sets it back to zero when its attribute is missing
     * from the style, so a color of 0 draws as fully transparent.
     */
    var backgroundColor = 0
    var textColor = 0
    var textSize = 0f
    var indicatorSize = 0f
    var badgeHeight = 0f
    var strokeWidth = 0f
    var strokeColor = 0
    var singleDigitPadding = 0f
    var multiDigitPadding = 0f
    var textHorizontalPadding = 0f
    var contentHorizontalPadding = 0f
    var contentVerticalPadding = 0f
    /**
     * Style 0 is Typeface.NORMAL. The typeface changes only when a text appearance resolves a
     * font.
     */
    var typeface: Typeface = Typeface.create(Typeface.DEFAULT, 0)

    /**
     * Every getter falls back to 0, so loading a second style replaces all earlier values. The
     * exceptions are textSize and typeface, which keep their earlier values unless this style's
     * text appearance sets them.
     */
    fun readAttributes(array: TypedArray, context: Context) {
        backgroundColor = array.getColor(StyleableRes2.TallanoBadge_badgeBackgroundColor, 0)
        textColor = array.getColor(StyleableRes2.TallanoBadge_badgeTextColor, 0)
        indicatorSize = array.getDimension(StyleableRes2.TallanoBadge_indicatorSize, 0f)
        badgeHeight = array.getDimension(StyleableRes2.TallanoBadge_badgeHeight, 0f)
        strokeColor = array.getColor(StyleableRes2.TallanoBadge_badgeStrokeColor, 0)
        strokeWidth = array.getDimension(StyleableRes2.TallanoBadge_badgeStrokeWidth, 0f)
        singleDigitPadding = array.getDimension(StyleableRes2.TallanoBadge_singleDigitPaddingHorizontal, 0f)
        multiDigitPadding = array.getDimension(StyleableRes2.TallanoBadge_multiDigitPaddingHorizontal, 0f)
        textHorizontalPadding = array.getDimension(StyleableRes2.TallanoBadge_textPaddingHorizontal, 0f)
        contentHorizontalPadding = array.getDimension(StyleableRes2.TallanoBadge_contentPaddingHorizontal, 0f)
        contentVerticalPadding = array.getDimension(StyleableRes2.TallanoBadge_contentPaddingVertical, 0f)

        // -1 means no text appearance is set. The nested TypedArray is recycled as soon as it has
        // been read.
        val appearanceId = array.getResourceId(StyleableRes2.TallanoBadge_badgeTextAppearance, -1)
        if (appearanceId != -1) {
            context.obtainStyledAttributes(appearanceId, R.styleable.TextAppearance).also {
                loadTextAppearance(it)
                it.recycle()
            }
        }
    }

    /**
     * Copies all thirteen fields into the builder. Any value never loaded goes in as 0 or the
     * default typeface.
     */
    fun applyAttributes(tallanoBadgeDrawableBuilder: BadgeDrawable.BadgeDrawableBuilder) {
        tallanoBadgeDrawableBuilder
            .backgroundColor(backgroundColor)
            .textColor(textColor)
            .textSize(textSize)
            .indicatorSize(indicatorSize)
            .badgeHeight(badgeHeight)
            .strokeColor(strokeColor)
            .strokeWidth(strokeWidth)
            .singleDigitHorizontalPadding(singleDigitPadding)
            .multiDigitHorizontalPadding(multiDigitPadding)
            .textHorizontalPadding(textHorizontalPadding)
            .contentHorizontalPadding(contentHorizontalPadding)
            .contentVerticalPadding(contentVerticalPadding)
            .typeface(typeface)
    }

    /**
     * When both font attributes are set, the app-namespace fontFamily wins over
     * android:fontFamily. For example, with both present, only the TextAppearance_fontFamily id is
     * resolved.
     */
    fun loadTextAppearance(array: TypedArray) {
        if (array.hasValue(StyleableRes2.TextAppearance_android_fontFamily) ||
            array.hasValue(StyleableRes2.TextAppearance_fontFamily)
        ) {
            val familyId = if (array.hasValue(StyleableRes2.TextAppearance_fontFamily)) {
                array.getResourceId(StyleableRes2.TextAppearance_fontFamily, -1)
            } else {
                array.getResourceId(StyleableRes2.TextAppearance_android_fontFamily, -1)
            }
            if (familyId != -1) {
                // Keep the current typeface when the font can't be resolved
                ResourcesCompat.getFont(view.context, familyId)?.let { typeface = it }
            }
        }

        // Text size changes only when the appearance defines it, so an appearance that sets just a
        // font keeps the previous size.
        if (array.hasValue(StyleableRes2.TextAppearance_android_textSize)) {
            textSize = array.getDimension(StyleableRes2.TextAppearance_android_textSize, 0f)
        }
    }

    /**
     * Works in two steps: TallanoBadgeHelper gives the badgeStyle reference, and the TallanoBadge
     * values are then read from that style.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val context = view.context
        val helperArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes2.TallanoBadgeHelper,
            defStyleAttr,
            0
        )
        // Stores where each TallanoBadgeHelper value came from, so layout inspection tools can
        // show it for this view.
        ViewCompat.saveAttributeDataForStyleable(
            view,
            view.context,
            StyleableRes2.TallanoBadgeHelper,
            attrs,
            helperArray,
            defStyleAttr,
            0
        )
        val styleId = helperArray.getResourceId(StyleableRes2.TallanoBadgeHelper_badgeStyle, -1)
        // Only the style id is needed, so the helper array is recycled before the second lookup
        // reads the TallanoBadge values from that style.
        helperArray.recycle()

        context.obtainStyledAttributes(styleId, StyleableRes2.TallanoBadge).also {
            readAttributes(it, context)
            it.recycle()
        }
    }

    @JvmOverloads
    fun loadFromContext(context: Context, @AttrRes theme: Int = AttributeIds.badgeStyle) {
        val outValue = TypedValue()
        // resolveRefs is true, so references are followed and resourceId ends up as the style
        // itself.
        context.theme.resolveAttribute(theme, outValue, true)
        context.theme.obtainStyledAttributes(outValue.resourceId, StyleableRes2.TallanoBadge).also {
            readAttributes(it, context)
            it.recycle()
        }
    }
}
