/*
 * Draws the launch screen in code on an accent background: a centered logo, a pulsing white
 * spinner below it, a bottom image block, and a navigation-bar fade when the activity is full
 * screen. The constructor only sets the background; the children appear once setViews() is called.
 */
package com.dorleno.android.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.dorleno.android.R;
import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.RelativeParams;

public class LaunchView extends BaseView<LaunchActivity> {

    private static final int LOGO = 5334184;

    public LaunchView(LaunchActivity context) {
        super(context);
        setBackgroundResource(R.color.colorAccent);
    }

    public void setViews() {
        // Later children draw over earlier ones, so the bottom block sits beneath the logo and the
        // spinner.
        addView(bottom());
        addView(logo());
        addView(spinner());
        if (context.isFullScreen()){
            addView(fadeOnNavigation());
        }
    }

    private View spinner() {
        SpinKitView spinner = new SpinKitView(context);
        spinner.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, medium, 0, 0}, new long[]{RelativeLayout.BELOW, LOGO, RelativeLayout.CENTER_HORIZONTAL}));
        Sprite circleLoading = new MultiplePulse();
        spinner.setIndeterminateDrawable(circleLoading);
        spinner.setColor(Color.WHITE);
        return spinner;
    }

    private View logo() {
        int max = toPx(200);
        int version = (int) (dimen[0] * 2f / 3f);
        if (version > max) version = max;
        View logo = new View(context);
        logo.setId(LOGO);
        // The logo is a fixed context.toPx(130) square centered in the parent.
        logo.setLayoutParams(RelativeParams.get(context.toPx(130), context.toPx(130), new long[]{RelativeLayout.CENTER_IN_PARENT}));
        logo.setBackgroundResource(R.drawable.ic_dorleno_en_white);
        return logo;
    }

    private View bottom() {
        int bottomWidth = (int) dimen[0];
        // The height keeps a 1173:482 width-to-height ratio taken from dimen[0]. For a width of
        // 1080 px it is 1080*482/1173 = 443.79, truncated to 443.
        int bottomHeight = (int) (bottomWidth * 482f / 1173f);
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(RelativeParams.get(bottomWidth, bottomHeight, new long[]{RelativeLayout.ALIGN_PARENT_BOTTOM}));
        View bottom = new View(context);
        bottom.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bottom.setBackgroundResource(R.mipmap.splash_bottom);
        // Both the bottom image and the box start INVISIBLE, so the container reserves its space
        // without drawing anything.
        bottom.setVisibility(View.INVISIBLE);
        int size = toPx(120);
        // The box height follows a 457:152 ratio of size, and its top margin is half that height.
        // For a size of 360 px the height is 119 and the margin is 59.
        int with = (int) (size * 152f / 457f);
        ImageView box = new ImageView(context);
        box.setLayoutParams(FrameParams.get(size, with, new int[]{0, (int) (with * 1f / 2f), 0, 0}, Gravity.CENTER_HORIZONTAL));
        box.setImageResource(R.drawable.ic_dorleno_en_white);
        box.setVisibility(View.INVISIBLE);
        if (isMaterial) box.setElevation(5f);
        container.addView(bottom);
        container.addView(box);
        return container;
    }
}
