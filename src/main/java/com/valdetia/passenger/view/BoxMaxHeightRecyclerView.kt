/*
 * A RecyclerView that can cap its measured height and can ignore all touch input. Both settings
 * come from XML attributes or from the public fields. The height cap is applied in onMeasure by
 * rewriting the height spec. Touch blocking happens in both dispatchTouchEvent and onTouchEvent.
 */
package com.valdetia.passenger.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.resources.Styleable

open class BoxMaxHeightRecyclerView : RecyclerView {

    @Suppress("WeakerAccess")
    var maxHeight = -1
    /**
     * When false, touches reach neither the list nor its item views.
     */
    var touchEnabled = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var styledAttributes: TypedArray? = null
        if (attrs != null) {
            styledAttributes = context.obtainStyledAttributes(attrs, Styleable.BoxMaxHeightRecyclerView)
            this.maxHeight = styledAttributes.getDimensionPixelSize(Styleable.BoxMaxHeightRecyclerView_android_maxHeight, this.maxHeight)
            this.touchEnabled = styledAttributes.getBoolean(Styleable.BoxMaxHeightRecyclerView_box_mhrv_touchEnabled, touchEnabled)
            styledAttributes.recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false reports the event as unhandled, so it is not delivered to the children
        // and scrolling never starts.
        return if (!touchEnabled) false else super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets content be shorter than maxHeight. When a cap is set, it replaces the
        // parent's mode, including EXACTLY, but never exceeds the height the parent offers.
        val cap = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec)) else maxHeight
        super.onMeasure(widthMeasureSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Also blocks events routed straight to onTouchEvent, so a disabled list never consumes
        // them.
        return if (!touchEnabled) false else super.onTouchEvent(ev)
    }
}
