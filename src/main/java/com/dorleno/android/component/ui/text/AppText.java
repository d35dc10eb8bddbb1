package com.dorleno.android.component.ui.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.dorleno.android.component.activity.UtilityManager;
import com.dorleno.android.component.activity.ViewManager;

/**
 * Text view defaulting to white, centred text in the context's typeface.
 */
public class AppText extends AppCompatTextView {

    public AppText(ViewManager context) {
        super(context);
        init(context, UtilityManager.TypeFaceOption.NORMAL);
    }

    public AppText(ViewManager context, UtilityManager.TypeFaceOption typeface) {
        super(context);
        init(context, typeface);
    }

    public AppText(ViewManager context, AttributeSet attrs) {
        super(context, attrs);
        init(context, UtilityManager.TypeFaceOption.NORMAL);
    }

    public AppText(ViewManager context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, UtilityManager.TypeFaceOption.NORMAL);
    }

    private void init(ViewManager context, UtilityManager.TypeFaceOption typeface) {
        setTypeface(context.getTypeface(typeface));
        // These defaults are applied in every constructor. Callers override them after
        // construction.
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Every size gets 2 added: a request for 12 renders at 14 in the given unit.
        super.setTextSize(unit, size + 2);
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
    }

    public final void setTextColorResource(int color) {
        // color is a resource id, resolved to a colour value before it is applied.
        setTextColor(getResources().getColor(color));
    }

    /**
     * Makes this the word shown on a control whose art is a placeholder: small bold dark text with
     * a white glow, readable over the shape and on the light screen where it runs past a small one.
     */
    public AppText word(String word) {
        setText(word);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 8); // 10 sp with the 2 that setTextSize adds
        setTypeface(Typeface.BOLD);
        setTextColor(Color.DKGRAY);
        setShadowLayer(4, 0, 0, Color.WHITE);
        return this;
    }

    public void setTypeface(int typeface) {
        // The current typeface family is kept and only the style changes, for example to bold or
        // italic.
        setTypeface(getTypeface(), typeface);
    }
}
