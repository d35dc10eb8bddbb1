/*
 * A toolbar that clears its content insets, takes the primary colour as background, and is filled
 * with a title text and icon buttons placed by gravity. setLayoutParams records the resolved
 * height, and setButton later reads that height to size its square buttons, so layout params
 * should be set before any button is added. The ViewManager passed at construction supplies the
 * toolbar size, the margin and the back action.
 */
package com.dorleno.android.component.ui;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorleno.android.R;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.params.ToolbarParams;
import com.dorleno.android.component.ui.text.AppText;

public class AppToolbar extends Toolbar {

    /**
     * Kept as a ViewManager rather than a plain Context because toolbar_size, margin and
     * onBackPressed are read from it.
     */
    private ViewManager context;

    //toolbar height
    private int height;

    //ids
    private static final int OTHER = 654887;
    /**
     * Fixed ids given to the buttons; setButton without an id uses OTHER, so several such buttons
     * share one id.
     */
    private static final int BACK = 654888;
    private static final int MENU = 654889;

    public AppToolbar(ViewManager context) {
        super(context);
        init(context);
    }

    public AppToolbar(ViewManager context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppToolbar(ViewManager context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(ViewManager context) {
        this.context = context;
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);
        setBackgroundResource(R.color.colorPrimary);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(8);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Negative heights are the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants, so both
        // become context.toolbar_size, and the resolved value is written back into params before
        // they are applied.
        height = params.height;
        if (height < 0)
            height = context.toolbar_size;
        params.height = height;
        super.setLayoutParams(params);
    }

    /**
     * The back button calls the activity's onBackPressed and is given a fixed label through
     * setWord.
     */
    public final AppButton setBackButton(int gravity) {
        return setButton(BACK, R.drawable.ic_arrow_forward_dark, gravity,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.onBackPressed();
                    }
                }).setWord("بازگشت");
    }

    public final AppText setText(String text, int gravity) {
        return setText(text, gravity, true);
    }

    public final AppText setText(String text, int gravity, boolean space) {
        AppText title = new AppText(context);
        title.setTextColor(Color.WHITE);
        // Side margins apply only when gravity is exactly LEFT or RIGHT and space is true;
        // Gravity.CENTER, or LEFT combined with a vertical flag, gets null margins.
        title.setLayoutParams(ToolbarParams.get(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ((gravity == Gravity.LEFT || gravity == Gravity.RIGHT) && space) ? new int[]{context.margin, 0, context.margin, 0} : null, gravity));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setText(text);
        addView(title);
        return title;
    }

    public final AppButton setButton(int icon, int gravity, View.OnClickListener listener) {
        return setButton(OTHER, icon, gravity, listener);
    }

    public AppButton setButton(int id, int icon, int gravity, View.OnClickListener listener) {
        // The button side is the smaller of the recorded height and toolbar_size: a height of 200
        // with toolbar_size 56 gives 56x56 buttons. Before setLayoutParams has run, height is 0
        // and the buttons are 0x0.
        int size = height > context.toolbar_size ? context.toolbar_size : height;
        AppButton button = new AppButton(context);
        button.setId(id);
        button.setBackgroundResource(icon);
        // BOTTOM is OR'd into the caller's gravity so a button smaller than a tall toolbar sits on
        // its bottom edge.
        button.setLayoutParams(ToolbarParams.get(size, size, gravity | Gravity.BOTTOM));
        button.setOnClickListener(listener);
        addView(button);
        return button;
    }
}
