/*
 * Animates a view's layout height from a start value to an end value. setParams must be called
 * before the animation runs; otherwise both fields are 0 and each frame forces the height to 0.
 */
package com.dorleno.android.component.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    private int startHeight;
    private int deltaHeight;

    private View view;

    public ResizeAnimation(View view) {
        this.view = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With start 100 and end 300 the delta is 200, so at interpolatedTime 0.5 the height is
        // 200. requestLayout is what makes the new height take effect.
        view.getLayoutParams().height = (int) (startHeight + deltaHeight * interpolatedTime);
        view.requestLayout();
    }

    public void setParams(int startHeight, int endHeight) {
        this.startHeight = startHeight;
        deltaHeight = endHeight - this.startHeight;
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change during the animation.
        return true;
    }
}
