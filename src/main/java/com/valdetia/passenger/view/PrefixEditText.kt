/*
 * Draws the String held in the view's tag in front of the edited text. After the first measure it
 * widens the left padding by the prefix's measured width, so typed text starts after the prefix.
 */
package com.valdetia.passenger.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * For making a static prefix view; the prefix is the view's tag
 */
class PrefixEditText : AppCompatEditText {

  var originalLeftPadding = -1F

  constructor(context: Context?) : super(context!!)

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

  fun adjustPaddingToPrefix() {
    // -1 marks padding that has not yet been adjusted, so this runs once. The tag must be a String
    // or the cast throws. Example: prefix widths of 10 and 12 with a compound padding of 16 give a
    // left padding of 38.
    if (originalLeftPadding == -1F) {
      val prefix: String = tag as String
      val widths = FloatArray(prefix.length)
      paint.getTextWidths(prefix, widths)
      var textWidth = 0F
      for (w in widths) {
        textWidth += w
      }
      originalLeftPadding = compoundPaddingLeft.toFloat()
      setPadding((textWidth + originalLeftPadding).toInt(), paddingTop, paddingRight, paddingBottom)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val prefix = tag as String
    canvas.drawText(prefix, originalLeftPadding, getLineBounds(0, null).toFloat(), paint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    adjustPaddingToPrefix()
  }
}
