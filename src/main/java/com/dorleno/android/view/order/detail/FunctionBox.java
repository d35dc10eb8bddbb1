/*
 * Lays out a horizontal row of three equal-width text actions and shows, labels and wires each one
 * according to the order's status. The constructor creates slots 0, 1 and 2, and stores each in
 * functionMap under its own view id. fetch hides all three and then reveals a subset. Slot 0
 * cancels the order and appears only for ACCEPTED. Slot 1 opens the tracking page, and slot 2
 * changes the payment type unless the fare is prepaid.
 */
package com.dorleno.android.view.order.detail;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.view.OrderView;

import java.util.HashMap;

public class FunctionBox extends LinearLayout {

    private OrderActivity context;
    /**
     * Slot number to text view, so fetch can reach each action by index; the same number is also
     * the view id.
     */
    private HashMap<Integer,AppText> functionMap = new HashMap<Integer, AppText>();

    public FunctionBox(OrderActivity context) {
        super(context);
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);

        addView(function(0));
        addView(function(1));
        addView(function(2));
    }

    private View function(int id){
        AppText text = new AppText(context);
        text.setTextColor(context.getResources().getColor(R.color.link_button));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(2);
        text.setId(id);
        // Zero width with weight 1 gives each of the three slots a third of the row.
        text.setLayoutParams(LinearParams.get(
                0 ,
                ViewGroup.LayoutParams.MATCH_PARENT ,
                1f
        ));
        text.setBackgroundResource(context.getBackground());

        functionMap.put(id,text);

        return text;
    }

    /**
     * Hiding every slot first means actions from a previous status never linger; a null status
     * returns with all three hidden.
     */
    public void fetch(OrderItem item) {
        for (AppText appText : functionMap.values())
            appText.setVisibility(View.GONE);

        if(item.getStatus() == null)
            return;

        // PENDING and DELIVERED leave every slot hidden.
        switch (item.getStatus()){
            case "PENDING":
            case "DELIVERED":
                break;

            case "ACCEPTED":
                functionMap.get(0).setVisibility(View.VISIBLE);
                functionMap.get(0).setText("انصراف");
                // Listeners are replaced on each fetch, so the click action always matches the
                // most recent item.
                functionMap.get(0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.cancelOrder();
                    }
                });
                if(item.getStatus().equals("ACCEPTED")){
                    functionMap.get(1).setVisibility(View.VISIBLE);
                    functionMap.get(1).setText("رهگیری");
                    functionMap.get(1).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.orderView.setPage(OrderView.Page.TRACKING);
                        }
                    });
                }
                // A fare payment type equal to "prepaid", ignoring case, skips the payment-change
                // slot; a null type keeps it.
                if(item.getDeliveryFarePaymentType() != null && item.getDeliveryFarePaymentType().equalsIgnoreCase("prepaid"))
                    break;
                functionMap.get(2).setVisibility(View.VISIBLE);
                functionMap.get(2).setText("تغییر نوع\nپرداخت");
                functionMap.get(2).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.changePayment();
                    }
                });
                break;

            // Any other status shows tracking, and shows payment change unless prepaid. PICKED_UP,
            // CANCELLED and ARRIVED_AT_DROP_OFF then hide payment change again. For example,
            // PICKED_UP with a cash fare ends with only slot 1 visible.
            default:
                functionMap.get(1).setVisibility(View.VISIBLE);
                functionMap.get(1).setText("رهگیری");
                functionMap.get(1).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.orderView.setPage(OrderView.Page.TRACKING);
                    }
                });
                if(item.getDeliveryFarePaymentType() != null && item.getDeliveryFarePaymentType().equalsIgnoreCase("prepaid"))
                    break;
                functionMap.get(2).setVisibility(View.VISIBLE);
                functionMap.get(2).setText("تغییر نوع\nپرداخت");
                functionMap.get(2).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.changePayment();
                    }
                });
                if(
                        item.getStatus().equals("PICKED_UP") ||
                                item.getStatus().equals("DELIVERED") ||
                                item.getStatus().equals("CANCELLED") ||
                                item.getStatus().equals("ARRIVED_AT_DROP_OFF")
                ){
                    functionMap.get(2).setVisibility(View.GONE);
                }
                break;
        }
    }
}
