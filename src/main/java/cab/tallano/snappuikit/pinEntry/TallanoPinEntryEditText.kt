/*
 * Pin entry field that, before each draw, copies the current default text color into the base
 * class's primary and secondary paints and the hint color into its hint paint, so digits and hint
 * follow the text colors.
 */
package cab.tallano.snappuikit.pinEntry

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import pinentry.PinEntryEditText

class TallanoPinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PinEntryEditText(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        currentTextColors = textColors
        if (currentTextColors != null) {
            primaryPaint.color = currentTextColors!!.defaultColor
            secondaryPaint.color = currentTextColors!!.defaultColor
            hintPaint.color = currentHintTextColor
        }
        super.onDraw(canvas)
    }

    /**
     * Forces a redraw so that onDraw recopies the new color into the paints.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        invalidate()
    }
}
