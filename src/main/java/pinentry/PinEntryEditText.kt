/*
 * Draws an EditText as a row of equal slots, one per allowed character, in place of the usual
 * background and cursor. The constructor reads the slot count from the layout's android:maxLength
 * and fixes the line height and the gap between slots in dp. onDraw splits the padded width among
 * the slots and paints each slot's line and character. Every text change goes to the listener, and
 * setError only swaps the line paint and redraws.
 */
package pinentry

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text drawn as one slot per allowed character (android:maxLength, 4 when unset): each
 * entered character is drawn centred over a line, empty slots show only their line.
 */
open class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read once from the raw attribute set, so a maxLength set later in code does not change the
     * slot count; with no attributes it is 4.
     */
    private val slots = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", 4) ?: 4
    /**
     * 2 dp and 8 dp in px; at density 3 these are 6 px and 24 px.
     */
    private val lineHeight = 2 * resources.displayMetrics.density
    private val slotSpace = 8 * resources.displayMetrics.density

    protected var currentTextColors: ColorStateList? = null
    protected val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    private var hasError = false
    private var pinEnteredListener: OnPinEnteredListener? = null

    init {
        // With no background and no cursor, only the slots that onDraw paints are visible.
        background = null
        isCursorVisible = false
        setTextIsSelectable(false)
    }

    /** Told the entered pin after every change. */
    fun interface OnPinEnteredListener {
        fun onPinEntered(pin: CharSequence)
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        pinEnteredListener = listener
    }

    /** Draws the slot lines in red while set. */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        invalidate()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // A null text reaches the listener as an empty string.
        pinEnteredListener?.onPinEntered(text ?: "")
    }

    override fun onDraw(canvas: Canvas) {
        primaryPaint.textSize = textSize
        primaryPaint.textAlign = Paint.Align.CENTER
        // Example: width 300 px, no padding, 4 slots and a 24 px gap give (300 - 72) / 4 = 57 px
        // per slot.
        val slotWidth = (width - paddingLeft - paddingRight - slotSpace * (slots - 1)) / slots
        val bottom = (height - paddingBottom).toFloat()
        val entered = text?.toString() ?: ""
        for (i in 0 until slots) {
            val left = paddingLeft + i * (slotWidth + slotSpace)
            // Error takes precedence over fill; otherwise filled slots use secondaryPaint and
            // empty ones use hintPaint.
            val linePaint = if (hasError) errorPaint else if (i < entered.length) secondaryPaint else hintPaint
            canvas.drawRect(left, bottom - lineHeight, left + slotWidth, bottom, linePaint)
            if (i < entered.length) {
                // Each character is centred in its slot, because primaryPaint aligns to CENTER,
                // and sits four line heights above the bottom; characters beyond the slot count
                // are not drawn.
                canvas.drawText(entered, i, i + 1, left + slotWidth / 2, bottom - lineHeight * 4, primaryPaint)
            }
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
