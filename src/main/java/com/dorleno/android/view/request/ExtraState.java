/*
 * Builds the order-details screen: a toolbar, a card listing services from the RequestView, and a
 * card with three labelled switches, a price row and a confirm button. Each switch and the
 * touch-blocking overlay in front of it are kept in maps keyed by their type constant.
 * checkPayment reads the point count, the fare and the account balance to lock or force those
 * switches. fillRequest copies the switch states into an Order or Price, fetch and fetchPayments
 * write the fare into the price text, and recastWith restores the return switch from an existing
 * order.
 */
package com.dorleno.android.view.request;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Order;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.model.Price;
import com.dorleno.android.view.main.RequestView;
import com.dorleno.android.view.request.detail.ServiceListView;

import java.lang.reflect.Field;
import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class ExtraState extends BaseView<MainActivity> {

    /**
     * PAYTYPE, RETURN and PAYSTATE key both maps and choose each row's icon, title and labels.
     * SERVICES is the id of the services card, which the other card anchors below.
     */
    public static final int PAYTYPE = 657674, RETURN = 657675, PAYSTATE = 657673, SERVICES = 2478;
    /**
     * serviceTitleHeight is set here, but switchHeight and priceHeight only in the constructor,
     * before any view that uses them is built.
     */
    private int priceHeight, switchHeight, serviceTitleHeight = toPx(30);
    /**
     * switchButton fills switchMap and switchFrame fills frameMap, one entry per switch type.
     * setEnabled, checkPayment, fillRequest and recastWith read them back.
     */
    private HashMap<Integer, LabeledSwitch> switchMap = new HashMap<>();
    private HashMap<Integer, View> frameMap = new HashMap<>();
    /**
     * Every icon gets the same ICON id. RelativeLayout resolves anchors among siblings, so each
     * row's title or label lines up against that row's own icon.
     */
    private static final int HEADER = 2482478, TV = 784365, OTHER = 2278, PRICE = 453454, ICON = 35255444;
    private RequestView requestView;
    private AppText priceTv;
    private ServiceListView scrollView;
    /**
     * Becomes true the first time the pay-type switch reports a toggle. After that, checkPayment
     * stops switching credit on by itself.
     */
    private boolean payTypeInitiated;

    /**
     * @param context MainActivity
     **/
    public ExtraState(MainActivity context, RequestView requestView) {
        super(context);

        // Must be set before card() runs, because the services card reads requestView.serviceSize
        // for its height.
        this.requestView = requestView;

        switchHeight = toPx(48);
        priceHeight = toPx(50);

        setBackgroundResource(R.color.lite);

        addView(header());
        addView(card(SERVICES));
        addView(card(OTHER));

        // Runs last because it reads switchMap, which card(OTHER) has just filled.
        checkPayment();
    }

    private View header() {

        AppToolbar toolbar = new AppToolbar(context);
        toolbar.setId(HEADER);
        // The -1 and -2 widths and heights used throughout equal Android's MATCH_PARENT and
        // WRAP_CONTENT.
        toolbar.setLayoutParams(RelativeParams.get(-1, toolbar_size, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setBackButton(Gravity.LEFT).setRotation(180);
        toolbar.setText("جزئیات سفارش", Gravity.CENTER).setTextColor(Color.DKGRAY);

        return toolbar;

    }

    private View card(int id) {

        int p = toPx(15);
        CardView cardView = new CardView(context);
        cardView.setId(id);

        // The OTHER card fills the space below the SERVICES card. The services card is exactly the
        // list height plus the title strip, for example 300 + 90 = 390 px when the title is 30dp
        // at 3x density.
        if (id == OTHER) cardView.setLayoutParams(RelativeParams.get(-1, -1, new int[]{p, 0, p, p + toolbar_size}, new long[]{RelativeLayout.BELOW, SERVICES}));
        else
            cardView.setLayoutParams(RelativeParams.get(-1, requestView.serviceSize + serviceTitleHeight, new int[]{p, 0, p, p}, new long[]{RelativeLayout.BELOW, HEADER}));

        cardView.setCardElevation(1);
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setRadius(toPx(5));

        // CardView stacks children like a FrameLayout. Bottom margins keep them apart: the button
        // is at the bottom, the price row sits functionHeight above it, and the scroll area ends
        // functionHeight + priceHeight from the bottom.
        if (id == OTHER) {
            cardView.addView(scrollView());
            cardView.addView(priceTv());
            cardView.addView(function());
        } else {
            cardView.addView(serviceTitle());
            cardView.addView(services());
        }

        return cardView;

    }

    private View serviceTitle() {

        AppText textView = new AppText(context);
        textView.setTextColor(Color.LTGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setMaxLines(1);
        textView.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT, serviceTitleHeight));
        textView.setGravity(Gravity.CENTER);

        textView.setText("انتخاب نوع سفارش");
        return textView;

    }

    private View scrollView() {

        ScrollView scrollView = new ScrollView(context);
        // The bottom margin reserves room for the price row and the button, so the last switch is
        // never hidden behind them.
        scrollView.setLayoutParams(FrameParams.get(-1, -2, new int[]{0, 0, 0, functionHeight + priceHeight}));
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);

        linear.addView(switchField(PAYTYPE));
        linear.addView(line());
        linear.addView(switchField(RETURN));
        linear.addView(line());
        linear.addView(switchField(PAYSTATE));

        linear.setPadding(medium, 0, 0, 0);

        scrollView.addView(linear);

        return scrollView;

    }

    private View priceTv() {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(FrameParams.get(-1, priceHeight, new int[]{0, 0, 0, functionHeight}, Gravity.BOTTOM));

        relativeLayout.addView(icon(PRICE));
        // priceTv(true) also stores its text view in the priceTv field. It stays empty until fetch
        // or fetchPayments writes the fare into it.
        relativeLayout.addView(priceTv(true));
        relativeLayout.addView(priceTv(false));

        return relativeLayout;

    }

    private View priceTv(boolean value) {

        AppText appText = new AppText(context);
        appText.setMaxLines(1);

        if (value) {

            appText.setLayoutParams(RelativeParams.get(-2, -2, new int[]{medium, 0, 0, 0}, new long[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL}));
            appText.setTextColor(Color.DKGRAY);
            appText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            priceTv = appText;

        } else {

            // The leading 0 is RelativeLayout.LEFT_OF, whose value is 0, paired with ICON, so the
            // label sits left of the price icon.
            appText.setLayoutParams(RelativeParams.get(-2, -2, new long[]{0, ICON, RelativeLayout.CENTER_VERTICAL}));
            appText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            appText.setTextColor(context.getResources().getColor(R.color.text_color));
            appText.setText("مبلغ قابل پرداخت");

        }

        return appText;

    }

    private View function() {

        Button function = baseFunction();
        function.setLayoutParams(FrameParams.get(-1, functionHeight, Gravity.BOTTOM));

        function.setText("تایید");

        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only navigates back. The switch states leave this view only
                // through fillRequest.
                context.onBackPressed();
            }
        });

        return function;

    }

    private View line() {

        View linearLayout = new View(context);
        linearLayout.setLayoutParams(LinearParams.get(-1, 1));
        linearLayout.setBackgroundResource(R.color.lite);
        return linearLayout;

    }

    private View switchField(final int type) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(LinearParams.get(-1, switchHeight));

        relativeLayout.addView(icon(type));
        relativeLayout.addView(title(type));
        relativeLayout.addView(switchCompat(type));

        return relativeLayout;

    }

    private View icon(int type) {

        ImageView imageView = new ImageView(context);
        imageView.setId(ICON);
        // The icon is a square margin × margin view pinned to the right edge; title and label are
        // laid out to its left.
        imageView.setLayoutParams(RelativeParams.get(margin, margin, new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}));

        switch (type) {
            case PAYTYPE:
                imageView.setImageResource(R.mipmap.payment_type);
                break;
            case RETURN:
                imageView.setImageResource(R.mipmap.payment_type);
                break;
            case PAYSTATE:
                imageView.setImageResource(R.mipmap.payment_state);
                break;
            case PRICE:
                imageView.setImageResource(R.mipmap.payment_price);
                break;
        }

        return imageView;

    }

    private View services() {

        // The list is kept in the scrollView field. The top margin equal to serviceTitleHeight
        // places it under the title strip inside the card.
        scrollView = new ServiceListView(context, requestView, requestView.serviceSize, true, false);
        scrollView.setLayoutParams(FrameParams.get(-1, requestView.serviceSize, new int[]{0, serviceTitleHeight, 0, 0}));
        return scrollView;

    }

    private View title(int type) {

        AppText textView = new AppText(context);
        textView.setId(TV);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setSingleLine();
        textView.setLayoutParams(RelativeParams.get(-2, -1, new long[]{0, ICON}));
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        switch (type) {
            case PAYTYPE:
                textView.setText("نوع پرداخت");
                break;
            case RETURN:
                textView.setText("برگشت به مبداء");
                break;
            case PAYSTATE:
                textView.setText("طرف پرداخت");
                break;
        }

        return textView;

    }

    private View switchCompat(final int type) {

        FrameLayout frameLayout = new FrameLayout(context);
        // A 90dp-wide slot on the left holds the switch with its overlay on top. The overlay is
        // added second so it is drawn above the switch.
        frameLayout.setLayoutParams(RelativeParams.get(toPx(90), -1, new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT}));

        View labeledSwitch = switchButton(type);

        frameLayout.addView(labeledSwitch);
        frameLayout.addView(switchFrame(type));

        return frameLayout;

    }

    // Overlay that blocks touches on the switch while it is disabled
    private View switchFrame(int type) {
        View response = new View(context);
        // Elevation raises the overlay above the switch on platforms where isMaterial holds.
        if (isMaterial) response.setElevation(5);
        response.setLayoutParams(FrameParams.get(-1, -1));
        // A clickable view consumes touches, so when setEnabled makes it visible, taps never reach
        // the switch underneath.
        response.setClickable(true);
        response.setVisibility(View.GONE);
        frameMap.put(type, response);
        return response;
    }

    private View switchButton(final int type) {

        LabeledSwitch labeledSwitch = new LabeledSwitch(context);
        labeledSwitch.setLayoutParams(FrameParams.get(-1, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        labeledSwitch.setTypeface(context.getTypeface());
        labeledSwitch.setColorDisabled(color(R.color.secondary_5));
        labeledSwitch.setColorOn(color(R.color.secondary_3));
        labeledSwitch.setColorOff(Color.WHITE);

        switch (type) {
            case PAYTYPE:
                labeledSwitch.setLabelOn("اعتباری");
                labeledSwitch.setLabelOff("نقدی");
                break;
            case RETURN:
                labeledSwitch.setLabelOff("ندارد");
                labeledSwitch.setLabelOn("دارد");
                break;
            case PAYSTATE:
                labeledSwitch.setLabelOff("مبداء");
                labeledSwitch.setLabelOn("مقصد");
                break;
        }

        // LabeledSwitch exposes no setters for these, so they are set via reflection
        try {
            Field field = labeledSwitch.getClass().getDeclaredField("textSize");
            field.setAccessible(true);
            field.setInt(labeledSwitch, toPx(13));
            field.setAccessible(false);
            field = labeledSwitch.getClass().getDeclaredField("colorBorder");
            field.setAccessible(true);
            field.setInt(labeledSwitch, color(R.color.secondary_3));
            field.setAccessible(false);
        } catch (Throwable e) {
            // If either field is missing or inaccessible, the switch keeps the library defaults
            // and only a stack trace is printed.
            e.printStackTrace();
        }

        switchMap.put(type, labeledSwitch);

        labeledSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                switch (type) {

                    case PAYSTATE:
                        // Changing who pays can lock or unlock the pay-type switch, so the payment
                        // rules are re-evaluated.
                        checkPayment();
                        break;
                    case PAYTYPE:
                        // Records that the pay-type switch has fired its listener, so checkPayment
                        // no longer forces it on.
                        payTypeInitiated = true;
                        break;
                    case RETURN:
                        PaymentState paymentState = requestView.paymentState;
                        break;
                }

            }
        });

        return labeledSwitch;

    }

    /**
     * Greys a switch to half opacity and shows its overlay to block input, or reverses both. It
     * does nothing if either map lacks the type.
     */
    private void setEnabled(boolean b, int type) {
        LabeledSwitch lS = switchMap.get(type);
        View v = frameMap.get(type);

        if (v != null && lS != null) {
            if (b) {
                lS.setAlpha(1);
                v.setVisibility(View.GONE);
            } else {
                lS.setAlpha(.5f);
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    public String get(int id) {

        return "";

    }

    /**
     * The pay-type switch maps on to "prepaid" and off to "cod" for the order and for every
     * pick-up and drop-off point. With PAYSTATE on, the collection sequence is pointMap.size(),
     * for example 2 with two points; off gives 1. checkPayment keeps PAYSTATE off above two
     * points, so it can be on only with two or fewer.
     */
    public void fillRequest(Order order) {

        LabeledSwitch returnSwitch = switchMap.get(ExtraState.RETURN);
        LabeledSwitch paymentSwitch = switchMap.get(ExtraState.PAYTYPE);
        LabeledSwitch paystateSwitch = switchMap.get(ExtraState.PAYSTATE);

        order.getData().getOrderDetails().setReturn(returnSwitch.isOn());
        order.getData().getOrderDetails().setDeliveryFarePaymentType(paymentSwitch.isOn() ? "prepaid" : "cod");
        order.getData().getOrderDetails().setSequenceNumberDeliveryCollection(paystateSwitch.isOn() ? requestView.pointMap.size() : 1);

        PointDetail[] arrivals = order.getData().getDropOffDetails();

        for (PointDetail arrival : arrivals) {
            arrival.setPaymentType(paymentSwitch.isOn() ? "prepaid" : "cod");
        }

        PointDetail[] departures = order.getData().getPickUpDetails();

        for (PointDetail departure : departures) {
            departure.setPaymentType(paymentSwitch.isOn() ? "prepaid" : "cod");
        }

    }

    /**
     * Same mapping for a price query, without the PAYSTATE setting. The per-point loop is skipped
     * when there are no terminals.
     */
    public void fillRequest(Price price) {
        LabeledSwitch returnSwitch = switchMap.get(ExtraState.RETURN);
        LabeledSwitch paymentSwitch = switchMap.get(ExtraState.PAYTYPE);

        price.setReturn(returnSwitch.isOn());

        if (price.getTerminals() != null) {
            PointDetail[] terminals = price.getTerminals();
            for (PointDetail pointDetail : terminals) {
                pointDetail.setPaymentType(paymentSwitch.isOn() ? "prepaid" : "cod");
            }
        }
    }

    /**
     * Only refreshes the fare text and leaves the switch states alone. It does nothing until both
     * the price view and the price exist.
     */
    public void fetch() {

        if (priceTv != null) {
            if (requestView != null && requestView.price != null)
                priceTv.setText(requestView.getSpan(requestView.price.getFinalCustomerFare()));
        }

    }

    public void fetchPayments() {

        if (priceTv == null || requestView.price == null) return;

        priceTv.setText(requestView.getSpan(requestView.price.getFinalCustomerFare()));
        // A new fare can change whether the balance covers it, so the pay-type lock is recomputed.
        checkPayment();

    }

    private void checkPayment() {
        int type = PAYSTATE;

        LabeledSwitch paystate = switchMap.get(type);
        LabeledSwitch payment = switchMap.get(PAYTYPE);

        // Unlocks PAYSTATE first, so a lock from an earlier call does not linger once the point
        // count drops to two or fewer.
        setEnabled(true, PAYSTATE);

        // With more than two points, PAYSTATE is forced off and locked, then the balance check
        // below still runs. With two or fewer points and PAYSTATE on, pay type is forced off and
        // locked and the method returns early.
        if (requestView.pointMap.size() > 2) {
            paystate.setOn(false);
            setEnabled(false, PAYSTATE);
        } else if (paystate.isOn()) {
            payment.setOn(false);
            setEnabled(false, PAYTYPE);
            return;
        }

        // Credit payment is only allowed when the balance covers the fare
        if (requestView.price != null) {
            // For example, a fare of 20000 with a balance of 30000 unlocks pay type and turns it
            // on unless the user has toggled it. A fare of 50000 forces it off and locks it. With
            // no price yet, it is unlocked and left as it is.
            if (requestView.price.getFinalCustomerFare() <= context.auth.getCurrentBalance()) {
                if (!payTypeInitiated) payment.setOn(true);
                setEnabled(true, PAYTYPE);
            } else {
                payment.setOn(false);
                setEnabled(false, PAYTYPE);
            }
        } else setEnabled(true, PAYTYPE);

    }

    public void recastWith(OrderItem order) {

        // Acts only once all three switches exist and an order is given. Only the return switch is
        // restored; pay type and pay state are left unchanged.
        if (switchMap != null)
            if (switchMap.size() == 3 && order != null) {

                LabeledSwitch r = switchMap.get(RETURN);
                if (r != null) r.setOn(order.isReturn());

            }

    }

}
