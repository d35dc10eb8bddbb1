/*
 * Shows a countdown as whole minutes while a minute or more is left and as two-digit seconds below
 * that, with a matching unit label, and hides itself when the count ends. The remaining time is
 * stored as an absolute end time in epoch seconds, so it keeps falling while the view is detached.
 * Attaching restarts a CountDownTimer from that remaining time, and detaching cancels it.
 */
package com.valdetia.passenger.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import app.databinding.TimerViewBinding
import app.resources.LayoutIds
import app.resources.StringResources
import app.view.getString
import app.view2.BaseBindingView

open class BoxTimerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
  ) : BaseBindingView<TimerViewBinding>(context, attrs, defStyle) {

    @ColorInt
    private var backgroundColor = 0
    /**
     * The remainingTimeSeconds setter raises this to any longer time it is given.
     */
    var totalTimeSeconds = 1.0
    private var endTimeSeconds: Double = currentTime
    private val currentTime get() = System.currentTimeMillis() / 1000.0
    private var timer: CountDownTimer? = null

    init {
      super.setBackgroundColor(backgroundColor)
    }

    /**
     * Example: with totalTimeSeconds 1.0, assigning 30.0 raises the total to 30.0 and sets the end
     * 30 seconds from now. Reading it 10 seconds later gives about 20.0, and it turns negative
     * once the end has passed.
     */
    var remainingTimeSeconds: Double
        get() = endTimeSeconds - currentTime
        set(remainingTimeSeconds) {
            if (remainingTimeSeconds > this.totalTimeSeconds) {
                this.totalTimeSeconds = remainingTimeSeconds
            }
            endTimeSeconds = currentTime + remainingTimeSeconds
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountdown(totalTimeSeconds, remainingTimeSeconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    @Keep
    fun setDummyUpdate(value: Float) {
        if (endTimeSeconds < currentTime) {
            timer?.cancel()
        } else {
            binding.tvTimer.setText(remainingTimeSeconds.toString())
        }
    }

    fun startCountdown(totalSeconds: Double, startFrom: Double) {
        // Cancelling first leaves only one timer driving the label.
        timer?.cancel()
        timer = object : CountDownTimer((startFrom * 1000).toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 seconds, m 2 and s 5, shown as "2" with the
                // minute unit. 5000 ms gives "05" with the second unit.
                val seconds = (millisUntilFinished / 1000).toInt()
                val m = seconds / 60
                val s = seconds % 60
                val timerString: String
                if (m > 0) {
                    timerString = String.format("%d", m)
                    binding.setTimerUnit(this@BoxTimerView.getString(StringResources.box_minute))
                } else {
                    timerString = String.format("%02d", s)
                    binding.setTimerUnit(this@BoxTimerView.getString(StringResources.box_second))
                }
                binding.tvTimer.setText(timerString)
                if (totalSeconds > 0) {
                    binding.setProgress(s)
                }
            }

            override fun onFinish() {
                // INVISIBLE hides the timer but keeps its space in the layout.
                this@BoxTimerView.setVisibility(View.INVISIBLE)
            }
        }
        timer?.start()
    }

    override fun layout(): Int = LayoutIds.box_timer_view
}
