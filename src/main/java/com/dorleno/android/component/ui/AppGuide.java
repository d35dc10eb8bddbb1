/*
 * Overlay that draws its children, then erases a hole at the centre of the given width and height
 * to spotlight an item. The constructor scales the item to 17/30 or 33/30 depending on the flag
 * and picks a rectangular or round hole from the aspect ratio. dispatchDraw reads those fields on
 * every draw.
 */
package com.dorleno.android.component.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.dorleno.android.component.activity.ViewManager;

public class AppGuide extends FrameLayout {
    private float itemW;
    private float itemH;
    private float height;
    private float width;

    private boolean rect;

    public AppGuide(ViewManager context, float itemW, float itemH, float width, float height, boolean math_t_search) {
        super(context);
        // A software layer gives the view its own bitmap, so the CLEAR paint in dispatchDraw turns
        // those pixels transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.itemW = itemW;
        this.itemH = itemH;
        this.width = width;
        this.height = height;

        if (math_t_search) {
            // For itemW 300 the hole is 170 wide when the flag is set and 330 otherwise.
            this.itemW = itemW * 17.0f / 30;
            this.itemH = 17.0f * itemH / 30;
        } else {
            this.itemW = itemW * 33.0f / 30;
            this.itemH = 33.0f * itemH / 30;
        }

        // near-square items get a round hole, others a rectangular one
        float ratio = itemW * 1.0f / itemH;
        rect = !(ratio >= 0.8f && ratio <= 1.2f);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The centre comes from the constructor's width and height, not the measured size. For
        // 1080 by 1920 with a 330 by 330 hole, the cleared area runs from 375,795 to 705,1125.
        final Point loc = new Point((int) (width * 1.0f / 2), (int) (height * 1.0f / 2));

        float t = loc.y - itemH / 2;
        float l = loc.x - itemW / 2;
        float r = loc.x + itemW / 2;
        float b = loc.y + itemH / 2;

        Rect rect = new Rect((int) l, (int) t, (int) r, (int) b);
        if (isRect())
            canvas.drawRect(new RectF(rect), paint);
        else
            canvas.drawRoundRect(new RectF(rect), 10000, 10000, paint);
    }


    public boolean isRect() {
        return rect;
    }
}
