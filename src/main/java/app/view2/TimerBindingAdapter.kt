/*
 * A binding adapter that sets a BoxTimerView's total and remaining seconds.
 */
package app.view2

import androidx.databinding.BindingAdapter
import com.valdetia.passenger.view.BoxTimerView

object TimerBindingAdapter {

    @JvmStatic
    @BindingAdapter("timerViewTotalTimeSeconds", "timerViewRemainingTimeSeconds")
    fun setTotalTimeSeconds(viewBox: BoxTimerView, totalTimeSeconds: Double, remainingTimeSeconds: Double) {
        viewBox.totalTimeSeconds = totalTimeSeconds
        viewBox.remainingTimeSeconds = remainingTimeSeconds
        // requireAll defaults to true, so this runs only when both attributes are bound. The
        // fields are set before the countdown starts.
        viewBox.startCountdown(totalTimeSeconds, remainingTimeSeconds)
    }
}
