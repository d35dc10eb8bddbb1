package util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.tan

/**
 * One stripe of a zebra pattern: a parallelogram whose top edge starts at ([topLeftX], top) and
 * whose sides lean by [angle] (radians from the horizontal).
 */
class ZebraPattern {
    var topLeftX = 0f
        private set
    private var top = 0f
    private var width = 0f
    private var height = 0f
    private var shift = 0f

    fun fill(x: Float, y: Float, width: Float, height: Float, angle: Float) {
        topLeftX = x
        top = y
        this.width = width
        this.height = height
        shift = if (tan(angle) == 0f) 0f else height / tan(angle)
    }

    fun moveX(dx: Float) {
        topLeftX += dx
    }

    internal fun path() = Path().apply {
        moveTo(topLeftX, top)
        lineTo(topLeftX + width, top)
        lineTo(topLeftX + width - shift, top + height)
        lineTo(topLeftX - shift, top + height)
        close()
    }
}

fun drawParallelogram(canvas: Canvas, pattern: ZebraPattern, paint: Paint) {
    canvas.drawPath(pattern.path(), paint)
}
