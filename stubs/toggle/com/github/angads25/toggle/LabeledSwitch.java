// Stand-in for com.github.angads25:toggle (not the real one; not served): a plain on/off switch
// drawn as a rounded track with a knob and the current label. A click (user tap, or performClick()
// in a test) flips it and tells the listener; setOn() changes it silently.
package com.github.angads25.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import com.github.angads25.toggle.interfaces.OnToggledListener;

public class LabeledSwitch extends View {
    // textSize and colorBorder are also written by reflection from the app, under these names.
    private int textSize;
    private int colorBorder;
    private int colorOn = Color.parseColor("#FF4081");
    private int colorOff = Color.WHITE;
    private int colorDisabled = Color.LTGRAY;
    private String labelOn = "ON";
    private String labelOff = "OFF";
    private boolean isOn;
    private OnToggledListener onToggledListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches View here, so none of the switch's own XML attributes
     * (colours, labels, starting state) are read, while the library's view takes them from its
     * styleable attributes.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = (int) (12 * density);
        colorBorder = colorOn;
        setClickable(true);
    }

    public boolean isOn() { return isOn; }
    public void setOn(boolean on) { isOn = on; invalidate(); }
    public void setOnToggledListener(OnToggledListener listener) { onToggledListener = listener; }
    public void setColorOn(int color) { colorOn = color; invalidate(); }
    public void setColorOff(int color) { colorOff = color; invalidate(); }
    public void setColorDisabled(int color) { colorDisabled = color; invalidate(); }
    public void setLabelOn(String label) { labelOn = label; invalidate(); }
    public void setLabelOff(String label) { labelOff = label; invalidate(); }
    public String getLabelOn() { return labelOn; }
    public String getLabelOff() { return labelOff; }
    public void setTypeface(Typeface typeface) { paint.setTypeface(typeface); invalidate(); }

    @Override
    public boolean performClick() {
        isOn = !isOn;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(!isEnabled() ? colorDisabled : isOn ? colorOn : colorOff);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(isOn ? getWidth() - r : r, r, r * 0.8f, paint);
        paint.setColor(isOn ? colorOff : colorOn);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(isOn ? labelOn : labelOff, getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
