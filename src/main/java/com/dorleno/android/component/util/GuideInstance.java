/*
 * Shows coach-mark overlays, one at a time, that spotlight a measured view on a ViewManager screen
 * and place a caption above or below it. The public runOnView measures the target and queues a
 * Data record for each screen, and only the head of the queue has an overlay attached. Tapping the
 * overlay or its highlight calls dismiss, which animates the head out, removes it after ANIM
 * milliseconds, then shows the next queued entry. Queues live in one map held by the singleton,
 * and a type marked as shown in preferences is skipped.
 */
package com.dorleno.android.component.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorleno.android.R;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.params.CoordinatorParams;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.ui.AppGuide;
import com.dorleno.android.component.ui.text.AppText;

import java.util.ArrayList;
import java.util.HashMap;

public class GuideInstance {

    /**
     * Milliseconds for every show and hide animation, and also the delay before a dismissed
     * overlay is removed, so removal waits for the exit animation.
     */
    private static final long ANIM = 500;

    private final static GuideInstance instance = new GuideInstance();
    /**
     * Per-screen queues keyed by the ViewManager's simple class name; the head of each list is the
     * guide on screen, the rest wait.
     */
    private HashMap<String, ArrayList<Data>> dataBase = new HashMap<>();
    /**
     * The overlay most recently attached.
     */
    private ViewGroup template;

    private final static int FRAME = 22424322;

    private GuideInstance() {};

    public static GuideInstance getInstance() {
        return instance;
    }

    /**
     * Returns false without queuing when width or height is zero, as before layout, so the caller
     * can retry. Bounds are packed as {width, height, x, y} in window coordinates.
     */
    public boolean runOnView(View view, ViewManager system, GuideType type) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];

        if (w != 0 && h != 0) {
            runOnView(new Data(type, view, new int[]{w, h, x, y}), system, false);
            return true;
        }
        return false;
    }

    /**
     * With ignoreQueue false, a request arriving while another guide is queued is only appended
     * and waits; dismiss passes true to display the new head. Nothing happens without a system
     * container or when the type is marked shown.
     */
    private void runOnView(Data data, ViewManager system, boolean ignoreQueue) {
        if (system.system != null && !hasShown(data.type, system)) {
            if (!ignoreQueue && getList(system).size() != 0) {
                addData(data, system);
                return;
            }

            // When dismiss re-runs an entry already listed, addData finds its type and adds no
            // duplicate.
            addData(data, system);
            template = guideLine(system, data.view, data);
            data.overlay = template;
            system.system.addView(template);
        }
    }

    /**
     * A type appears at most once per queue; the first request's view and bounds win.
     */
    private void addData(Data data, ViewManager system) {
        for (Data item : getList(system))
            if (item.type == data.type)
                return;

        getList(system).add(data);
    }

    private ViewGroup guideLine(ViewManager system, View view, Data data) {
        // Children go backdrop, highlight, caption, so later ones draw on top.
        FrameLayout template = new FrameLayout(system);
        template.setLayoutParams(CoordinatorParams.get(-1, -1));
        if (system.isMaterial)
            template.setElevation(150F);
        template.addView(circle(true, system, data));
        template.addView(circle(false, system, data));
        template.addView(detail(system, data));
        template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(system);
            }
        });

        return template;
    }

    private View detail(final ViewManager system, Data data) {
        // Caption goes below the view when the view's top is in the upper half of the screen
        // height, else above. Example: height 1920, y 300, h 100, medium 16 gives 960 > 300,
        // offset 416, top margin 432.
        float topOffset = system.dimen[1] / 2F > data.bounds[3]
                ? data.bounds[3] + data.bounds[1] + system.medium
                : data.bounds[3] - data.bounds[1] - system.medium;

        LinearLayout template = new LinearLayout(system) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                YoYo.with(Techniques.FadeInUp).duration(ANIM).playOn(this);
            }
        };
        if (system.isMaterial)
            template.setElevation(5F);
        template.setOrientation(LinearLayout.HORIZONTAL);
        template.setLayoutParams(FrameParams.get(-1, -2, new int[]{system.medium, (int) topOffset + system.medium, system.medium, 0}, 1));
        template.addView(text(system, data));
        template.addView(icon(system));

        return template;
    }

    private View icon(final ViewManager system) {
        // A square of toolbar size at half scale with no background or content set, so it only
        // takes space beside the text.
        View template = new View(system);
        template.setLayoutParams(LinearParams.get(system.toolbar_size, system.toolbar_size, Gravity.CENTER_VERTICAL));
        template.setScaleY(.5f);
        template.setScaleX(.5f);

        return template;
    }

    private View text(final ViewManager system, final Data data) {
        AppText template = new AppText(system);
        template.setMaxLines(10);
        template.setTextColor(Color.WHITE);
        template.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        template.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        template.setLayoutParams(LinearParams.get(-2, -2, 1, Gravity.CENTER_VERTICAL));
        // The span shrinks everything from the newline on to 12dp while the title stays at 16dp;
        // the join always inserts a newline, so indexOf never returns -1 here.
        String text = data.type.getTitle() + "\n" + data.type.getDescription();
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(12, true), text.indexOf("\n"), text.length(), 0);
        template.setText(span);

        return template;
    }

    /**
     * Returns true whenever the queue is non-empty, even mid-exit, and false when empty. Clearing
     * data.overlay first makes repeated taps during the exit animation do nothing.
     */
    public boolean dismiss(final ViewManager system) {
        if (getList(system).size() > 0) {
            final Data data = getList(system).get(0);
            final ViewGroup overlay = data.overlay;
            if (overlay != null) {
                data.overlay = null;
                for (int i = 0; i < overlay.getChildCount(); i++)
                    animateView(overlay.getChildAt(i), false);
                // new Handler() binds to the calling thread's looper, so dismiss must run on a
                // thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        system.system.removeView(overlay);
                        // The head leaves only after its view is gone, so runOnView calls
                        // meanwhile still see a non-empty queue and wait.
                        getList(system).remove(0);
                        if (getList(system).size() > 0) {
                            Data data = getList(system).get(0);
                            runOnView(data, system, true);
                        }
                    }
                }, ANIM);
            }

            return true;
        }

        return false;
    }

    /**
     * Two instances of the same screen class share one list, since the key is the simple class
     * name.
     */
    private ArrayList<Data> getList(ViewManager system) {
        ArrayList<Data> list;
        if (dataBase.containsKey(system.getClass().getSimpleName()))
            list = dataBase.get(system.getClass().getSimpleName());
        else {
            list = new ArrayList<>();
            dataBase.put(system.getClass().getSimpleName(), list);
        }
        return list;
    }

    private View circle(boolean empty, ViewManager system, final Data data) {
        float w = data.bounds[0];
        float h = data.bounds[1];
        int x = data.bounds[2];
        int y = data.bounds[3];

        // The backdrop is a square dimen[0] on each side, then scaled 2x; the highlight is 1.5
        // times the view's size.
        float width = empty ? system.dimen[0] : w * 1.5f;
        float height = empty ? system.dimen[0] : h * 1.5f;

        AppGuide template = new AppGuide(system, w, h, width, height, empty) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                animateView(this, true);
            }
        };

        if (system.isMaterial)
            if (empty)
                template.setElevation(2F);
            else
                template.setElevation(4F);

        // Margins centre the shape on the view. Example: x 200, w 100 gives width 150 and left
        // margin 200 - 75 + 50 = 175, centre 250.
        template.setLayoutParams(FrameParams.get(
                (int) width, (int) height,
                new int[]{(int) (x - width / 2 + w/2), (int) (y - height / 2 + h/2), 0, 0}));
        template.setBackground(create(empty, system, template.isRect()));

        if (empty) {
            template.setScaleX(2f);
            template.setScaleY(2f);
        } else {
            template.setId(FRAME);
            // Forwards the tap to the real view, then closes the guide.
            template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.view.performClick();
                    dismiss(system);
                }
            });
        }

        return template;
    }

    private void animateView(View template, boolean isShow) {
        // false lets each animation keep its own interpolator; showing scales 0 to 1 with
        // overshoot, hiding fades and scales 1 to 0, about the centre.
        AnimationSet set = new AnimationSet(false);
        int from = isShow ? 0 : 1;
        int to = isShow ? 1 : 0;
        if (!isShow) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(ANIM);
            alpha.setRepeatCount(0);
            set.addAnimation(alpha);
        }
        ScaleAnimation scale = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scale.setDuration(ANIM);
        if (isShow)
            scale.setInterpolator(new OvershootInterpolator());
        else
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setRepeatCount(0);
        set.addAnimation(scale);
        template.startAnimation(set);
    }

    private Drawable create(boolean empty, ViewManager system, boolean isRect) {
        ShapeDrawable template = new ShapeDrawable();
        if (isRect && !empty)
            template.setShape(new RectShape());
        else
            template.setShape(new OvalShape());
        if (empty)
            template.getPaint().setColor(system.color(R.color.colorPrimary));
        else
            template.getPaint().setColor(Color.WHITE);
        return template;
    }

    private boolean hasShown(GuideType type, Context system) {
        // Key is e.g. GuideType_TOUR_SEARCH; default false means a guide shows until that flag is
        // stored.
        return ViewManager.db(system).getBoolean(GuideType.class.getSimpleName() + "_" + type.name(), false);
    }

    /**
     * Overlay is null before display and again once dismissal starts.
     */
    private class Data {
        GuideType type;
        View view;
        int[] bounds;
        ViewGroup overlay;

        private Data(GuideType type, View view, int[] bounds) {
            this.type = type;
            this.view = view;
            this.bounds = bounds;
        }
    }

    /**
     * The setters change the shared constant, so new text applies wherever that type is used.
     */
    public enum GuideType {
        COMMENT_PLACE("Title", "Description")
        , TOUR_SEARCH("Title", "Description")
        , TOUR_GUIDE("Title", "Description")
        , ADD_IMAGE("Title", "Description")
        ;

        private String title;
        private String description;

        GuideType(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
