package app.ui.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.StyleRes

/** The overlay a tooltip puts on its anchor: a translucent dark circle. */
class LocationProvider(context: Context, @StyleRes styleRes: Int) : GradientDrawable() {
    init {
        shape = OVAL
        setColor(0x33000000)
    }
}
