/*
 * Builds CoordinatorLayout.LayoutParams from a width and height plus any of margins, gravity, a
 * Behavior and an anchor. Every short overload forwards to the seven-argument get. That method
 * starts from plain params and applies only the options that were supplied. Integer.MIN_VALUE
 * marks an int option as not set and null marks an absent margins array or Behavior, so an
 * overload leaves alone whatever it does not take.
 */
package com.dorleno.android.component.params;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorParams {

    /**
     * Anchor and anchorGravity are applied together or not at all. If either is Integer.MIN_VALUE
     * both are skipped, so a view is never anchored with an unset gravity.
     */
    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins, int gravity,
            CoordinatorLayout.Behavior behavior,
            int anchor, int anchorGravity
    ) {
        CoordinatorLayout.LayoutParams layoutParam = new CoordinatorLayout.LayoutParams(width, height);

        // Integer.MIN_VALUE means no gravity was given, so the constructor's default stays.
        if (gravity != Integer.MIN_VALUE) {
            layoutParam.gravity = gravity;
        }

        if (margins != null) {
            // Margins are read by position in left, top, right, bottom order. {8, 16} sets left 8
            // and top 16 and keeps right and bottom at the constructor's zero, and any entry past
            // the fourth is ignored.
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

        // Null leaves the params with no Behavior.
        if (behavior != null) {
            layoutParam.setBehavior(behavior);
        }

        if (anchor != Integer.MIN_VALUE && anchorGravity != Integer.MIN_VALUE) {
            layoutParam.setAnchorId(anchor);
            layoutParam.anchorGravity = anchorGravity;
        }

        return layoutParam;
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height
    ) {
        // Passes Integer.MIN_VALUE and nulls so the full method skips gravity, margins and
        // Behavior.
        return CoordinatorParams.get(width, height, null, Integer.MIN_VALUE, null);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height, CoordinatorLayout.Behavior behavior
    ) {
        return CoordinatorParams.get(width, height, null, Integer.MIN_VALUE, behavior);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins
    ) {
        return CoordinatorParams.get(width, height, margins, Integer.MIN_VALUE, null);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins, int gravity
    ) {
        return CoordinatorParams.get(width, height, margins, gravity, null);
    }


    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins, CoordinatorLayout.Behavior behavior
    ) {
        return CoordinatorParams.get(width, height, margins, Integer.MIN_VALUE, behavior);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int gravity
    ) {
        return CoordinatorParams.get(width, height, null, gravity, null);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int gravity, CoordinatorLayout.Behavior behavior
    ) {
        return CoordinatorParams.get(width, height, null, gravity, behavior);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins, int gravity,
            CoordinatorLayout.Behavior behavior
    ) {
        // Fills both anchor arguments with Integer.MIN_VALUE, so no anchor is set.
        return CoordinatorParams.get(width, height, margins, gravity, behavior, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }


    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int[] margins, int anchor, int anchorGravity
    ) {
        // Gravity and Behavior stay unset; the anchor takes effect only when both values are real.
        return CoordinatorParams.get(width, height, margins, Integer.MIN_VALUE, null, anchor, anchorGravity);
    }

    public static CoordinatorLayout.LayoutParams get(
            int width, int height,
            int anchor, int anchorGravity
    ) {
        // Same as above without margins; passing Integer.MIN_VALUE for either anchor value drops
        // the anchor entirely.
        return CoordinatorParams.get(width, height, null, Integer.MIN_VALUE, null, anchor, anchorGravity);
    }
}
