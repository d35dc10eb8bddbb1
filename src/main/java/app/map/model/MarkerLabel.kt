/*
 * A marker's label is either none or text with a color, a two-value offset and a size, and a when
 * over it needs only these two cases.
 */
package app.map.model

import android.graphics.Color
import androidx.annotation.ColorInt

sealed class MarkerLabel {

    object NoLabel : MarkerLabel()

    data class WithText(
        val text: String,
        @param:ColorInt
        val textColor: Int = Color.BLACK,
        val textOffset: List<Double> = listOf(0.0, 0.0),
        val textSize: Double = 16.0,
    ) : MarkerLabel()

}
