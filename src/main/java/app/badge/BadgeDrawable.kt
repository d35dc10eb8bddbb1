package app.badge

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Locale

/**
 * A material design badge drawable that supports text labels and numeric badges.
 * 
 * Features:
 * - Customizable colors, padding, and text size
 * - Automatic text ellipsization for long strings
 * - Numbers that don't fit are replaced with "..."
 * - Support for both numeric and text-based badges
 */
class BadgeDrawable private constructor(
    private val config: BadgeConfig
) : Drawable() {

    private val textPaint = Paint()
    private val strokePaint = Paint()

    private val fontMetrics: Paint.FontMetrics
    private val backgroundDrawable = MaterialShapeDrawable()
    private val strokeDrawable = MaterialShapeDrawable()

    private var badgeWidth = 0
    private var badgeHeight = 0
    private var maxTextWidth = 0

    private var horizontalPadding: Float = 0f
    private var verticalPadding: Float = 0f

    companion object {
        // Placement constants
        const val NO_PLACEMENT = 500
        const val TOP_START = 100
        const val TOP_END = 200
        const val BOTTOM_START = 300
        const val BOTTOM_END = 400
    }

    /**
     * Builder for configuring BadgeDrawable with a fluent API.
     */
    class BadgeDrawableBuilder {
        /**
         * build() hands this same instance to the drawable, so builder calls made after build()
         * also change that drawable's config, and two builds share one config.
         */
        private val config = BadgeConfig()

        fun backgroundColor(color: Int) = apply { config.backgroundColor = color }
        fun textColor(color: Int) = apply { config.textColor = color }
        fun textSize(size: Float) = apply { config.textSize = size }
        fun indicatorSize(size: Float) = apply { config.indicatorSize = size }
        fun badgeHeight(height: Float) = apply { config.badgeHeight = height }
        fun text(text: String?) = apply { config.text = text }
        fun singleDigitHorizontalPadding(padding: Float) = apply {
            config.singleDigitHorizontalPadding = padding
        }
        fun multiDigitHorizontalPadding(padding: Float) = apply {
            config.multiDigitHorizontalPadding = padding
        }
        fun textHorizontalPadding(padding: Float) = apply {
            config.textHorizontalPadding = padding
        }
        fun contentHorizontalPadding(padding: Float) = apply {
            config.contentHorizontalPadding = padding
        }
        fun contentVerticalPadding(padding: Float) = apply {
            config.contentVerticalPadding = padding
        }
        fun typeface(typeface: Typeface) = apply { config.typeface = typeface }
        fun strokeWidth(width: Float) = apply { config.strokeWidth = width }
        fun strokeColor(color: Int) = apply { config.strokeColor = color }

        fun build(): BadgeDrawable = BadgeDrawable(config)
    }

    /**
     * Configuration data class holding all badge customization options.
     */
    private data class BadgeConfig(
        var backgroundColor: Int = 0,
        var textColor: Int = 0,
        var textSize: Float = 0f,
        var indicatorSize: Float = 0f,
        var badgeHeight: Float = 0f,
        var text: String? = null,
        var singleDigitHorizontalPadding: Float = 0f,
        var multiDigitHorizontalPadding: Float = 0f,
        var textHorizontalPadding: Float = 0f,
        var contentHorizontalPadding: Float = 0f,
        var contentVerticalPadding: Float = 0f,
        var typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
        var strokeWidth: Float = 0f,
        var strokeColor: Int = 0
    )

    init {
        // Configure text paint
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.alpha = 255
        textPaint.typeface = config.typeface
        textPaint.color = config.textColor
        textPaint.textSize = config.textSize
        /**
         * Captured once, so it must come after the typeface and text size are set; draw() reuses
         * it for every baseline.
         */
        fontMetrics = textPaint.fontMetrics

        // Configure stroke paint
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = config.strokeColor
        strokePaint.strokeWidth = config.strokeWidth

        // Set padding based on content type
        horizontalPadding = when {
            // This check must come first: the !! and toInt() below are reached only when the text
            // parses to a non-zero Int.
            !hasNonZeroCount() -> config.textHorizontalPadding
            isSingleDigit(config.text!!.toInt()) -> config.singleDigitHorizontalPadding
            else -> config.multiDigitHorizontalPadding
        } + config.contentHorizontalPadding

        verticalPadding = config.contentVerticalPadding

        /**
         * Runs last because layout reads horizontalPadding and verticalPadding, which are only
         * final here.
         */
        updateLayout()
    }

    // === Text Formatting Methods (Public Interface) ===

    /**
     * Format a number for display in the badge.
     * Returns "..." when the number doesn't fit in the available width.
     */
    fun fitNumber(number: Int, availableWidth: Int): String {
        val numberString = number.toString()
        return if (textPaint.measureText(numberString) <= availableWidth) numberString else "..."
    }

    /**
     * Ellipsize text to fit within available width.
     */
    fun ellipsize(text: String, availableWidth: Int): String {
        if (textPaint.measureText(text) <= availableWidth) {
            return text
        }

        // The loop target is wider than the check above, so trimmed text may run into the padding.
        // With availableWidth 40 and padding 8, trimming stops at 48.
        val maxWidth = availableWidth + horizontalPadding
        var ellipsizedText = text
        var ellipsis = "..."

        // Trims one character at a time. Once the text is empty, dots are dropped too, and an
        // empty ellipsis ends the loop, so the result can be "".
        while (textPaint.measureText(ellipsizedText + ellipsis) > maxWidth) {
            if (ellipsizedText.isNotEmpty()) {
                ellipsizedText = ellipsizedText.substring(0, ellipsizedText.length - 1)
            }
            if (ellipsizedText.isEmpty()) {
                ellipsis = ellipsis.substring(0, ellipsis.length - 1)
                if (ellipsis.isEmpty()) {
                    break
                }
            }
        }

        return ellipsizedText + ellipsis
    }

    // === Helper Methods ===

    /**
     * Check if the badge contains a non-zero numeric value.
     */
    fun hasNonZeroCount(): Boolean {
        if (config.text.isNullOrBlank()) return false
        // Values outside Int range and "0" give false, so they are laid out and drawn as plain
        // text.
        return config.text!!.toIntOrNull()?.let { it != 0 } ?: false
    }

    // === Drawing and Layout Methods ===

    override fun draw(canvas: Canvas) {
        val bounds = this.bounds

        // Calculate badge position to center it within its bounds
        val top = ((bounds.height() - badgeHeight) / 2f).toInt()
        // Centers the badge inside bounds. With bounds width 100 and badgeWidth 40, left is 30,
        // inset on both sides.
        val left = ((bounds.width() - badgeWidth) / 2f).toInt()

        // Update drawable bounds
        strokeDrawable.setBounds(
            bounds.left + left,
            bounds.top + top,
            bounds.right - left,
            bounds.bottom - top
        )

        // Inset by strokeWidth, truncated to Int, so the stroke color shows as a ring of that
        // width around the fill.
        backgroundDrawable.setBounds(
            bounds.left + left + config.strokeWidth.toInt(),
            bounds.top + top + config.strokeWidth.toInt(),
            bounds.right - left - config.strokeWidth.toInt(),
            bounds.bottom - top - config.strokeWidth.toInt()
        )

        // Apply colors
        strokeDrawable.fillColor = ColorStateList.valueOf(config.strokeColor)
        backgroundDrawable.fillColor = ColorStateList.valueOf(config.backgroundColor)

        // Draw background and stroke
        strokeDrawable.draw(canvas)
        // Must follow the stroke draw so the fill covers the stroke's inner area.
        backgroundDrawable.draw(canvas)

        // Calculate text position
        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()
        // Centers the glyph box vertically. top is negative: with top -20 and bottom 6, the
        // baseline is centerY + 7.
        val textBaseline = centerY - (fontMetrics.bottom + fontMetrics.top) / 2f

        // Only draw text if we have content
        if (!isTextEmpty()) {
            textPaint.color = config.textColor

            // A count that doesn't fit becomes "..." instead of being cut digit by digit.
            if (hasNonZeroCount()) {
                // Draw numeric badge
                val text = fitNumber(
                    number = config.text!!.toInt(),
                    availableWidth = maxTextWidth
                )
                canvas.drawText(text, centerX, textBaseline, textPaint)
            } else {
                // Draw text badge with ellipsis if needed
                val text = ellipsize(
                    text = config.text!!,
                    availableWidth = maxTextWidth
                )
                canvas.drawText(text, centerX, textBaseline, textPaint)
            }
        }
    }

    /**
     * Update the badge layout based on current content and configuration.
     * This method recalculates badge dimensions and updates corner radius.
     */
    fun updateLayout() {
        val bounds = this.bounds

        when {
            // Empty badge: use indicator size for both dimensions
            isTextEmpty() -> {
                badgeWidth = config.indicatorSize.toInt()
                badgeHeight = config.indicatorSize.toInt()
                setCornerRadius(config.indicatorSize)
            }

            // Numeric badge: calculate based on number of digits
            hasNonZeroCount() -> {
                val numericValue = config.text!!.toInt()
                // Both parts are truncated separately: height 16 plus padding 2.5 gives 16 + 5 =
                // 21.
                badgeHeight = config.badgeHeight.toInt() + (verticalPadding * 2).toInt()

                if (isSingleDigit(numericValue)) {
                    // Single digit: keep badge square-ish
                    maxTextWidth = textPaint.measureText(
                        String.format(Locale.getDefault(), "%d", 3)
                    ).toInt()
                    badgeWidth = (maxTextWidth + 2 * horizontalPadding).toInt()
                    // The badge is never narrower than it is tall. Height then matches width,
                    // giving a square box.
                    badgeWidth = maxOf(badgeHeight, badgeWidth)
                    badgeHeight = badgeWidth // Make it a perfect circle
                } else {
                    // Multiple digits: expand horizontally
                    maxTextWidth = textPaint.measureText(numericValue.toString()).toInt()
                    // Multi-digit width follows the actual digits, so 10 and 1000 give different
                    // widths.
                    badgeWidth = (maxTextWidth + 2 * horizontalPadding).toInt()
                }
                setCornerRadius(badgeHeight.toFloat())
            }

            // Text badge: calculate based on text length
            else -> {
                badgeHeight = config.badgeHeight.toInt() + (verticalPadding * 2).toInt()
                maxTextWidth = textPaint.measureText(config.text).toInt()
                badgeWidth = (maxTextWidth + 2 * horizontalPadding).toInt()
                setCornerRadius(badgeHeight.toFloat())
                val viewWidth = bounds.width()

                if (viewWidth > 0 && viewWidth < badgeWidth) {
                    // Container is smaller than calculated width, adjust text width
                    maxTextWidth = (viewWidth - 2 * horizontalPadding).toInt()
                    maxTextWidth = if (maxTextWidth > 0) maxTextWidth else 0
                    badgeWidth = viewWidth
                }
            }
        }
    }

    /**
     * Update the corner radius of both background and stroke drawables.
     */
    fun setCornerRadius(radius: Float) {
        // Each drawable gets its own model instance, built with the same radius.
        backgroundDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel().withCornerSize(radius)
        )
        strokeDrawable.setShapeAppearanceModel(
            ShapeAppearanceModel().withCornerSize(radius)
        )
    }

    // === Configuration Setters ===

    /**
     * Update the badge background color and refresh layout.
     */
    fun setBackgroundColor(color: Int) {
        config.backgroundColor = color
        updateLayout()
    }

    /**
     * Update the badge text and refresh layout.
     */
    fun setText(text: String?) {
        config.text = text
        horizontalPadding = when {
            !hasNonZeroCount() -> config.textHorizontalPadding
            isSingleDigit(config.text!!.toInt()) -> config.singleDigitHorizontalPadding
            else -> config.multiDigitHorizontalPadding
        } + config.contentHorizontalPadding
        updateLayout()
    }

    /**
     * Update the text color and refresh layout.
     */
    fun setTextColor(color: Int) {
        config.textColor = color
        updateLayout()
    }

    /**
     * Set the drawable bounds and update layout.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // super stores the bounds before updateLayout runs. Drawable.setBounds(Rect) also lands
        // here.
        super.setBounds(left, top, right, bottom)
        updateLayout()
    }

    // === Query Methods ===

    /**
     * Check if the badge has no text content.
     */
    fun isTextEmpty(): Boolean {
        return config.text.isNullOrBlank()
    }

    /**
     * Check if a number is a single digit.
     */
    fun isSingleDigit(number: Int): Boolean {
        // Any value below 10 counts, including negative numbers.
        return number < 10
    }

    // === Drawable Interface Implementation ===

    override fun getIntrinsicHeight(): Int {
        // Reflects the last updateLayout(). For empty text, both sides equal indicatorSize.
        return badgeHeight
    }

    override fun getIntrinsicWidth(): Int {
        return badgeWidth
    }

    override fun getOpacity(): Int {
        // Rounded corners leave transparent pixels, so the drawable is never reported as opaque.
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        // Only the text paint takes the alpha. The background and stroke drawables keep their own.
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Like alpha, the filter reaches only the text, not the background or stroke.
        textPaint.colorFilter = colorFilter
    }
}
