/*
 * Builds the payment step of a request as one vertical column: the request's points sorted by key,
 * a price line, a voucher panel that opens and closes, and four buttons that open the voucher
 * panel, add a point, go to the extra options step and confirm the order. Its state is shared with
 * requestView, whose pointMap, price, extraState, currentPoint and editing it reads and writes.
 * fetch() runs fetchDetails() and then fetchPrice(). fetchPrice() sends the points, service and
 * voucher to the server, and a result is stored in requestView.price and shown by fetchPayments().
 * Deleting a point or applying a voucher prices the request again.
 */
package com.dorleno.android.view.request;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.adaptor.PointAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Order;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.Point;
import com.dorleno.android.model.PointDetail;
import com.dorleno.android.model.Price;
import com.dorleno.android.view.main.RequestView;
import com.dorleno.android.view.request.detail.VoucherView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Payment step of a request: the points, the price of the chosen service for them (asked again
 * whenever they, the service or the voucher change), the voucher, the options, and the order
 * button.
 */
public class PaymentState extends BaseView<MainActivity> implements PointAdaptor.CallBack, VoucherView.CallBack {
    /**
     * The request flow that owns this step; the points, the price and the extras step live there.
     */
    private final RequestView requestView;
    /**
     * The list backing the adapter; fetchDetails refills it in place, so the adapter keeps the
     * same list object.
     */
    private final ArrayList<Point> points = new ArrayList<>();
    private final PointAdaptor adaptor;
    private final TextView priceTv;
    private final VoucherView voucherView;
    /**
     * Voucher code sent with the next price request; onExecute sets it and a rejection clears it.
     */
    private String voucherCode;

    public PaymentState(MainActivity context, RequestView requestView) {
        super(context);
        this.requestView = requestView;
        setBackgroundResource(R.color.lite);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // The bottom margin leaves the footer bar's band, as the other states do.
        addView(box, RelativeParams.get(-1, -1, new int[]{0, 0, 0, toolbar_size}));

        adaptor = new PointAdaptor(context, points, this);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adaptor);
        // Height 0 with weight 1 gives the list whatever height the price line, voucher row and
        // buttons leave.
        box.addView(recycler, new LinearLayout.LayoutParams(-1, 0, 1f));

        priceTv = new TextView(context);
        priceTv.setGravity(Gravity.CENTER);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        priceTv.setPadding(0, medium, 0, medium);
        box.addView(priceTv);

        voucherView = new VoucherView(context, this, toolbar_size);
        box.addView(voucherView, new LinearLayout.LayoutParams(-1, toolbar_size));
        box.addView(button("کد تخفیف", new OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherView.toggle();
            }
        }));
        box.addView(button("افزودن مقصد", new OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentState.this.requestView.nextPoint(true);
            }
        }));
        box.addView(button("گزینه ها", new OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentState.this.requestView.setStep(RequestView.Step.EXTRA);
            }
        }));
        box.addView(button("ثبت سفارش", new OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentState.this.requestView.confirmPurchase();
            }
        }));
    }

    /**
     * Common setup for the four action buttons: a button from baseFunction(), full width and
     * toolbar_size high.
     */
    private View button(String text, OnClickListener listener) {
        Button button = baseFunction();
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(-1, toolbar_size));
        return button;
    }

    public void fetch(HashMap<Integer, Point> pointMap, boolean fromDetail, boolean isReturn, int sOrD) {
        fetchDetails();
        fetchPrice();
    }

    public void fetchDetails() {
        points.clear();
        // The TreeMap copy orders points by their integer key, so the list shows key 1, then 2,
        // then 3, whatever pointMap's own order is.
        points.addAll(new TreeMap<>(requestView.pointMap).values());
        adaptor.notifyDataSetChanged();
    }

    public void fetchPayments() {
        // With no price yet the line is empty; otherwise it shows the final customer fare as
        // formatted by requestView.getSpan.
        priceTv.setText(requestView.price == null ? "" : requestView.getSpan(requestView.price.getFinalCustomerFare()));
        // The extras step, once it exists, shows the same price.
        if (requestView.extraState != null) requestView.extraState.fetchPayments();
    }

    /**
     * The price for the current points and service, with the voucher when one is given.
     */
    public void fetchPrice() {
        // A price needs at least two points and a chosen service; otherwise no request is made and
        // the shown price stays as it was.
        if (requestView.pointMap.size() < 2 || OrderInstance.getInstance().getCurrentService() == null) return;
        final Price request = new Price();
        request.setCustomerId(context.auth.getCustomerId());
        request.setDeliveryCategory(OrderInstance.getInstance().getCurrentService().getApiValue());
        request.setVoucherCode(voucherCode);
        ArrayList<PointDetail> terminals = new ArrayList<>();
        // Terminals go out in key order; key 1 is the pickup and every other key a drop, so keys
        // 1, 2, 3 give pickup, drop, drop.
        for (Map.Entry<Integer, Point> e : new TreeMap<>(requestView.pointMap).entrySet()) {
            PointDetail detail = new PointDetail();
            detail.setSequenceNumber(e.getKey());
            detail.setLatitude(e.getValue().getGeoLocation().getLat());
            detail.setLongitude(e.getValue().getGeoLocation().getLng());
            detail.setType(e.getKey() == 1 ? "pickup" : "drop");
            terminals.add(detail);
        }
        request.setTerminals(terminals.toArray(new PointDetail[0]));
        // The extras step, when present, adds its options to the same price request.
        if (requestView.extraState != null) requestView.extraState.fillRequest(request);
        context.oracle().getPrice(new ResultInterface() {
            @Override
            public void onBefore() {
                priceTv.setText("...");
            }

            @Override
            public void onResult(String result) {
                Price price = new Gson().fromJson(result, Price.class);
                // The code is read from the request, not from the field, so it matches the reply
                // even if voucherCode changed while the request was pending.
                String code = request.getVoucherCode();
                if (code != null) {
                    voucherView.compile(price, code);
                    // A reply with no voucher code means the code was not applied, so later
                    // requests go without it.
                    if (price.getVoucherCode() == null) voucherCode = null;
                }
                requestView.price = price;
                fetchPayments();
            }

            @Override
            public void onError(String error) {
                priceTv.setText(error);
            }

            @Override
            public void onConnection() {
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                // Builds a new request from the current points, service and voucher rather than
                // resending the old one.
                fetchPrice();
            }
        }, request);
    }

    public void fillRequest(Order order) {
        if (requestView.extraState != null) requestView.extraState.fillRequest(order);
    }

    public void recastWith(OrderItem item) {
        // With the price dropped, fetchPayments shows an empty line until a new price arrives.
        requestView.price = null;
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open voucher panel and reports it handled; otherwise it is left to
        // the caller.
        if (voucherView.isOpen()) {
            voucherView.toggle();
            return true;
        }
        return false;
    }

    @Override
    public void onEdit(Point point) {
        // Finds the key of this exact Point object by reference; if none matches, currentPoint
        // keeps its old value.
        for (Map.Entry<Integer, Point> e : requestView.pointMap.entrySet())
            if (e.getValue() == point) requestView.currentPoint = e.getKey();
        requestView.editing = true;
        requestView.setStep(RequestView.Step.PIN);
    }

    @Override
    public void onDelete(Point point) {
        // Two points are kept at least; deleting with two or fewer is ignored.
        if (requestView.pointMap.size() <= 2) return;
        TreeMap<Integer, Point> rest = new TreeMap<>(requestView.pointMap);
        rest.values().remove(point);
        requestView.pointMap.clear();
        int key = 1;
        // Keys are renumbered from 1 in order with no gaps: removing key 2 from {1,2,3,4} gives
        // {1,2,3}, with old 3 and 4 now at 2 and 3.
        for (Point p : rest.values()) requestView.pointMap.put(key++, p);
        // The last point becomes the current one.
        requestView.currentPoint = requestView.pointMap.size();
        fetchDetails();
        fetchPrice();
    }

    @Override
    public void onExecute(String code) {
        voucherCode = code;
        // Prices again with this code; onResult then passes the reply and the code to
        // voucherView.compile.
        fetchPrice();
    }

    @Override
    public void onApproved() {
    }

    @Override
    public void onError() {
        // The voucher was rejected, so later price requests go without it.
        voucherCode = null;
    }
}
