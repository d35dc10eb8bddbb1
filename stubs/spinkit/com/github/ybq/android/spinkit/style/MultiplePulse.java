// Stand-in for SpinKit (not the real one): three filled circles, one inside the other, fading outwards.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulse extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Rect bounds) {
        int alpha = paint.getAlpha();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        for (int i = 3; i > 0; i--) {
            paint.setAlpha(alpha * (4 - i) / 4);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * i / 3f, paint);
        }
        paint.setAlpha(alpha);
    }
}
