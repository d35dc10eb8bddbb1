/*
 * Gives sizes from dp to pixels and the screen size; the object reads the system-wide display
 * metrics, and convertDpToPixel reads a given context's.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes in pixels for the device's display. */
object DensityUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
     */
    fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun getWidthPx(): Int = metrics.widthPixels

    fun getHeightPx(): Int = metrics.heightPixels
}

fun convertDpToPixel(context: Context?, dp: Float): Float =
    dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density
