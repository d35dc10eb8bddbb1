/*
 * Draws a rounded bar whose length is a 0–100 percentage of the padded width, filled from the
 * left, or from the right in right-to-left layouts. Attributes are read in two passes at
 * construction, then a repeating animator is built that feeds 0→100 into progress on every frame
 * while the view is attached and indeterminate. Each progress change recomputes the bar's
 * horizontal edges and redraws; layout sets its vertical edges from progressHeight, and measure
 * sizes the view to that height plus padding.
 */
package cab.tallano.snappuikit.linearProgressBar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleableRes2
import app.ui.drawable.isRtlDirection

class LinearProgressBar : View, ValueAnimator.AnimatorUpdateListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers such as progressRect and progressPaint have already run when this body
     * starts, so the setters triggered while reading attributes can use them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Read attributes.
        initAttributes(attrs)

        // Initialize progress paint's attrs.
        progressPaint.run {
            isAntiAlias = true
            color = progressColor
        }

        // Initialize animator
        animator = ValueAnimator.ofFloat(0f, 100f).apply {
            // The animator was still null while attributes were read, so the duration setter could
            // not reach it; the resolved value is copied here instead.
            this.duration = this@LinearProgressBar.duration
            repeatMode = ValueAnimator.RESTART
            // RESTART with infinite repeats makes the bar grow from empty to full and then jump
            // back to empty once per duration.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(this@LinearProgressBar)
        }
    }

    private var animator: ValueAnimator? = null

    /**
     * Second pass: each attribute replaces the style pass's value only when it differs from its
     * sentinel, so a value equal to the sentinel, such as progress 0, leaves the earlier value in
     * place.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            StyleableRes2.LinearProgressBar,
            0, 0
        ).apply {
            val defaultProgress = 0f
            progress = getFloat(StyleableRes2.LinearProgressBar_progress, defaultProgress)
                .takeIf { it != defaultProgress } ?: progress

            val defaultDuration = -1
            duration = getInt(StyleableRes2.LinearProgressBar_progressDuration, defaultDuration)
                .takeIf { it != defaultDuration }?.toLong() ?: duration

            val defaultProgressHeight = -1
            progressHeight = getDimensionPixelSize(
                StyleableRes2.LinearProgressBar_progressHeight, defaultProgressHeight
            ).takeIf { it != defaultProgressHeight } ?: progressHeight

            val defaultCornerRadius = -1
            cornerRadius = getDimensionPixelSize(
                StyleableRes2.LinearProgressBar_progressCornerRadius, defaultCornerRadius
            ).takeIf { it != defaultCornerRadius }?.toFloat() ?: cornerRadius

            val defaultProgressColor = -1
            progressColor = getColor(
                StyleableRes2.LinearProgressBar_progressColor, defaultProgressColor
            ).takeIf { it != defaultProgressColor } ?: progressColor

            val default = indeterminate
            indeterminate = getBoolean(StyleableRes2.LinearProgressBar_indeterminate, default)

            // Recycle the typed array.
            recycle()
        }
    }

    /**
     * First pass, resolved through the linearProgressBarStyle theme attribute; it assigns every
     * field. The fallbacks are 0 for progress, -1 for duration, height, radius and colour, and
     * true for indeterminate.
     */
    private fun readStyleAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes2.LinearProgressBar,
            AttributeIds.linearProgressBarStyle,
            0
        ).apply {
            progress = getFloat(
                StyleableRes2.LinearProgressBar_progress, 0f
            )

            duration = getInt(
                StyleableRes2.LinearProgressBar_progressDuration, -1
            ).toLong()

            progressHeight = getDimensionPixelSize(
                StyleableRes2.LinearProgressBar_progressHeight, -1
            )

            cornerRadius = getDimensionPixelSize(
                StyleableRes2.LinearProgressBar_progressCornerRadius, -1
            ).toFloat()

            progressColor = getColor(
                StyleableRes2.LinearProgressBar_progressColor, -1
            )

            indeterminate = getBoolean(
                StyleableRes2.LinearProgressBar_indeterminate, true
            )

            recycle()
        }
    }

    /**
     * Bar length is content width × progress / 100: with width 200, 10 px padding per side and
     * progress 50 it is 90 px, spanning 10–100 left-to-right or 100–190 right-to-left.
     */
    private fun updateProgressRect() {
        if (isRtlDirection(this)) {
            progressRect.apply {
                right = width.toFloat() - paddingRight
                left = progressRect.right - ((width - paddingLeft - paddingRight) * progress / 100)
            }
        } else {
            progressRect.apply {
                left = paddingLeft.toFloat()
                right = left + ((width - paddingLeft - paddingRight) * progress / 100)
            }
        }
    }

    private fun initAttributes(attrs: AttributeSet?) {
        readStyleAttributes(attrs)
        readAttributes(attrs)
    }

    /**
     * EXACTLY takes the parent's size, and AT_MOST caps the desired size (desired 12 under AT_MOST
     * 8 gives 8). UNSPECIFIED uses the desired size as is.
     */
    private fun measureDimension(desired: Int, measureSpec: Int): Int {
        val result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else if (mode == MeasureSpec.AT_MOST) {
            result = min(size, desired)
        } else {
            result = desired
        }
        return result
    }

    var progress: Float = 0f
        set(value) {
            //Sets the progress of the progress view.
            //Range: 0 - 100

            field = value.coerceIn(0f, 100f)
            updateProgressRect()
            invalidate()
        }

    /**
     * Only redraws; the bar's top and bottom change only in the next onLayout.
     */
    var progressHeight = 0
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val progressRect = RectF()

    private val progressPaint = Paint()

    var duration = 2000L
        set(value) {
            // Sets this linear progress view animation duration in milliseconds.

            field = value
            animator?.duration = value
            invalidate()
        }

    var progressColor: Int = Color.GREEN
        set(value) {
            // Sets this linear progress view progress color.

            field = value
            progressPaint.color = value
            invalidate()
        }

    /**
     * Changing this after attach neither starts nor stops the animator; the flag is checked only
     * in onAttachedToWindow.
     */
    var indeterminate: Boolean = true
        @JvmName("setIsIndeterminate")
        set(value) {
            // Sets this linear progress view to be in indeterminate state. In indeterminate-state,
            // the linear progress view shows an animation.

            field = value
            invalidate()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (indeterminate) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The animator was made with ofFloat, so animatedValue is a Float; sending it through the
        // progress setter updates the rectangle and redraws.
        progress = animation?.animatedValue as Float
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The bar is centred on half this value: with top 0, bottom 40, no padding and
        // progressHeight 8, the rectangle spans 16 to 24.
        val contentHeightWithoutPadding = (bottom - paddingBottom) - (top - paddingTop)
        val centerHeight = contentHeightWithoutPadding / 2f
        progressRect.apply {
            this.top = centerHeight - progressHeight / 2f
            this.bottom = centerHeight + progressHeight / 2f
        }

        // Width may have changed in this layout pass, so the horizontal edges are recomputed too.
        updateProgressRect()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth =
            (suggestedMinimumWidth + paddingLeft + paddingRight)
        val desiredHeight =
            (progressHeight + paddingTop + paddingBottom)

        setMeasuredDimension(
            measureDimension(desiredWidth, widthMeasureSpec),
            measureDimension(desiredHeight, heightMeasureSpec)
        )
    }

    fun startAnimation() {
        animator?.start()
    }

    fun stopAnimation() {
        animator?.cancel()
    }

    companion object
}
