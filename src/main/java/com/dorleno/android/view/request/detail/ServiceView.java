/*
 * Renders one service cell: an icon, a bold title, a small description and an optional counter,
 * with a transparent full-size overlay on top that takes the taps. fetch() applies a Service to
 * the cell. It sets the overlay and transparency by active state, the counter and the selected
 * colours, and binds the click to CallBack.onSelect. setFlag() and setCounter() are public so the
 * owning list can re-render selection and counts without rebuilding the cell.
 */
package com.dorleno.android.view.request.detail;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Service;

public class ServiceView extends BaseView<MainActivity> {

    private AppText title, description, counter;

    private ImageView imageView;

    private View clickable;

    private final CallBack callBack;

    private boolean hideCounter;

    private int imageSize;

    /**
     * View ids. The title is placed relative to the avatar's id and the description relative to
     * the title's id.
     */
    private static final int AVATAR = 558747;

    private static final int TEXT = 5545481;

    private static final int COUNTER = 5545;

    private static final int CLICKABLE = 5187474;

    public interface CallBack {

        void onSelect(Service service);

    }

    public ServiceView(MainActivity activity, Service service, int width, int imageSize, boolean hideCounter, CallBack callBack) {

        super(activity);

        this.callBack = callBack;

        this.hideCounter = hideCounter;

        this.imageSize = imageSize;

        // The width is fixed by the list, and the height fills the strip.
        setLayoutParams(LinearParams.get(width, -1));

        addView(avatar());

        addView(title());

        addView(description());

        addView(counter());

        // Added last so it is drawn above the other children and receives the touches. On material
        // devices it also gets elevation 3 and a ripple.
        addView(clickable());

        fetch(service);

    }

    private View clickable() {

        this.clickable = new View(this.context);

        this.clickable.setId(CLICKABLE);

        this.clickable.setLayoutParams(RelativeParams.get(-1, -1));

        if (this.context.isMaterial) {

            this.clickable.setElevation(3);

            this.clickable.setBackground(context.getWideRipple());

        } else
            this.clickable.setBackgroundResource(this.context.getBackground());

        return this.clickable;
    }

    private View counter() {

        int s = this.imageSize;

        int n = context.toPx(22);

        this.counter = new AppText(this.context);

        this.counter.setId(COUNTER);

        this.counter.setMaxLines(1);

        this.counter.setLayoutParams(RelativeParams.get(n, n, new int[]{0, small, 0, 0}, new long[]{10, 9}));

        this.counter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        this.counter.setTextColor(context.color(R.color.main_lite_pressed));

        this.counter.setGravity(Gravity.CENTER);

        return this.counter;
    }

    private View title() {

        this.title = new AppText(this.context);

        this.title.setId(TEXT);

        this.title.setMaxLines(1);

        this.title.setEllipsize(TextUtils.TruncateAt.END);

        this.title.setLayoutParams(RelativeParams.get(-1, -2, new long[]{3, AVATAR}));

        this.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        this.title.setGravity(Gravity.CENTER);

        this.title.setTypeface(this.title.getTypeface(), Typeface.BOLD);

        return this.title;
    }

    private View description() {

        this.description = new AppText(this.context);

        this.description.setMaxLines(1);

        this.description.setEllipsize(TextUtils.TruncateAt.END);

        this.description.setLayoutParams(RelativeParams.get(-1, -2, new long[]{3, TEXT}));

        this.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);

        this.description.setGravity(Gravity.CENTER);

        this.description.setTypeface(this.description.getTypeface(), Typeface.NORMAL);

        return this.description;
    }

    private View avatar() {

        int v = (int) ((1.0f * this.imageSize) / 8.0f);

        this.imageView = new ImageView(this.context);

        this.imageView.setId(AVATAR);

        this.imageView.setPadding(v, v, v, 0);

        // Padding is an eighth of the image size on the left, top and right, with none at the
        // bottom. An image size of 100 gives 12.
        this.imageView.setLayoutParams(RelativeParams.get(this.imageSize, this.imageSize, new long[]{14, 10}));

        return this.imageView;
    }

    public void fetch(final Service service) {

        // An inactive service removes the tap overlay and shows at 30% opacity. The listener below
        // checks again, because the service object can change after binding.
        if (service.getActive()) {

            this.clickable.setVisibility(VISIBLE);

            setAlpha(1.0f);

        } else {

            this.clickable.setVisibility(GONE);

            setAlpha(0.3f);

        }

        setCounter(service);

        setFlag(service);

        this.clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!service.getActive())
                    return;

                // Passes the Service bound here. After refreshCounter() that is the newer object
                // from OrderInstance.
                callBack.onSelect(service);

            }
        });

    }

    /**
     * The icon resource is chosen by OrderInstance from the service. A selected cell uses the
     * primary colour and a black-stroked counter, and any other cell uses grey and a white-stroked
     * counter. Null is ignored.
     */
    public void setFlag(Service service) {

        if (service == null)
            return;

        this.imageView.setImageResource(OrderInstance.getInstance().getResource(service));

        String t = service.getTitle(), d = service.getDescription();

        if (service.isSelected()) {

            this.title.setTextColor(this.context.color(R.color.colorPrimary));

            this.description.setTextColor(this.context.color(R.color.colorPrimary));

            this.counter.setBackgroundResource(R.drawable.circle_black_stroke);

            this.counter.setTextColor(this.context.color(R.color.main_lite_pressed));

        } else {

            this.title.setTextColor(this.context.color(R.color.disable_gray));

            this.description.setTextColor(this.context.color(R.color.disable_gray));

            this.counter.setBackgroundResource(R.drawable.circle_white_stroke);

            this.counter.setTextColor(this.context.color(R.color.text_color_light_gray));

        }

        this.title.setText(t);

        this.description.setText(d);

    }

    /**
     * hideCounter hides the counter whatever the value. Otherwise -1 means no count, and the
     * counter is hidden and emptied, so a count of 3 shows "3".
     */
    public void setCounter(Service service) {

        if (hideCounter)
            this.counter.setVisibility(GONE);

        else if (service.getCounter() != -1) {

            this.counter.setVisibility(VISIBLE);

            this.counter.setText("" + service.getCounter());

        } else {

            this.counter.setVisibility(GONE);

            this.counter.setText("");

        }

    }

}
