/*
 * Extends MotionLayout so that a gesture is accepted only when its down event lands inside one
 * chosen view's bounds. Down events outside those bounds are refused by dispatch, intercept and
 * touch handling alike, and every other event passes through. The chosen view comes from an id set
 * in XML or in code and is looked up lazily.
 */
package com.valdetia.passenger.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlin.math.roundToInt
import app.resources.Styleable

class BoxTouchLimitedMotionLayout @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
) : MotionLayout(context, attrs) {
    @IdRes
    var limitBoundsId: Int = 0
    private var lastLimitBoundsId: Int = 0
    /**
     * The lookup runs only when limitBoundsId differs from the last id looked up, so later reads
     * reuse the cached view. An id of 0 clears it.
     */
    var limitedTouchView: View? = null
        get() {
            if (limitBoundsId == 0) {
                field = null
            } else if (limitBoundsId == lastLimitBoundsId) {
                return field
            } else {
                lastLimitBoundsId = limitBoundsId
                // keep the previous view when the id is not found
                field = findViewById<View>(limitBoundsId) ?: field
            }
            return field
        }

    private val hitRect = Rect()

    init {
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, Styleable.BoxTouchLimitedMotionLayout)
            limitBoundsId =
                  array.getResourceId(Styleable.BoxTouchLimitedMotionLayout_limitBoundsTo, limitBoundsId)
            array.recycle()
        }
    }

    // only down events are limited to the bounds of the limited view
    fun isTouchWithinLimit(event: MotionEvent?): Boolean {
        if (event == null) return true
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return true
        val limitedTouchView = limitedTouchView ?: return true
        // getHitRect gives bounds in the parent's coordinates, which match the event's coordinates
        // when the view is a direct child. Example: a rect of (0,0,100,200) and a down at (50.4,
        // 250.6) rounds to (50, 251), which is outside, so the result is false.
        limitedTouchView.getHitRect(hitRect)

        val x = event.x.roundToInt()
        val y = event.y.roundToInt()
        return hitRect.contains(x, y)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return if (isTouchWithinLimit(event)) super.dispatchTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (isTouchWithinLimit(event)) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isTouchWithinLimit(event)) super.onTouchEvent(event) else false
    }
}
