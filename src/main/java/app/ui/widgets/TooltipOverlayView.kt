/*
 * An image view whose drawable is a LocationProvider built from a tooltip style, and which reads
 * that style's layout margin into m_toolTipMargin. Every constructor ends in applyAttributes,
 * using either the default tooltip style or one passed in explicitly.
 */
package app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import app.resources.Style
import app.resources.Styleable

class TooltipOverlayView : AppCompatImageView {
    @JvmField
    var m_toolTipMargin: Int = 0

    constructor(context: Context) : this(context, null, Style.BoxToolTipOverlayDefaultStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, Style.BoxToolTipOverlayDefaultStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, Style.ToolTipLayoutDefaultStyle)
    }

    /**
     * No AttributeSet is passed here, so only the two style resources shape the view.
     * toolTipStyleRes feeds only the drawable and the margin.
     */
    constructor(context: Context, @StyleRes defStyleRes: Int, @StyleRes toolTipStyleRes: Int) : super(context, null, defStyleRes) {
        applyAttributes(context, toolTipStyleRes)
    }

    private fun applyAttributes(context: Context, @StyleRes toolTipDefStyleAttr: Int) {
        val locationProvider = LocationProvider(context, toolTipDefStyleAttr)
        setImageDrawable(locationProvider)

        // The style resource is read directly rather than through a theme attribute, and a missing
        // margin gives 0 pixels. recycle must come after the last read from the TypedArray.
        context.theme.obtainStyledAttributes(
                toolTipDefStyleAttr, Styleable.BoxTooltipOverlay
        ).let { ta ->
            m_toolTipMargin = ta.getDimensionPixelSize(Styleable.BoxTooltipOverlay_android_layout_margin, 0)
            ta.recycle()
        }
    }
}
