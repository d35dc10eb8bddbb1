// Stand-in for SpinKit (not the real one): three rings, one inside the other.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Rings stay still here, while SpinKit animates them growing and fading.
 */
public class MultiplePulseRing extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, radius / 10f));
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * i / 3f - paint.getStrokeWidth(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
