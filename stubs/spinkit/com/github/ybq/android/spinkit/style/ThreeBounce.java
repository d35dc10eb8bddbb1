// Stand-in for SpinKit (not the real one): three dots in a row.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        float radius = Math.min(bounds.width() / 6f, bounds.height() / 2f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(bounds.left + bounds.width() * (2 * i + 1) / 6f, bounds.exactCenterY(), radius * 0.8f, paint);
        }
    }
}
