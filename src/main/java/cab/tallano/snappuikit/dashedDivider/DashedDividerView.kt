/*
 * Draws a single dashed line through the middle of the view, horizontal by default or vertical
 * when the direction attribute is 1. Attributes are read once at construction and set the dash
 * colour, dash and gap lengths and cap style on one shared Paint. Each measure pass rebuilds the
 * path along the centre line and sets the stroke width to the view's full thickness, and onDraw
 * strokes that path.
 */
package cab.tallano.snappuikit.dashedDivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getIntOrThrow
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleableRes2

class DashedDividerView : View {

    private val strokePaint = Paint()
    private var dashPath = Path()

    private var horizontal: Boolean = true
    private var dashColor: Int = 0
    private var dashLength: Float = 0f
    private var dashGap: Float = 0f
    private var roundDash: Boolean = false

    /**
     * A round cap extends each dash by half the stroke width at both ends, so round dashes look
     * longer and gaps shorter than the configured lengths.
     */
    private fun resolveCap(isRound: Boolean) = if (isRound) Paint.Cap.ROUND else Paint.Cap.BUTT

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(dashPath, strokePaint)
    }

    /**
     * Path and stroke width depend only on the measured size, so they are rebuilt here rather than
     * on every draw; a 300×4 horizontal view gets a 4 px stroke from (0, 2) to (300, 2).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val halfWidth = (measuredWidth / 2).toFloat()
        val halfHeight = ((measuredHeight) / 2).toFloat()
        dashPath.reset()

        if (horizontal) {
            strokePaint.strokeWidth = measuredHeight.toFloat()
            dashPath.moveTo(0f, halfHeight)
            // The control point lies on the line between the endpoints, so the quadratic curve is
            // a straight segment.
            dashPath.quadTo(halfWidth, halfHeight, measuredWidth.toFloat(), halfHeight)
        } else {
            strokePaint.strokeWidth = measuredWidth.toFloat()
            dashPath.moveTo(halfWidth, 0f)
            dashPath.quadTo(halfWidth, 0f, halfWidth, measuredHeight.toFloat())
        }
    }

    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Unset attributes keep the field defaults: colour 0 (fully transparent), zero dash
            // and gap lengths, butt caps and horizontal direction.
            context.obtainStyledAttributes(attrs, StyleableRes2.DashedDividerView, AttributeIds.dashedDividerViewStyle, 0).apply {
                if (hasValue(StyleableRes2.DashedDividerView_dashColor)) {
                    dashColor = getColor(StyleableRes2.DashedDividerView_dashColor, dashColor)
                }
                if (hasValue(StyleableRes2.DashedDividerView_dashLength)) {
                    dashLength =
                        getDimensionPixelSize(StyleableRes2.DashedDividerView_dashLength, dashLength.toInt())
                            .toFloat()
                }
                if (hasValue(StyleableRes2.DashedDividerView_dashGap)) {
                    dashGap =
                        getDimensionPixelSize(StyleableRes2.DashedDividerView_dashGap, dashGap.toInt()).toFloat()
                }
                if (hasValue(StyleableRes2.DashedDividerView_isRoundDash)) {
                    roundDash = getBooleanOrThrow(StyleableRes2.DashedDividerView_isRoundDash)
                }
                if (hasValue(StyleableRes2.DashedDividerView_direction)) {
                    // Only the value 1 makes the divider vertical; any other integer keeps it
                    // horizontal.
                    horizontal = getIntOrThrow(StyleableRes2.DashedDividerView_direction) != 1
                }
                recycle()
            }
        }
        // Runs even when attrs is null, so a view built in code still gets a stroke-style paint
        // from the defaults.
        strokePaint.apply {
            strokeCap = resolveCap(roundDash)
            color = dashColor
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    companion object
}
