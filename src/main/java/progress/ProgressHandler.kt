package progress

import android.graphics.RectF

/** Moves the edges of a button's fill bar as the fill advances by passedDistance px. */
interface ProgressHandler {
    fun handleDirection(passedDistance: Int)

    fun reset()
}

/** Told when a button's fill has run to the end. */
interface FillingListener {
    fun finished()
}

/** Fills from the left edge rightwards. */
class RectangularProgressHandler(private val rect: RectF, private val width: Int) : ProgressHandler {
    override fun handleDirection(passedDistance: Int) {
        rect.left = 0f
        rect.right = passedDistance.toFloat()
    }

    override fun reset() {
        rect.left = 0f
        rect.right = 0f
    }
}

/** Fills from the right edge leftwards. */
class CircularProgressHandler(private val rect: RectF, private val width: Int) : ProgressHandler {
    override fun handleDirection(passedDistance: Int) {
        rect.right = width.toFloat()
        rect.left = (width - passedDistance).toFloat()
    }

    override fun reset() {
        rect.left = width.toFloat()
        rect.right = width.toFloat()
    }
}
