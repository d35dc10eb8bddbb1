/*
 * Builds a label from a centred horizontal row that holds a text view and an optional icon, with a
 * separate view laid over it to take clicks. The text and icon stay GONE, taking no space, until
 * their first setter call gives them layout params and shows them. The overlay starts at zero size
 * and grows to fill the parent only when a click listener is set. showLine adds a white bar under
 * the row, anchored to it through the LAYOUT id. The setters forward to the inner views, so they
 * depend on the constructor having built them.
 */
package com.dorleno.android.component.ui.text;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;

public class AppClickableText extends BaseView {

    /**
     * Id given to the row and used again as the anchor in showLine's alignment rules, so both
     * places must use the same value.
     */
    private static final int LAYOUT = 0xff0c;

    private LinearLayout layout;
    private View view;
    private AppText text;
    private ImageView icon;
    private View lineView;

    /**
     * These two flags let the first setText or setIcon set layout params and visibility once;
     * later calls only change the content.
     */
    private boolean setText;
    private boolean setIcon;
    private boolean leftIcon;
    private ViewManager context;

    public AppClickableText(ViewManager context) {
        this(context, false);
    }

    /**
     * leftIcon only decides whether the icon is placed before or after the text. The overlay is
     * added after the row, so it is drawn above the row and is offered touches first.
     */
    public AppClickableText(ViewManager context, boolean leftIcon) {
        super(context);
        this.leftIcon = leftIcon;
        this.context = context;
        addView(box());
        addView(clickable());
    }

    private View box() {
        layout = new LinearLayout(context);
        layout.setId(LAYOUT);
        // -2 is the platform's WRAP_CONTENT value; the CENTER_IN_PARENT rule set here is replaced
        // by either setRules overload.
        layout.setLayoutParams(RelativeParams.get(-2, -2, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        if (leftIcon) {
            layout.addView(icon());
            layout.addView(text());
        } else {
            layout.addView(text());
            layout.addView(icon());
        }
        return layout;
    }

    private View icon() {
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        return icon;
    }

    private View text() {
        text = new AppText(context);
        text.setMaxLines(1);
        text.setVisibility(View.GONE);
        return text;
    }

    private View clickable() {
        view = new View(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setElevation(5);
        }
        view.setBackgroundResource(context.getBackground());
        // Zero width and height mean the overlay takes no touches until setOnClickListener
        // enlarges it.
        view.setLayoutParams(RelativeParams.get(0, 0));
        return view;
    }

    public void setRules(int[] viewId, long... rules) {
        layout.setLayoutParams(RelativeParams.get(-2, -2, viewId, rules));
    }

    public void setRules(long... rules) {
        layout.setLayoutParams(RelativeParams.get(-2, -2, rules));
    }

    public void setTextSize(int unit, float size) {
        text.setTextSize(unit, size);
    }

    /**
     * The argument becomes the icon's width and height, and the image is the transparent colour
     * resource.
     */
    public void setIcon(int icon) {
        setIcon(icon, R.color.transparent);
    }

    public void setTextColorResource(int resId) {
        text.setTextColorResource(resId);
    }

    /**
     * The text is replaced on every call, but the params (small margins on both sides, vertically
     * centred) are applied only the first time, so params changed later through getTextView are
     * kept.
     */
    public void setText(CharSequence txt) {
        text.setText(txt);
        if (!setText) {
            setText = true;
            text.setLayoutParams(LinearParams.get(-2, -2, new int[]{small, 0, small, 0}, Gravity.CENTER_VERTICAL));
            text.setVisibility(View.VISIBLE);
        }
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setIcon(int icon, int selected) {
        setIcon(icon, selected, 1f);
    }

    /**
     * icon is used as both width and height, and res is the image. The image and scale apply on
     * every call, but the size applies only on the first call: setIcon(48, a) followed by
     * setIcon(64, b) shows b at 48 by 48, scaled by the second value.
     */
    public void setIcon(int icon, int res, float value) {
        this.icon.setImageResource(res);
        this.icon.setScaleY(value);
        this.icon.setScaleX(value);
        if (!setIcon) {
            setIcon = true;
            this.icon.setLayoutParams(LinearParams.get(icon, icon, new int[]{small, 0, small, 0}, Gravity.CENTER_VERTICAL));
            this.icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setClickable(boolean res) {
        // Clickability is passed to the overlay, which is the view that holds the listener, and
        // not to this container.
        view.setClickable(res);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The overlay is stretched to -1, the MATCH_PARENT value, on every call, even for a null
        // listener, so the whole view reacts to taps from then on.
        view.setLayoutParams(RelativeParams.get(-1, -1));
        view.setOnClickListener(listener);
    }

    public String getText() {
        return text.getText().toString();
    }

    /**
     * The bar is built on the first call and only shown again after that. Each rule is paired with
     * the LAYOUT anchor, so the bar spans the row's left and right edges and sits on its bottom
     * edge, with height line. Its elevation of 4 keeps it below the overlay's 5.
     */
    public void showLine() {
        if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView = new View(context);
            lineView.setBackgroundColor(Color.WHITE);
            lineView.setLayoutParams(RelativeParams.get(-2, line, new long[]{RelativeLayout.ALIGN_RIGHT, LAYOUT, RelativeLayout.ALIGN_LEFT, LAYOUT, RelativeLayout.ALIGN_BOTTOM, LAYOUT}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                lineView.setElevation(4);
            }
            addView(lineView);
        }
    }

    public void hideLine() {
        // INVISIBLE keeps the bar's space in the layout; before showLine this does nothing.
        if (lineView != null) {
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    public void setRippleWide() {
        // Without isMaterial, the overlay keeps the background from getBackground set in
        // clickable().
        if (context.isMaterial) {
            view.setBackground(context.getWideRipple());
        }
    }

    public void setIconResource(int res) {
        icon.setImageResource(res);
    }

    public void setMaxLine(int value) {
        text.setMaxLines(value);
    }

    public void setTextGravity(int gravity) {
        text.setGravity(gravity);
    }

    public void setLineSpacing(int unit, float space) {
        text.setLineSpacing(unit, space);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public AppText getTextView() {
        return text;
    }

    public void setTypeface(int style) {
        // Keeps the current typeface family and changes only its style.
        text.setTypeface(text.getTypeface(), style);
    }

    public void setIconBackgroundResource(int resource) {
        icon.setBackgroundResource(resource);
    }

    public void setIconPadding(int padding) {
        icon.setPadding(padding, padding, padding, padding);
    }

    public void setRotationIcon(int i) {
        if (icon != null) {
            icon.setRotation(i);
        }
    }
}
