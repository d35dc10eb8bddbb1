/*
 * Shows the user's orders in a pull-to-refresh list and turns row actions into screens.
 * refreshAndReset requests the orders for the signed-in customer, replaces the whole list with the
 * parsed reply and redraws the adaptor. Errors and lost connections stop the spinner and show the
 * activity's dialogs, whose retry calls refreshAndReset again. Row taps open OrderActivity at the
 * detail or tracking page, and recast is passed to the main view.
 */
package com.dorleno.android.view.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.adaptor.HistoryAdaptor;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.User;
import com.dorleno.android.view.OrderView;
import com.dorleno.android.view.custom.AppSwipeRefresh;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Orders tab: the user's orders, newest first, pulled again on refresh.
 */
public class HistoryView extends BaseView<MainActivity> implements HistoryAdaptor.CallBack {
    /**
     * Owned here and handed to the adaptor, which reads it directly, so each change must be
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<OrderItem> list = new ArrayList<>();
    private final HistoryAdaptor adaptor;
    private final AppSwipeRefresh refreshLayout;

    public HistoryView(MainActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        adaptor = new HistoryAdaptor(context, list, this, true);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adaptor);
        refreshLayout = new AppSwipeRefresh(context);
        refreshLayout.addView(recycler);
        refreshLayout.setOnRefreshListener(this::refreshAndReset);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void refreshAndReset() {
        // Sets the main view's initList flag on each refresh, before the request starts.
        context.mainView.initList = true;
        User request = new User();
        // The request is a User that carries only the customer id.
        request.setCustomerId(context.auth.getCustomerId());
        context.oracle().getOrders(new ResultInterface() {
            @Override
            public void onBefore() {
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onResult(String result) {
                refreshLayout.setRefreshing(false);
                // Gson returns null for an empty body, and the list is then left empty.
                OrderItem[] orders = new Gson().fromJson(result, OrderItem[].class);
                // Cleared before adding, so each reply replaces the list instead of appending to
                // it.
                list.clear();
                if (orders != null) Collections.addAll(list, orders);
                adaptor.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
                // Passing this lets the error dialog retry through onRetry.
                context.showError(this, error);
            }

            @Override
            public void onConnection() {
                refreshLayout.setRefreshing(false);
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                refreshAndReset();
            }
        }, request);
    }

    @Override
    public void onDetail(OrderItem item) {
        OrderActivity.start(context, String.valueOf(item.getId()), OrderView.Page.DETAIL);
    }

    @Override
    public void onTrack(OrderItem item) {
        OrderActivity.start(context, String.valueOf(item.getId()), OrderView.Page.TRACKING);
    }

    @Override
    public void onCancel(OrderItem item) {
        // Cancelling opens the same detail page as onDetail.
        OrderActivity.start(context, String.valueOf(item.getId()), OrderView.Page.DETAIL);
    }

    @Override
    public void onRecast(OrderItem item) {
        context.mainView.recast(item);
    }
}
