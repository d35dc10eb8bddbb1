/*
 * NumberPicker that keeps its inner text from taking focus. It restyles every TextView child added
 * through any of the three addView overloads to black 17dp text. updateView reads no fields, so it
 * works even when called while the superclass constructor is still running.
 */
package com.dorleno.android.component.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

public class AppPicker extends NumberPicker {
    public AppPicker(Context context) {
        super(context);
        // Blocking descendant focus stops the inner edit field from getting focus for typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public AppPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public AppPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    private void updateView(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            ((TextView) view).setTextColor(Color.BLACK);
        }
    }
}
