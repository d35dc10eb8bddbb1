/*
 * Builds RelativeLayout.LayoutParams from a size, optional margins and a flat list of
 * RelativeLayout rules. Rules are applied first, then margins by position. The short overloads
 * pass null for whatever they omit.
 */
package com.dorleno.android.component.params;

import android.widget.RelativeLayout;

public class RelativeParams {
    public static RelativeLayout.LayoutParams get(
            int width, int height,
            int[] margins, long... rules
    ) {
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(width, height);

        // Values up to 100 are read as rule verbs and values above 100 as subject view ids. Each
        // verb takes the id right after it, if there is one. For {BELOW, id, CENTER_HORIZONTAL}
        // with an id above 100, this calls addRule(BELOW, id), skips the id on its own turn, and
        // gives CENTER_HORIZONTAL the one-argument form.
        if (rules != null) {
            int index = 0;
            for (long rule : rules) {
                // Incremented first, index points at the element after the current rule; the
                // bounds check stops the last rule from reading past the end.
                index += 1;
                if (rule > 100) {
                    continue;
                }
                if (index < rules.length && rules[index] > 100) {
                    //SUBJECT
                    layoutParam.addRule((int) rule, (int) (long) rules[index]);
                } else {
                    //ACTION
                    layoutParam.addRule((int) rule);
                }
            }
        }

        // Margins follow left, top, right, bottom order by position.
        if (margins != null) {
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

    public static RelativeLayout.LayoutParams get(
            int width, int height
    ) {
        return RelativeParams.get(width, height, null, (long[]) null);
    }

    public static RelativeLayout.LayoutParams get(
            int width, int height,
            int[] margins
    ) {
        return RelativeParams.get(width, height, margins, (long[]) null);
    }

    public static RelativeLayout.LayoutParams get(
            int width, int height,
            long... rules
    ) {
        return RelativeParams.get(width, height, null, rules);
    }

}
