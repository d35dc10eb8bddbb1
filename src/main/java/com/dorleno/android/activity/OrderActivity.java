/*
 * Shows one order: onCreate takes an order id and a page either from a PushData JSON extra named
 * "data" or from the extras that start puts in, and closes the screen when the user, id or page is
 * missing. getOrder loads the order details into the order field and refreshes the OrderView. If
 * the shared OrderInstance has no services yet, getServices first runs a handshake, stores the
 * services and then calls getOrder again. Cancel and payment-change actions ask for confirmation
 * in a bottom dialog, send a request, flag OrderInstance for update and reload. A local broadcast
 * for the same order id also triggers a reload.
 */
package com.dorleno.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorredex.push.AdpPushClient;
import com.google.gson.Gson;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.Rest;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.Config;
import com.dorleno.android.model.Order;
import com.dorleno.android.model.OrderData;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.PushData;
import com.dorleno.android.model.User;
import com.dorleno.android.util.GeoLocation;
import com.dorleno.android.view.OrderView;
import com.dorleno.android.view.order.OrderDetail;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    /**
     * Created in createViewObject, so it is null if onCreate finishes early; finish checks for
     * that.
     */
    public OrderView orderView;

    /**
     * Becomes true after the first successful getOrder response and is never reset here.
     */
    public boolean init;

    /**
     * Set once in onCreate; the receiver compares incoming push order ids against it.
     */
    public String orderId;
    /**
     * Filled by a getOrder response or by a 1001 activity result; null before either, which
     * changePayment guards against.
     */
    public OrderItem order;

    /**
     * Only getOrder assigns this, so it always holds the latest order load, which the next load
     * cancels.
     */
    private Rest rest;
    public User auth;
    public OrderView.Page page;

    private OrderDetail orderDetail;

    /**
     * The page enum travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate; 2033 is the request code handed to redirect.
     */
    public static void start(BaseActivity activity, String orderId, OrderView.Page page) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("orderId", orderId);
        extras.put("page", page);
        activity.redirect(OrderActivity.class, extras, 2033);
    }

    @Override
    public void onCreate() {
        MapTool.setLocale();
        setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        try {
            // The push extra wins over start's extras; if it parses but has no order id, page and
            // orderId stay null and the check below finishes the activity.
            if (getIntent().getStringExtra("data") != null) {
                PushData data = new Gson().fromJson(
                        getIntent().getStringExtra("data"), PushData.class);
                if (data != null && data.getOrderId() != null) {
                    page = OrderView.Page.DETAIL;
                    orderId = data.getOrderId();
                }

            } else {
                page = (OrderView.Page) getIntent().getSerializableExtra("page");
                orderId = getIntent().getStringExtra("orderId");
            }
            // Any exception in this block is only logged, leaving fields null so the same check
            // ends the screen.
            auth = UserInstance.getUser(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Returning here skips registering the receiver and building the view.
        if (auth == null || orderId == null || page == null) {
            finish();
            return;
        }

        // The action and the extra key read in the receiver are both "REST#".
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("REST#"));
        setContentView();
    }

    @Override
    public View createViewObject() {
        // Relies on page having been set in onCreate before the view is built.
        orderView = new OrderView(this);
        orderView.setPage(page);

        return orderView;
    }

    @Override
    public void finish() {
        // The view itself is the Runnable posted on its handler, so this drops any pending run
        // before the screen closes.
        if (orderView != null && orderView.handler != null) {
            orderView.handler.removeCallbacks(orderView);
        }
        super.finish();
    }

    public void getOrder() {
        // With an empty service list the handshake runs first, and its success path calls getOrder
        // again, so details are only requested once services exist.
        if (OrderInstance.getInstance().getServices().size() == 0) {
            getServices();
            return;
        }

        // Cancelling the previous call keeps an older, slower response from overwriting a newer
        // one.
        if (rest != null) {
            rest.cancel();
        }

        OrderData info = new OrderData();
        info.setOrderId(orderId);
        info.setCustomerId(auth.getCustomerId());

        rest = oracle().getOrder(new ResultInterface() {
            @Override
            public void onBefore() {
                orderView.setRefreshing(true);
            }

            @Override
            public void onResult(String result) {
                orderView.setRefreshing(false);
                Order order = new Gson().fromJson(result, Order.class);
                // The screen keeps only the inner detail item, not the whole Order wrapper.
                OrderActivity.this.order = order.getOrderDetails();
                orderView.refresh();
                init = true;
            }

            @Override
            public void onError(String message) {
                orderView.setRefreshing(false);
                showError(this, message);
            }

            @Override
            public void onConnection() {
                orderView.setRefreshing(false);
                showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retrying goes through getOrder again, so the services check and the cancel of
                // the old request repeat.
                getOrder();
            }
        }, info);
    }

    /**
     * Nothing is sent unless the positive button is pressed; the neutral button and a tap outside
     * (cancelable) only close the dialog.
     */
    public void cancelOrder() {
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setMessage("آیا از لغو این سفر مطمئن هستید؟");
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        // Full-width, bottom-aligned, dimmed background; the animation style is set by changing
        // the attributes object directly after setAttributes.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        dialog.setNeutralButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendCancelRequest();
            }
        });

        dialog.show();
    }

    private void sendCancelRequest() {
        OrderData info = new OrderData();
        info.setCustomerId(auth.getCustomerId());
        info.setOrderId(String.valueOf(orderId));

        oracle().cancelOrder(new ResultInterface() {

            @Override
            public void onBefore() {
                // A wait dialog covers the screen until hideDialog runs on success.
                showWait();
            }

            @Override
            public void onResult(String result) {
                hideDialog();

                JSONObject object = new JSONObject();
                // An analytics event with an empty JSON payload is tracked only after the server
                // accepts the cancel.
                AdpPushClient.get().track(Application.getCancleRequest_afterAccept_customer, object);


                // Marks the shared order state stale for other screens, then reloads this one to
                // show the new status.
                OrderInstance.getInstance().setUpdateRequired(true);
                getOrder();
            }

            @Override
            public void onError(String message) {
                showError(this, message);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retry resends the same cancel for the same order id.
                sendCancelRequest();
            }
        }, info);
    }

    public void changePayment() {

        if (order == null || order.getDeliveryFarePaymentType() == null) return;

        // Toggle rule: "cod" in any letter case becomes "prepaid"; any other value, including
        // "prepaid", becomes "cod". For example "COD" gives "prepaid".
        final String newPaymentMode =
                order.getDeliveryFarePaymentType().equalsIgnoreCase("cod") ? "prepaid" : "cod";

        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setMessage("آیا از تغییر نوع پرداخت مطمئن هستید؟");
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        dialog.setNeutralButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendChangeRequest(newPaymentMode);
            }
        });

        dialog.show();
    }

    private void sendChangeRequest(final String newPaymentMode) {
        // Only a switch to prepaid is checked: with a fare of 15000 and a balance of 12000 a snack
        // with a ChargeActivity button appears and no request is sent. Switching to cod skips the
        // check.
        if (newPaymentMode.equals("prepaid") && !checkBalance(order.getCustomerDeliveryFare())) {
            showCustomSnack("اعتبار شما جهت تغییر نوع پرداخت کافی نیست.",
                    "افزایش اعتبار",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redirect(ChargeActivity.class);
                        }
                    });
            return;
        }
        OrderData info = new OrderData();
        info.setCustomerId(auth.getCustomerId());
        info.setOrderId(orderId);
        info.setNewPaymentMode(newPaymentMode);

        oracle().changePayment(new ResultInterface() {

            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String result) {
                hideDialog();
                // Same follow-up as a cancel: flag the shared state and reload.
                OrderInstance.getInstance().setUpdateRequired(true);
                getOrder();
            }

            @Override
            public void onError(String message) {
                showError(this, message);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retry keeps the chosen mode and runs the balance check again.
                sendChangeRequest(newPaymentMode);
            }
        }, info);
    }

    /**
     * Reads the user again from UserInstance instead of using auth; a missing user counts as not
     * enough balance, and an equal balance is enough.
     */
    private boolean checkBalance(double requiredBalance) {
        User user = UserInstance.getUser(this);
        return user != null && user.getCurrentBalance() >= requiredBalance;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent == null || intent.getAction() == null) return;

            String data = intent.getStringExtra("REST#");
            if (data != null) {
                PushData pushData = new Gson().fromJson(data, PushData.class);
                // Only a push for the order on this screen triggers a reload; pushes for other
                // orders are ignored.
                if (pushData != null && pushData.getOrderId() != null &&
                        orderId != null && orderId.equals(pushData.getOrderId())) {
                    getOrder();
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Runs even when onCreate finished before registering the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Tells the shared OrderInstance that an order screen is in front; onPause clears it,
            // and failures are only logged.
            OrderInstance.getInstance().setOrderOnFront(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            OrderInstance.getInstance().setOrderOnFront(false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void call(String phone) {
        try {
            // Adds a leading zero when missing, so "123" becomes "0123". A null phone throws,
            // which the catch only logs.
            if (!phone.startsWith("0")) {
                phone = 0 + phone;
            }
            Uri number = Uri.parse("tel:" + phone);
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent dial = new Intent(Intent.ACTION_DIAL, number);
            startActivity(dial);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private void getServices() {
        User info = new User();
        info.setEmailId(auth.getEmailId());
        info.setCustomerId(auth.getCustomerId());
        // The version code is a fixed value, not read from the package.
        info.setVersionCode(1057);

        // Fall back to the default location when none is known
        Location location = GeoLocation.getInstance().getLocation(this);
        if (location != null) {
            info.setLatitude(location.getLatitude());
            info.setLongitude(location.getLongitude());
        }else {
            info.setLatitude(MapTool.DEFAULT_LOCATION.latitude);
            info.setLongitude(MapTool.DEFAULT_LOCATION.longitude);
        }

        // Sends the user's ids and location in the handshake; its result carries the categories
        // stored as services.
        oracle().handshake(new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String result) {
                hideDialog();

                try {
                    Config config = new Gson().fromJson(result, Config.class);
                    // Services are stored and the order loaded only when the config and its
                    // default city are present; otherwise the wait dialog closes and no load
                    // follows.
                    if (config.getConfig() != null &&
                            config.getConfig().getDefaultCity() != null) {
                        OrderInstance.getInstance().setServices(config.getConfig().getApplicableCategories());

                        getOrder();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // A parse failure goes to the error path with a null message.
                    onError(null);
                }
            }

            @Override
            public void onError(String message) {
                showError(this, message);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                getServices();
            }
        }, info);
    }

    /**
     * Set by onActivityResult so that leaving with back reports RESULT_OK to the caller.
     */
    boolean orderUpdated = false;
    @Override
    public void onBackPressed() {
        if(orderUpdated)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 1001 count; the returned "order_item" JSON replaces
        // order and the view switches to the detail page without a server reload.
        if(resultCode == RESULT_OK && requestCode == 1001)
        {
            orderUpdated = true;
            if( data!= null){
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String orderItemStr = bundle.getString("order_item");
                    order = new Gson().fromJson(orderItemStr,OrderItem.class);
                    orderView.setPage(OrderView.Page.DETAIL);
                }
            }
        }

    }
}
