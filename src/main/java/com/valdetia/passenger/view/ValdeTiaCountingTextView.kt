/*
 * Shows a fare in a text view, with a looping count while pricing loads and then a count to the
 * final fare. Pricing results come in through pricingResponseObserver, which starts the looping
 * count, the count to the fare, or a dash placeholder on error. Both animations share one
 * ValueAnimator slot and currentValue, so starting either cancels the other, and the count to the
 * fare begins wherever the looping count stopped. Each constructor reads attributes once, which
 * sets duration, the interpolator and a bold font.
 */
package com.valdetia.passenger.view

import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import app.analytics.EventLogger
import app.analytics.pricingChangesLogEvent
import app.resources.FontResIds
import app.resources.KoinHolder
import app.resources.inject
import app.resources.Styleable
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.data.response.PricingResponseModel
import app.util.AmountFormatter.formatInteger
import app.util.AmountFormatter.formatLong
import kotlin.math.roundToInt

class ValdeTiaCountingTextView : MaterialTextView {

    /**
     * Resolved from Koin on first use; NONE mode means the lazy init is not synchronized.
     */
    private val appMetricLog: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private var animator: ValueAnimator? = null
    var duration = 1200
    var interpolator: TimeInterpolator? = null
    private var lastFrameTime: Long = 0
    var format = "%s"
    private val startValue = 50_000
    private val endValue = 250_000
    private var currentValue = startValue.toFloat()
    private var direction = 1
    val pricingResponseObserver: (Resource<PricingResponseModel>) -> Unit = {
        when(it.status) {
            Status.LOADING -> {
                startCountingAnimation()
            }
            Status.SUCCESS -> {
                // The looping count started here is cancelled at once by setValueAnimated, which
                // then counts from its current value to the fare.
                startCountingAnimation()
                // Null data falls back to 0, so the view counts down to zero.
                setValueAnimated(it.data?.finalCustomerFare ?: 0L)
                appMetricLog.pricingChangesLogEvent("Price Displayed", "price: ${it.data?.finalCustomerFare ?: 0L}")
            }
            Status.ERROR -> {
                cancelAnimation()
                text = "----"

            }
            else -> {
                //ignore
            }
        }
    }


    constructor(context: Context) : super(context) {
        readAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs, defStyleAttr)
    }

    private fun setValueAnimated(value: Number) {
        val oldValue = currentValue
        animator?.cancel()
        animator = ValueAnimator.ofFloat(oldValue, value.toFloat())
        animator?.interpolator = interpolator
        animator?.addUpdateListener {
            currentValue = it.animatedValue as Float
            text = String.format(format, formatInteger(currentValue.roundToInt()))
        }

        // The evaluator ignores value1 and value2 and uses the captured oldValue and target: with
        // oldValue 120000, target 80000 and fraction 0.25 it gives 110000.
        animator?.setEvaluator(
            TypeEvaluator<Float> { fraction, value1, value2 ->
                (oldValue + (value.toFloat() - oldValue) * fraction)
            }
        )
        animator?.duration = duration.toLong()
        animator?.start()
        invalidate()
    }

    fun startCountingAnimation() {
        animator?.cancel()
        // The int range itself is never read: the animator only supplies frame callbacks, and
        // currentValue moves by wall-clock time in the listener.
        animator = ValueAnimator.ofInt(startValue, endValue)
        animator?.interpolator = interpolator
        animator?.addUpdateListener {
            if (lastFrameTime == 0L) {
                lastFrameTime = System.currentTimeMillis()
            }

            // lastFrameTime is kept across runs, so a gap longer than duration since the last
            // frame adds nothing instead of jumping.
            val elapsed = System.currentTimeMillis() - lastFrameTime
            val timeDelta =
                if (elapsed <= duration) elapsed else 0

            lastFrameTime = System.currentTimeMillis()

            // With duration 1200 and a 16 ms frame, changeRate is about 0.0133 and the step is
            // (200000 × 0.0133).toInt() = 2666.
            val changeRate = timeDelta * 1f / duration
            currentValue += ((endValue - startValue) * changeRate).toInt() * direction

            // Flipping direction once a bound is passed makes the value bounce between 50,000 and
            // 250,000, overshooting by at most one step.
            if ((currentValue > endValue && direction > 0) || (currentValue < startValue && direction < 0))
                direction = -direction

            text = String.format(
                format,
                formatInteger(currentValue.roundToInt())
            )

        }
        animator?.duration = duration.toLong()
        // Keeps frame callbacks coming for up to 1001 cycles of duration.
        animator?.repeatCount = 1000
        animator?.start()
        invalidate()
    }

    @SuppressLint("CustomViewStyleable")
    fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (isInEditMode) {
            val string = text.toString()
            text = string
        }
        val a = context.obtainStyledAttributes(
            attrs,
            Styleable.ValdeTiaCountingTextView,
            defStyleAttr,
            0
        )
        // The fallback of 1200 matches the field's default.
        duration = a.getInt(Styleable.ValdeTiaCountingTextView_duration, 1200)
        interpolator = AccelerateDecelerateInterpolator()
        val typeface =
            ResourcesCompat.getFont(context, FontResIds.iran_sans_x_medium)
        setTypeface(typeface, Typeface.BOLD)
        a.recycle()
    }

    fun setPrice(price: Int) {
        // Storing the price in currentValue makes the next setValueAnimated start from this price.
        currentValue = price.toFloat()
        text = String.format(format, formatInteger(price))
    }

    fun setPrice(price: Long) {
        currentValue = price.toFloat()
        text = String.format(format, formatLong(price))
    }


    fun cancelAnimation() {
        animator?.cancel()
    }

}
