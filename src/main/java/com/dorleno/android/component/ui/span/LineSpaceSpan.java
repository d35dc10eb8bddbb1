/*
 * Adds a fixed number of pixels below each line it covers by enlarging the font metrics that the
 * layout measures lines with.
 */
package com.dorleno.android.component.ui.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class LineSpaceSpan implements LineHeightSpan {

    private final int height;

    public LineSpaceSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Raising bottom and descent together widens the gap after the line, and a negative height
        // narrows it.
        fm.bottom += height;
        fm.descent += height;
    }
}
