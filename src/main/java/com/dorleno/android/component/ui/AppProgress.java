/*
 * Horizontal ProgressBar whose progress drawable is built in code: a colorAccent fill clipped from
 * the left, drawn under a 4 px colorPrimary outline. Each constructor passes null attributes and
 * the horizontal bar style to the superclass, so all three give the same bar.
 */
package com.dorleno.android.component.ui;

import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.dorleno.android.R;
import com.dorleno.android.component.activity.ViewManager;

public class AppProgress extends ProgressBar {
    public AppProgress(ViewManager context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init(context);
    }

    public AppProgress(ViewManager context, AttributeSet attrs) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init(context);
    }

    public AppProgress(ViewManager context, AttributeSet attrs, int defStyleAttr) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init(context);
    }

    private void init(ViewManager context) {
        ShapeDrawable d1 = new ShapeDrawable();
        d1.getPaint().setStyle(Paint.Style.STROKE);
        d1.getPaint().setStrokeWidth(4);
        d1.getPaint().setColor(context.getResources().getColor(R.color.colorPrimary));

        ShapeDrawable d2 = new ShapeDrawable();
        d2.getPaint().setStyle(Paint.Style.FILL);
        d2.getPaint().setColor(context.getResources().getColor(R.color.colorAccent));

        // The clip shows the fill from the left edge in proportion to the level that ProgressBar
        // sets from the progress. The first layer draws below the later one, so the outline stays
        // on top.
        ClipDrawable drawable = new ClipDrawable(d2, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        setProgressDrawable(new LayerDrawable(new Drawable[]{drawable, d1}));
    }
}
