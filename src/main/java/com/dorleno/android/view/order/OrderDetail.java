/*
 * Builds the order-detail screen: a toolbar, and a card holding a date/number strip, a scrolling
 * list of detail boxes and labelled fields, a bottom function bar and a spinner. Construction
 * creates every view up front and keeps handles to the boxes. It also keeps the value text views
 * in hashMap, keyed by the int constants. Until fetch runs, the list stays invisible and the
 * spinner shows. fetch hides the spinner and shows the list, passes the OrderItem to each box,
 * then fills each mapped text view from the item. Any exception during fetch is caught and
 * printed, so the fields after the failing step stay as they were.
 */
package com.dorleno.android.view.order;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.model.Date;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.view.order.detail.DriverBox;
import com.dorleno.android.view.order.detail.FunctionBox;
import com.dorleno.android.view.order.detail.PointBox;
import com.dorleno.android.view.order.detail.RateBox;

import java.util.HashMap;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class OrderDetail extends BaseView<OrderActivity> {

    /**
     * HEADER is the toolbar's view id, which the card's BELOW rule points at. The other constants
     * serve as view ids or as keys into hashMap.
     */
    private static final int HEADER = 2353646;
    private static final int TV = 5445445;
    /**
     * Every field row gives its icon the same ICON id, and its label points at it with LEFT_OF.
     * RelativeLayout resolves ids among its own children, and each row is a separate
     * RelativeLayout, so each label finds the icon in its own row.
     */
    private static final int ICON = 5349800;
    private static final int DATE = 5481445;
    private static final int NUMBER = 548145;
    private static final int RETURN_TYPE = 54814450;
    private static final int PAYMENT_STATE = 54814990;
    private static final int PAYMENT_TYPE = 23536460;
    private static final int SERVICE_TYPE = 5481450;
    private static final int PRICE = 8482440;
    /**
     * The array order is the on-screen row order. Each entry gets one field row followed by a
     * divider line.
     */
    private final static int[] LIST = new int[]{PAYMENT_TYPE, SERVICE_TYPE, PAYMENT_STATE, RETURN_TYPE, PRICE};
    private LinearLayout list;
    private ProgressBar loadingBar;
    private DriverBox driverBox;
    private PointBox pointBox;
    private FunctionBox functionBox;
    private RateBox rateBox;
    private NestedScrollView scrollView;
    /**
     * Filled during construction by title(type, false) and topText, and read by key in fetch. A
     * key that was never stored gives null, and the NullPointerException from setText is absorbed
     * by fetch's catch.
     */
    private HashMap<Integer, AppText> hashMap = new HashMap<>();
    /**
     * These initializers run after BaseView's constructor returns and before the constructor body
     * below, so toPx can already use whatever the superclass set up.
     */
    private int driverHeight = toPx(110);
    private int fieldSize = toPx(50);

    /**
     * Children are added in drawing order. The optional navigation fade is added last, so it draws
     * over the card.
     */
    public OrderDetail(OrderActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        addView(header());
        addView(card());
        if (context.isFullScreen()) {
            addView(fadeOnNavigation());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The order is requested again on every attach. The screen stays in its loading state
        // until fetch is called with the result.
        context.getOrder();
    }

    /**
     * Yields the navigation-bar height only in full-screen mode, else 0. card() adds it to its
     * bottom margin so the card ends above the bar.
     */
    private int getNavigationSize() {
        if (context.isFullScreen()) {
            return context.getNavigationBarSize();
        }
        return 0;
    }

    private View header() {

        AppToolbar header = new AppToolbar(context);
        header.setId(HEADER);
        header.setLayoutParams(RelativeParams.get(MATCH_PARENT, toolbar_size, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        header.setBackgroundResource(R.color.transparent);

        header.setBackButton(Gravity.LEFT)
                .setRotation(180);

        header.setText("جزئیات سفارش", Gravity.CENTER)
                .setTextColor(Color.DKGRAY);

        return header;
    }

    private View card() {

        // m is the card's side and bottom margin. For example, with m = 45 px and a 126 px
        // navigation bar in full screen, the bottom margin becomes 171 px.
        int m = toPx(15);

        CardView view = new CardView(context);
        view.setLayoutParams(RelativeParams.get(MATCH_PARENT, MATCH_PARENT, new int[]{m, 0, m, m + getNavigationSize()}, new long[]{RelativeLayout.BELOW, HEADER}));
        view.setCardElevation(1);
        view.setCardBackgroundColor(Color.WHITE);
        view.setRadius(toPx(5));

        LinearLayout inner = new LinearLayout(context);
        // The bottom margin of toolbar_size keeps the scrolling content clear of the function box.
        // That box is pinned to the card's bottom with the same height.
        inner.setLayoutParams(FrameParams.get(MATCH_PARENT, MATCH_PARENT, new int[]{0, 0, 0, toolbar_size}));
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.addView(top());
        inner.addView(list());

        // CardView stacks its children like a FrameLayout, so the function bar sits over the
        // content's bottom and the centered spinner draws topmost.
        view.addView(inner);
        view.addView(functions());
        view.addView(progress());

        return view;
    }

    private View progress() {
        loadingBar = new ProgressBar(context);
        loadingBar.setLayoutParams(FrameParams.get(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        return loadingBar;
    }

    private View list() {
        scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT));

        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(driver());
        list.addView(points());
        list.addView(line());

        // The rows are built now but kept hidden until fetch has data for them.
        list.setVisibility(INVISIBLE);

        for (int entry : LIST) {
            list.addView(field(entry));
            list.addView(line());
        }

        // rateBox() is handed the scrollView field, so it must run after scrollView is assigned at
        // the start of this method.
        list.addView(rateBox());

        scrollView.addView(list);

        return scrollView;
    }

    /**
     * Each row is fieldSize tall. The icon is pinned right, the caption sits left of the icon, and
     * the value is pinned left.
     */
    private View field(int type) {

        RelativeLayout view = new RelativeLayout(context);
        view.setLayoutParams(LinearParams.get(MATCH_PARENT, fieldSize));
        view.setBackgroundResource(background());

        view.addView(icon(type));
        view.addView(title(type, true));
        view.addView(title(type, false));

        return view;
    }

    /**
     * label = true makes the fixed caption. label = false makes the value view, which is
     * registered in hashMap under type for fetch to fill.
     */
    private View title(int type, boolean label) {

        AppText tv = new AppText(context);
        tv.setId(TV);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setMaxLines(2);

        if (label)
            tv.setLayoutParams(RelativeParams.get(WRAP_CONTENT, WRAP_CONTENT, new long[]{RelativeLayout.LEFT_OF, ICON, RelativeLayout.CENTER_VERTICAL}));
        else
            tv.setLayoutParams(RelativeParams.get(WRAP_CONTENT, WRAP_CONTENT, new int[]{medium, 0, 0, 0}, new long[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL}));

        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        if (type == 0 && !label)
            tv.setTextColor(color(R.color.secondary_3));
        else if (label)
            tv.setTextColor(Color.DKGRAY);
        else
            tv.setTextColor(context.getResources().getColor(R.color.text_color));

        // Captions exist only for the five LIST types. Any other type leaves the caption empty,
        // and value views skip the switch and go into hashMap.
        if (label)
            switch (type) {
                case PAYMENT_TYPE:
                    tv.setText("نوع پرداخت");
                    break;

                case PRICE:
                    tv.setText("مبلغ سفارش");
                    break;

                case PAYMENT_STATE:
                    tv.setText("طرف پرداخت");
                    break;

                case RETURN_TYPE:
                    tv.setText("برگشت به مبداء");
                    break;

                case SERVICE_TYPE:
                    tv.setText("نوع سفارش");
                    break;
            }
        else
            hashMap.put(type, tv);
        return tv;
    }

    private View icon(int type) {

        ImageView icon = new ImageView(context);
        icon.setId(ICON);
        // The icon is a margin-by-margin square with medium spacing on both sides. A type without
        // a case keeps an empty ImageView.
        icon.setLayoutParams(RelativeParams.get(margin, margin, new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}));

        switch (type) {
            case PAYMENT_TYPE:
                icon.setImageResource(R.mipmap.payment_type);
                break;

            case PRICE:
                icon.setImageResource(R.mipmap.payment_price);
                break;

            case PAYMENT_STATE:
                icon.setImageResource(R.mipmap.payment_state);
                break;

            case RETURN_TYPE:
                icon.setImageResource(R.mipmap.payment_return);
                break;

            case SERVICE_TYPE:
                icon.setImageResource(R.mipmap.payment_service);
                break;
        }

        return icon;
    }

    private View line() {
        View line = new View(context);
        // this.line is a thickness value from BaseView, not the method of the same name.
        line.setLayoutParams(LinearParams.get(MATCH_PARENT, this.line));
        line.setBackgroundResource(R.color.lite);
        return line;
    }

    private View points() {
        pointBox = new PointBox(context);
        pointBox.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT));
        return pointBox;
    }

    private View driver() {
        driverBox = new DriverBox(context);
        driverBox.setLayoutParams(LinearParams.get(MATCH_PARENT, driverHeight));
        return driverBox;
    }

    private View functions() {
        functionBox = new FunctionBox(context);
        functionBox.setLayoutParams(FrameParams.get(MATCH_PARENT, toolbar_size, Gravity.BOTTOM));
        return functionBox;
    }

    private View rateBox() {
        rateBox = new RateBox(context, scrollView);
        rateBox.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT));
        return rateBox;
    }

    /* Date & Order Number */

    private View top() {

        RelativeLayout top = new RelativeLayout(context);

        // Elevation is set only when isMaterial holds. Otherwise the strip stays flat.
        if (isMaterial)
            top.setElevation(3);

        top.setLayoutParams(LinearParams.get(MATCH_PARENT, toPx(40)));
        top.setBackgroundResource(R.color.colorPrimary);

        top.addView(topText(RelativeLayout.ALIGN_PARENT_LEFT));
        top.addView(topText(RelativeLayout.ALIGN_PARENT_RIGHT));
        top.setPadding(medium, 0, medium, 0);
        return top;
    }

    private View topText(int align) {
        AppText tv = new AppText(context);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setLayoutParams(RelativeParams.get(WRAP_CONTENT, WRAP_CONTENT, new long[]{RelativeLayout.CENTER_VERTICAL, align}));

        // The alignment decides the key. The left text is stored as DATE and the right one as
        // NUMBER, so top() must create both for fetch to fill them.
        if (align == RelativeLayout.ALIGN_PARENT_LEFT)
            hashMap.put(DATE, tv);
        else
            hashMap.put(NUMBER, tv);

        return tv;
    }

    /* load data */
    public void fetch(OrderItem item) {

        try {

            // The loading spinner is swapped for the list before any box is filled. So a failure
            // later in this method still leaves the list visible.
            loadingBar.setVisibility(GONE);
            list.setVisibility(VISIBLE);

            driverBox.fetch(item);

            pointBox.fetch(item);

            rateBox.fetch(item);

            functionBox.fetch(item);

            // The list is scrolled to the top right away. The posted run below repeats this on the
            // UI thread after the new text has had a chance to re-measure the rows.
            scrollView.scrollTo(0, 0);

            /* date */
            hashMap.get(DATE).setText(Date.compile(item.getCreatedAt(), false));

            /* order code */
            hashMap.get(NUMBER).setText("کد سفر" + item.getId());

            /* return type */
            hashMap.get(RETURN_TYPE).setText(item.isReturn() ? "دارد" : "ندارد");

            /* payment type */
            hashMap.get(PAYMENT_TYPE).setText(item.getDeliveryFarePaymentTypeText());

            /* payment state */
            hashMap.get(PAYMENT_STATE).setText(item.getSequenceNumberDeliveryCollectionText());

            /* service type */
            hashMap.get(SERVICE_TYPE).setText(OrderInstance.getInstance().getService(item.getDeliveryCategory()).getTitle());

            /* price */
            hashMap.get(PRICE).setText(context.format(item.getCustomerDeliveryFare()) + " ریال");

            context.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });

        } catch (Throwable th) {
            th.printStackTrace();
        }

    }
}
