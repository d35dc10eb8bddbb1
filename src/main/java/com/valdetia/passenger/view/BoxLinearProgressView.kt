/*
 * Draws a countdown bar whose filled area grows from the right edge toward the left as the
 * remaining time runs out. Moving diagonal stripes are painted inside the filled area. The end
 * moment is stored as an absolute wall-clock time, so each frame reads the remaining time from the
 * clock. A repeating ObjectAnimator calls setDummyUpdate about every frame, and that call
 * invalidates the view until the end time passes. Animation starts when the view is attached and
 * stops when it is detached.
 */
package com.valdetia.passenger.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import app.resources.Styleable
import util.ZebraPattern
import util.drawParallelogram

open class BoxLinearProgressView : View {

    var animator: ObjectAnimator? = null
    var totalTimeSeconds: Double = 1.0
    /**
     * The end of the countdown in epoch seconds. remainingTimeSeconds is derived from it, so the
     * value falls with real time without any ticking.
     */
    private var remainingEndTime: Double = System.currentTimeMillis() / 1000.0

    private var fillColor: Int = 0
    private var backgroundColor: Int = 0

    /**
     * Lazy, so fillColor is read at first draw, after the constructor body has set it. A plain
     * initializer would run before that body and capture 0.
     */
    private val bgPaint by lazy {
        Paint().apply {
            color = fillColor
            style = Paint.Style.FILL
        }
    }

    /**
     * Lazy for the same reason: zebraColor is assigned only in the constructor body.
     */
    private val zebraPaint by lazy {
        Paint().apply {
            color = zebraColor
            style = Paint.Style.FILL
        }
    }

    private val clipRect = RectF()

    /**
     * The fraction of the width shown filled while the full time remains, so the bar never starts
     * empty.
     */
    private var preFillRatio: Float = 0.15f

    private var zebraColor: Int = 0
    private var zebraWidth: Float = 0f
    /**
     * Pixels per second, since getDimension converts the XML unit. A negative value moves the
     * stripes left.
     */
    private var movementPerSec: Float = 0f
    private var zebraAngle: Float = 0f
    /**
     * The gap between stripes as a multiple of zebraWidth. One stripe period is (1 + zebraRatio) *
     * zebraWidth.
     */
    private var zebraRatio: Float = 0f

    private val zebraPattern = ZebraPattern()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var styledAttributes: TypedArray? = null
        if (attrs != null) {
            // totalTimeSeconds is read before remainingTimeSeconds, so the setter compares the XML
            // remaining value against the XML total. Without attrs all colors stay 0 and
            // zebraWidth stays 0, which disables the stripes.
            styledAttributes = getContext().obtainStyledAttributes(attrs, Styleable.BoxLinearProgressView, defStyleAttr, 0)
            totalTimeSeconds = styledAttributes.getFloat(Styleable.BoxLinearProgressView_box_totalTimeSeconds, 1.0f).toDouble()
            remainingTimeSeconds = styledAttributes.getFloat(Styleable.BoxLinearProgressView_box_remainingTimeSeconds, 1.0f).toDouble()
            fillColor = styledAttributes.getColor(Styleable.BoxLinearProgressView_box_fillColor, Color.TRANSPARENT)
            backgroundColor = styledAttributes.getColor(Styleable.BoxLinearProgressView_box_backgroundColor, Color.TRANSPARENT)
            preFillRatio = styledAttributes.getFloat(Styleable.BoxLinearProgressView_box_preFillRatio, 0.15f)
            zebraColor = styledAttributes.getColor(Styleable.BoxLinearProgressView_box_zebraColor, Color.TRANSPARENT)
            zebraWidth = styledAttributes.getDimension(Styleable.BoxLinearProgressView_box_zebraWidth, 0.0f)
            movementPerSec = styledAttributes.getDimension(Styleable.BoxLinearProgressView_box_movementPerSec, 0.0f)
            zebraAngle = Math.toRadians(styledAttributes.getFloat(Styleable.BoxLinearProgressView_box_zebraAngle, 60.0f).toDouble()).toFloat()
            zebraRatio = styledAttributes.getFloat(Styleable.BoxLinearProgressView_box_zebraRatio, 1.0f)
            styledAttributes.recycle()
        }
        // Keeps the divisor in onDraw at 1 second or more for the values set here.
        if (totalTimeSeconds < 1.0) totalTimeSeconds = 1.0
        // The view background shows through left of the fill, in the not-yet-filled part.
        super.setBackgroundColor(backgroundColor)
    }

    /**
     * The setter raises totalTimeSeconds when given more time. For example, with a total of 30,
     * setting 45 makes the total 45, so the bar restarts at the pre-fill position.
     */
    var remainingTimeSeconds: Double
        get() = remainingEndTime - System.currentTimeMillis() / 1000.0
        set(remaining) {
            if (remaining > totalTimeSeconds) totalTimeSeconds = remaining
            remainingEndTime = System.currentTimeMillis() / 1000.0 + remaining
        }

    private val currentTime: Double get() = System.currentTimeMillis() / 1000.0

    /**
     * The stripe period. A value of 0 skips both stripe blocks in onDraw; otherwise moveX would
     * never advance and the draw loop would not end.
     */
    private val sumZebraWith: Float get() = (1 + zebraRatio) * zebraWidth

    /**
     * 0 means no frame has been drawn yet, so the first draw does not advance the stripes.
     */
    private var lastDrawTime: Long = 0L
    private var zebraOffset = 0f

    fun cancelAnimation() {
        animator?.cancel()
        clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    /**
     * Cancelling here stops the infinite animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        clipRect.top = 0f
        clipRect.bottom = height.toFloat()
        clipRect.right = width.toFloat()
        // For example, width 1000, preFillRatio 0.15, total 60 and remaining 30 give left = 850 *
        // 0.5 = 425, so the fill spans 425 to 1000. A negative remaining time gives a negative
        // left, which fills the whole width.
        clipRect.left = ((width * (1 - preFillRatio)) * remainingTimeSeconds / totalTimeSeconds).toFloat()
        canvas?.drawRect(clipRect, bgPaint)
        // The clip is set after the fill rect is drawn, so the stripes stay inside the filled
        // area.
        canvas?.clipRect(clipRect)
        // The pattern starts one period left of the fill edge, so slanted or shifted stripes still
        // cover the left edge.
        zebraPattern.fill(clipRect.left - (1 + zebraRatio) * zebraWidth, clipRect.top, zebraWidth, height.toFloat(), zebraAngle)
        if (lastDrawTime != 0L && sumZebraWith > 0f) {
            // The offset grows by speed times elapsed milliseconds. For example, 60 px/s over a 16
            // ms frame adds 0.96 px.
            zebraOffset += ((movementPerSec * (System.currentTimeMillis() - lastDrawTime)) / 1000)
            // These two loops wrap the offset to within one period either way. The pattern repeats
            // every period, so this keeps the shift small and the float bounded.
            while (zebraOffset < -(1 + zebraRatio) * zebraWidth) zebraOffset += (1 + zebraRatio) * zebraWidth
            while (zebraOffset > (1 + zebraRatio) * zebraWidth) zebraOffset -= (1 + zebraRatio) * zebraWidth
            zebraPattern.moveX(zebraOffset)
        }
        // Stamps one stripe per period until a stripe starts past the right edge.
        while (sumZebraWith > 0f && zebraPattern.topLeftX < clipRect.right) {
            if (canvas != null) drawParallelogram(canvas, zebraPattern, zebraPaint)
            zebraPattern.moveX((1 + zebraRatio) * zebraWidth)
        }

        lastDrawTime = System.currentTimeMillis()
    }

    @Suppress("unused")
    @Keep
    fun setDummyUpdate(value: Float) {
        // we are cheating, this simply forces to request redraw the view periodically
        if (remainingEndTime < System.currentTimeMillis() / 1000.0) {
            // Once the end time has passed, redraws stop.
            cancelAnimation()
        } else {
            invalidate()
        }
    }

    fun startAnimation() {
        // Cancels any running animator first, so repeated starts never leave two animators
        // running.
        cancelAnimation()

        // The value range and duration do not matter. The infinite 1-second repeat only produces
        // per-frame callbacks to setDummyUpdate, which is found by reflection from "dummyUpdate"
        // and so is marked @Keep.
        animator = ObjectAnimator.ofFloat(this, "dummyUpdate", 1.0f, 2.0f)
        animator?.duration = 1000
        animator?.repeatCount = ObjectAnimator.INFINITE
        animator?.repeatMode = ObjectAnimator.RESTART
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }
}
