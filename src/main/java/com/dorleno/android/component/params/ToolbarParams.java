/*
 * Builds Toolbar.LayoutParams from a size plus optional margins and gravity. Overloads pass null
 * or Integer.MIN_VALUE for what they leave out, and the four-argument get sets only what was
 * supplied.
 */
package com.dorleno.android.component.params;

import androidx.appcompat.widget.Toolbar;

public class ToolbarParams {

    public static Toolbar.LayoutParams get(
            int width, int height,
            int[] margins, int gravity
    ) {
        Toolbar.LayoutParams layoutParam = new Toolbar.LayoutParams(width, height);

        // Toolbar.LayoutParams has its own gravity field; Integer.MIN_VALUE leaves its default in
        // place.
        if (gravity != Integer.MIN_VALUE) {
            layoutParam.gravity = gravity;
        }

        if (margins != null) {
            // Indexes 0 to 3 map to left, top, right, bottom. With {0, 8, 0, 8} only top and
            // bottom become 8, and a fifth entry is dropped.
            int index = 0;
            for (int margin : margins) {
                switch (index) {
                    case 0: {
                        layoutParam.leftMargin = margin;
                        break;
                    }
                    case 1: {
                        layoutParam.topMargin = margin;
                        break;
                    }
                    case 2: {
                        layoutParam.rightMargin = margin;
                        break;
                    }
                    case 3: {
                        layoutParam.bottomMargin = margin;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                index += 1;
            }
        }

        return layoutParam;
    }

    public static Toolbar.LayoutParams get(
            int width, int height
    ) {
        return ToolbarParams.get(width, height, null, Integer.MIN_VALUE);
    }

    public static Toolbar.LayoutParams get(
            int width, int height,
            int[] margins
    ) {
        return ToolbarParams.get(width, height, margins, Integer.MIN_VALUE);
    }

    public static Toolbar.LayoutParams get(
            int width, int height,
            int gravity
    ) {
        return ToolbarParams.get(width, height, null, gravity);
    }
}
