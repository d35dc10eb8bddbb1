package com.valdetia.passenger.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view as wide as its parent lets it be, and as tall as its image's aspect ratio asks. */
class WidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  AppCompatImageView(context, attrs) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val image = drawable
    if (image == null || image.intrinsicWidth <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }
    val width = MeasureSpec.getSize(widthMeasureSpec)
    setMeasuredDimension(width, width * image.intrinsicHeight / image.intrinsicWidth)
  }
}
