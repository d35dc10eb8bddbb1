/*
 * Weighted empty space for a LinearLayout. The 1 px base on the main axis grows by weight, and the
 * other axis wraps content.
 */
package com.dorleno.android.component.ui;

import android.content.Context;
import android.support.v4.widget.Space;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AppSpace extends Space {
    public AppSpace(Context context, float weight, boolean horizontal) {
        super(context);
        if (horizontal)
            setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        else
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1, weight));
    }
}
