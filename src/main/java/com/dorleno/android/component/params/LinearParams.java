/*
 * Builds LinearLayout.LayoutParams from a size plus an optional weight, margins and gravity. The
 * five-argument get does the work, and the six overloads fill omitted options with
 * Integer.MIN_VALUE or null, which it reads as not set. Weight is a float, so get(w, h, 5)
 * resolves to the gravity overload while get(w, h, 1f) resolves to the weight one, chosen only by
 * the argument's static type.
 */
package com.dorleno.android.component.params;

import android.widget.LinearLayout;

public class LinearParams {
    public static LinearLayout.LayoutParams get(
            int width, int height,
            float weight, int[] margins,
            int gravity
    ) {
        LinearLayout.LayoutParams layoutParam;
        // The int sentinel widens to the float -2147483648, which compares equal, so calls without
        // a weight reach the two-argument constructor and keep its default weight.
        if (weight != Integer.MIN_VALUE) {
            layoutParam = new LinearLayout.LayoutParams(width, height, weight);
        } else {
            layoutParam = new LinearLayout.LayoutParams(width, height);
        }

        // Integer.MIN_VALUE means no gravity was given.
        if (gravity != Integer.MIN_VALUE) {
            layoutParam.gravity = gravity;
        }

        if (margins != null) {
            // Margins map by position to left, top, right, bottom. Missing trailing entries stay
            // zero, and entries past four are ignored.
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


    public static LinearLayout.LayoutParams get(
            int width, int height
    ) {
        return LinearParams.get(width, height, Integer.MIN_VALUE, null, Integer.MIN_VALUE);
    }

    public static LinearLayout.LayoutParams get(
            int width, int height,
            float weight, int[] margins
    ) {
        return LinearParams.get(width, height, weight, margins, Integer.MIN_VALUE);
    }

    public static LinearLayout.LayoutParams get(
            int width, int height,
            float weight
    ) {
        return LinearParams.get(width, height, weight, null, Integer.MIN_VALUE);
    }

    public static LinearLayout.LayoutParams get(
            int width, int height,
            int[] margins
    ) {
        return LinearParams.get(width, height, Integer.MIN_VALUE, margins, Integer.MIN_VALUE);
    }

    public static LinearLayout.LayoutParams get(
            int width, int height,
            int gravity
    ) {
        return LinearParams.get(width, height, Integer.MIN_VALUE, null, gravity);
    }

    public static LinearLayout.LayoutParams get(
            int width, int height,
            float weight, int gravity
    ) {
        return LinearParams.get(width, height, weight, null, gravity);
    }


    public static LinearLayout.LayoutParams get(
            int width, int height,
            int[] margins, int gravity
    ) {
        // The int here lands in the gravity slot, while the weight slot gets the sentinel.
        return LinearParams.get(width, height, Integer.MIN_VALUE, margins, gravity);
    }
}
