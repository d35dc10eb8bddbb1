package touch

import android.view.GestureDetector
import android.view.MotionEvent

/** A double-tap listener that only needs onDoubleTapEvent; single and double taps are left unconsumed. */
interface DoubleTapListener : GestureDetector.OnDoubleTapListener {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

    override fun onDoubleTap(e: MotionEvent): Boolean = false
}
