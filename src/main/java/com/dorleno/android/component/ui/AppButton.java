/*
 * Square icon button sized from its layout params. On Android 5.0 and later it nests an inner
 * RelativeLayout that holds the icon, gives that layout a ripple from the ViewManager, and routes
 * id, tag and clicks to it. On older versions the icon sits directly in the button. The icon image
 * is set through setBackgroundResource, and setWord can lay a counter-rotated label on top.
 */
package com.dorleno.android.component.ui;

import android.os.Build;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.ui.text.AppText;

public class AppButton extends RelativeLayout {
    private ViewManager context;

    private RelativeLayout middle;
    private ImageView center;
    private AppText word;
    /**
     * Set once in init from the SDK level; the layout, id, tag and click overrides all branch on
     * it.
     */
    private boolean isMaterial;

    public AppButton(ViewManager context) {
        super(context);
        init(context);
    }

    public AppButton(ViewManager context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppButton(ViewManager context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(ViewManager context) {
        this.context = context;

        isMaterial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (isMaterial) {
            addView(mid());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int color = getResources().getColor(R.color.lite_x);
                middle.setBackground(context.getWideRipple(color));
            }

        } else {
            addView(view());
            // The overridden setBackgroundResource below puts the ViewManager's resource into the
            // icon, not behind the button.
            setBackgroundResource(context.getBackground());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParam) {
        // A negative height, such as MATCH_PARENT or WRAP_CONTENT, becomes the ViewManager's
        // toolbar_size. A width of zero or less copies the height, so the button is square.
        int size = layoutParam.height;
        if (size < 0)
            layoutParam.height = size = context.toolbar_size;
        if (layoutParam.width <= 0)
            layoutParam.width = size;

        if (isMaterial) {
            // The inner layout is 6.5/8 of the side: a 56 px button gets 45.5, cast to a 45 px
            // ripple area.
            int width = (int) (size * 6.5f / 8);
            middle.getLayoutParams().width = width;
            middle.getLayoutParams().height = width;
        }

        super.setLayoutParams(layoutParam);
    }

    @Override
    public void setBackgroundResource(int resId) {
        center.setImageResource(resId);
    }

    private View view() {
        center = new ImageView(context);
        center.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ));

        // isMaterial is already set whenever this runs. The icon is drawn at 0.4375 of the button
        // on older versions and at half of the inner layout otherwise.
        if (!isMaterial) {
            center.setScaleX(0.4375f);
            center.setScaleY(0.4375f);
        } else {
            center.setScaleX(0.5f);
            center.setScaleY(0.5f);
        }
        return center;
    }

    private View mid() {
        middle = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        middle.setLayoutParams(layoutParams);
        middle.addView(view());
        return middle;
    }

    @Override
    public void setId(@IdRes int id) {
        // On Android 5.0 and later the click listener sits on the inner layout, so the View passed
        // to it is that layout. Copying the id and tag lets the listener see the button's values.
        if (isMaterial && middle != null) {
            middle.setId(id);
        }
        super.setId(id);
    }

    @Override
    public void setTag(Object tag) {
        if (isMaterial && middle != null) {
            middle.setTag(tag);
        }
        super.setTag(tag);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (isMaterial) {
            middle.setOnClickListener(listener);
        } else {
            super.setOnClickListener(listener);
        }
    }

    /** Lays a word over the icon (a placeholder); it takes no touch and stays upright. */
    public AppButton setWord(String text) {
        word = new AppText(context).word(text);
        word.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        word.setRotation(-getRotation());
        addView(word);
        return this;
    }

    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
        if (word != null) word.setRotation(-rotation);
    }

    /**
     * Multiplies the current icon scale, so calls compound: 0.5 times 1.2 gives 0.6, and another
     * 1.2 gives 0.72.
     */
    public void setScale(float scale) {
        center.setScaleX(center.getScaleX() * scale);
        center.setScaleY(center.getScaleY() * scale);
    }
}
