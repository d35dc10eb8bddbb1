/*
 * Draws the tracking overlay that sits over an OrderView map, and places pins and the camera from
 * the activity's current order. The overlay has a tinted top strip, a toolbar, and an address card
 * that straddles the strip's lower edge. fetch is the entry point for each order update. It stores
 * the first allotment, moves the camera on the first call only, redraws pins through setPin, and
 * shows the address card only for statuses other than CANCELLED, PENDING and DELIVERED. setPin
 * writes the status text and starts an ETA request through setETA. The callbacks of that request
 * only toggle the spinner and fade the text.
 */
package com.dorleno.android.view.order;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Allotment;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.util.GeoETA;
import com.dorleno.android.view.OrderView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class OrderTracking extends BaseView<OrderActivity> {

    private static final int BLUR = 654781;
    private static final int HEADER = 654783;
    private Allotment allotment;
    private OrderView orderView;

    /**
     * init makes setCamera run once. bugged records that the sized camera update failed, so later
     * calls use the simpler form.
     */
    private boolean init;
    private int address_height;
    private AppText text;
    private SpinKitView spinKitView;
    private int statusBarSize;
    private boolean bugged;
    private CardView addressCard;

    public OrderTracking(OrderActivity context, OrderView view) {
        super(context);

        orderView = view;
        // The card is 50dp tall and half of it overlaps the header. For example, at 150 px the
        // card gets a -75 px top margin, and the toolbar gets a 75 px bottom margin to match.
        address_height = toPx(50);
        statusBarSize = 0;

        if (context.isFullScreen())
            statusBarSize = context.getStatusBarSize();

        addView(blur());
        addView(header());
        addView(address());
    }

    private View address() {

        addressCard = new CardView(context);

        if (isMaterial)
            addressCard.setElevation(3);

        addressCard.setCardElevation(3);
        addressCard.setRadius(toPx(5));
        addressCard.setCardBackgroundColor(Color.WHITE);
        addressCard.setLayoutParams(RelativeParams.get(MATCH_PARENT, address_height, new int[]{margin, (int) ((float) address_height * -1F / 2F), margin, small}, new long[]{RelativeLayout.BELOW, HEADER}));

        RelativeLayout top = new RelativeLayout(context);
        top.setLayoutParams(FrameParams.get(MATCH_PARENT, MATCH_PARENT));
        top.addView(title());
        top.addView(progress());

        addressCard.addView(top);
        // Hidden until fetch sees a status outside CANCELLED, PENDING and DELIVERED.
        addressCard.setVisibility(View.INVISIBLE);
        return addressCard;
    }

    private View progress() {

        spinKitView = new SpinKitView(context);
        spinKitView.setLayoutParams(RelativeParams.get(WRAP_CONTENT, WRAP_CONTENT, new long[]{RelativeLayout.CENTER_IN_PARENT}));
        spinKitView.setIndeterminateDrawable(new ThreeBounce());
        spinKitView.setColor(color(R.color.lite_x));
        spinKitView.setVisibility(GONE);
        return spinKitView;
    }

    private View title() {
        text = new AppText(context);
        text.setLayoutParams(RelativeParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{medium, 0, medium, 0}, new long[]{RelativeLayout.CENTER_VERTICAL}));
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        text.setMaxLines(2);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private View blur() {

        View blur = new View(context);
        blur.setId(BLUR);
        blur.setBackgroundResource(R.color.blur);
        // The strip is as tall as status bar + toolbar + half the card, which matches the header's
        // height. So the card's upper half lies over the tint and its lower half lies below it.
        blur.setLayoutParams(RelativeParams.get(MATCH_PARENT, (int) (toolbar_size + statusBarSize + (float) address_height * 1 / 2)));
        return blur;
    }

    private View header() {

        FrameLayout header = new FrameLayout(context);
        header.setId(HEADER);

        if (isMaterial)
            header.setElevation(1);

        header.setLayoutParams(RelativeParams.get(MATCH_PARENT, WRAP_CONTENT, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        header.addView(toolbar());

        return header;
    }

    private View toolbar() {

        AppToolbar toolbar = new AppToolbar(context);
        toolbar.setLayoutParams(FrameParams.get(MATCH_PARENT, toolbar_size, new int[]{0, statusBarSize, 0, (int) ((float) address_height * 1 / 2)}));
        toolbar.setBackgroundResource(R.color.transparent);

        toolbar.setBackButton(Gravity.LEFT)
                .setRotation(180);

        toolbar.setText("رهگیری سفارش", Gravity.CENTER)
                .setTextColor(Color.DKGRAY);

        return toolbar;
    }

    public void setPin() {

        // Each of these is needed to draw pins, and if any is missing the map is left as it was.
        if (orderView == null || context.order == null || orderView.map == null || context.order.getTerminals() == null)
            return;

        /* set pin */
        orderView.map.clear();

        // Pins are rebuilt from scratch on each call. A terminal with sequence number 1 or lower
        // gets the source marker, and all others get the destination marker.
        for (PointDetail detail : context.order.getTerminals()) {

            if (detail == null)
                continue;

            LatLng latLng = new LatLng(detail.getLatitude(), detail.getLongitude());

            if (detail.getSequenceNumber() <= 1)
                MapTool.setPin(orderView.map, latLng, R.drawable.map_marker_source_pin, 75);
            else
                MapTool.setPin(orderView.map, latLng, R.drawable.map_marker_destination_pin, 75);

        }

        // The allotment pin is drawn only for an active order. A latitude or longitude of exactly
        // 0 counts as no location.
        if ((allotment != null) && (!context.order.getStatus().equals("CANCELLED")) && (!context.order.getStatus().equals("DELIVERED"))) {

            if (allotment.getLocation() != null && allotment.getLocation().getLatitude() != 0 && allotment.getLocation().getLongitude() != 0) {

                LatLng latLng = new LatLng(allotment.getLocation().getLatitude(), allotment.getLocation().getLongitude());
                MapTool.setPin(orderView.map, latLng, OrderInstance.getInstance().getMapPin(context.order.getDeliveryCategory()), 30);

                // The status text is set before the ETA request starts, whose callbacks then fade
                // the text out and back in.
                text.setText(context.order.makeStatus());

                setETA(latLng);
            }
        }
    }

    private void setCamera() {

        try {

            if (orderView.map != null && context.order != null) {

                // The bounds are fitted into an area of 4/5 of dimen[0] by 2/3 of dimen[1]. For
                // example, {1080, 1920} gives 864 by 1280.
                int min = (int) ((float) dimen[0] * 4 / 5);
                int max = (int) ((float) dimen[1] * 2 / 3);

                /* set camera */
                LatLngBounds.Builder builder = LatLngBounds.builder();

                // The camera includes the same terminals and the same active-allotment location
                // that setPin marks.
                if (context.order.getTerminals() != null)
                    for (PointDetail detail : context.order.getTerminals())
                        builder.include(new LatLng(detail.getLatitude(), detail.getLongitude()));

                if ((allotment != null) && (!context.order.getStatus().equals("CANCELLED")) && (!context.order.getStatus().equals("DELIVERED"))) {

                    if (allotment.getLocation() != null && allotment.getLocation().getLatitude() != 0 && allotment.getLocation().getLongitude() != 0)
                        builder.include(new LatLng(allotment.getLocation().getLatitude(), allotment.getLocation().getLongitude()));

                }

                // The sized form does not depend on the map having been laid out. After one
                // failure, the bounds-only form is used with zero padding.
                CameraUpdate update = bugged ? CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
                        : CameraUpdateFactory.newLatLngBounds(builder.build(), min, max, 0);

                orderView.map.moveCamera(update);
            }

        } catch (Throwable th) {
            th.printStackTrace();
            // Only one retry happens, because bugged is already true by then. If builder.build()
            // throws because no point was included, the second attempt fails the same way and only
            // prints.
            if (!bugged) {
                bugged = true;
                setCamera();
            }
        }
    }

    /* watcher */
    public void fetch(OrderItem item) {

        if (item == null)
            return;

        // Only the first allotment is used. An update with none keeps the allotment from the
        // earlier call.
        if ((item.getAllotments() != null) && (item.getAllotments().length > 0))
            allotment = item.getAllotments()[0];

        // The camera is framed once. Later updates move pins but leave the camera where it is.
        if (!init) {
            init = true;
            setCamera();
        }

        setPin();

        switch (item.getStatus()) {

            case "CANCELLED":
            case "PENDING":
            case "DELIVERED":
                addressCard.setVisibility(View.INVISIBLE);
                break;

            default:
                addressCard.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setETA(LatLng destination) {

        // Any pending ETA request is cancelled first, so a stale result cannot toggle the spinner
        // after a newer request starts.
        GeoETA.getInstance().cancel();

        if (destination == null || context.order == null || context.order.getStatus() == null || context.order.getTerminals() == null)
            return;

        // The start terminal is picked this way: with no current terminal and status ACCEPTED, the
        // first terminal. If the current terminal is number 1 and already PICKED_UP, the second
        // terminal, when there are at least two.
        PointDetail detail = context.order.getCurrentTerminal();

        if (detail == null && context.order.getStatus() != null && context.order.getStatus().equals("ACCEPTED") && context.order.getTerminals() != null && context.order.getTerminals().length > 0) {
            detail = context.order.getTerminals()[0];
        } else if (detail != null && detail.getSequenceNumber() == 1 && detail.getStatus().equals("PICKED_UP")) {
            if (context.order.getTerminals() != null && context.order.getTerminals().length >= 2)
                detail = context.order.getTerminals()[1];
        }

        if (detail == null)
            return;

        // The distance is asked from this terminal to the destination passed in, which setPin
        // gives as the allotment's location.
        LatLng start = new LatLng(detail.getLatitude(), detail.getLongitude());

        GeoETA.getInstance().getDistance(context, new LatLng[]{start, destination}, new ResultInterface() {

            @Override
            public void onBefore() {
                // The text fades out while the spinner shows; onResult, onError and onConnection fade it back in.
                text.animate().alpha(0).setDuration(100);
                spinKitView.setVisibility(VISIBLE);
            }

            @Override
            public void onResult(String code) {

                // If the order or its status is gone when the result arrives, this returns before
                // touching the spinner or the text.
                if (context.order == null || context.order.getStatus() == null)
                    return;

                spinKitView.setVisibility(GONE);
                text.animate().alpha(1).setDuration(100);
            }

            @Override
            public void onError(String message) {
                spinKitView.setVisibility(GONE);
                text.animate().alpha(1).setDuration(100);
            }

            @Override
            public void onConnection() {
                spinKitView.setVisibility(GONE);
                text.animate().alpha(1).setDuration(100);
            }

            @Override
            public void onRetry() {
                // A retry shows the spinner again but leaves the text's alpha alone.
                spinKitView.setVisibility(VISIBLE);
            }

        });
    }

    private SpannableString getSpan(String eta, PointDetail detail) {

        String dest = " تا " + detail.getAddress();
        String text = eta + dest;

        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(14, true), 0, text.indexOf(" تا ") + 4, 0);

        return span;
    }

}
