/*
 * Builds a vertical stack of label, pin icon and bottom icon that is never attached to a window
 * and is turned into a marker bitmap. Callers set the label text, icons and label corner radius,
 * then read bitmap, which measures, lays out and draws the view afresh on each read.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A map pin drawn off screen: a rounded label over the pin [icon], over the [bottomIcon] that
 * marks the point; [bitmap] renders it for a marker.
 */
class PinView(context: Context) : LinearLayout(context) {

    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        visibility = GONE
        background = GradientDrawable().apply { setColor(Color.BLACK) }
    }
    private val iconView = ImageView(context)
    private val bottomIconView = ImageView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(label)
        addView(iconView)
        addView(bottomIconView)
    }

    var labelText: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
            // Null or empty text hides the label, so a pin without text has no empty black box
            // above its icon.
            label.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var icon: Drawable?
        get() = iconView.drawable
        set(value) = iconView.setImageDrawable(value)

    var bottomIcon: Drawable?
        get() = bottomIconView.drawable
        set(value) = bottomIconView.setImageDrawable(value)

    fun setCornerRadius(radius: Float) {
        (label.background as GradientDrawable).cornerRadius = radius
    }

    /** The pin as it looks at its natural size. */
    val bitmap: Bitmap
        get() {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)
            // Each side is at least 1 px because createBitmap rejects a zero width or height, as
            // when no part has content.
            val bmp = Bitmap.createBitmap(maxOf(1, measuredWidth), maxOf(1, measuredHeight), Bitmap.Config.ARGB_8888)
            draw(Canvas(bmp))
            return bmp
        }
}
