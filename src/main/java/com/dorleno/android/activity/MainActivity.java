/*
 * Hosts the main screen and keeps the OrderInstance session state in step with it. At creation it
 * loads the stored user and picks the current service from the service list. It also registers
 * local broadcast receivers for order pushes, profile changes and balance changes, which refresh
 * parts of MainView. onResume and onPause set a main-on-front flag that the push receiver reads to
 * decide how to react. refreshServices repeats the startup handshake to reload the service list
 * for the current location.
 */
package com.dorleno.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.Config;
import com.dorleno.android.model.PushData;
import com.dorleno.android.model.Service;
import com.dorleno.android.model.User;
import com.dorleno.android.util.GeoLocation;
import com.dorleno.android.view.MainView;
import com.dorleno.android.view.OrderView;

public class MainActivity extends BaseActivity {
    private static final int ACTIVITY_REQUEST_CODE = 11;
    /**
     * Replaced by an empty User whenever no user is stored, so after onCreate it is not null.
     */
    public User auth;
    public MainView mainView;
    public boolean haveServiceInThisLocation=false;
    /**
     * Reads the JSON under the "REST#" extra as PushData and acts only on pushes that carry an
     * order id.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainView != null && intent != null) {
                String val = intent.getStringExtra("REST#");
                final PushData data = new Gson().fromJson(val, PushData.class);
                if (data != null && data.getOrderId() != null) {

                    // Where the push lands depends on which screen is in front. With main in front
                    // and order not, history refreshes and a snack is shown. With neither in
                    // front, only history refreshes. With only the order screen in front, the
                    // update-required flag is set for onActivityResult. With both flags set,
                    // nothing happens.
                    if (!OrderInstance.getInstance().isOrderOnFront() && OrderInstance.getInstance().isMainOnFront()) {
                        mainView.updateHistory();
                        showUpdate(data);
                    }else if (!OrderInstance.getInstance().isMainOnFront() && !OrderInstance.getInstance().isOrderOnFront()) {
                        mainView.updateHistory();
                    }else if (!OrderInstance.getInstance().isMainOnFront() && OrderInstance.getInstance().isOrderOnFront()) {
                        OrderInstance.getInstance().setUpdateRequired(true);
                    }
                }
            }
        }
    };


    private BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainView != null) {
                // Reloads the stored user before the view redraws, so the view reads the latest
                // copy from auth.
                auth = UserInstance.getUser(context);
                if (auth == null)
                    auth = new User();
                mainView.updateProfile();
            }
        }
    };

    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainView != null) {
                auth = UserInstance.getUser(context);
                if (auth == null)
                    auth = new User();
                mainView.updateBalance();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The catch keeps a failure in the shared singleton from breaking the lifecycle
            // callback.
            OrderInstance.getInstance().setMainOnFront(true);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            OrderInstance.getInstance().setMainOnFront(false);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        MapTool.setLocale();
        setFullScreen();
        // Status bar text colour is inverted only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        auth = UserInstance.getUser(this);
        if (auth == null)
            auth = new User();
        // The current service is worked out before setContentView is called.
        initServicesList();
        setContentView();
        // All three receivers are registered here and unregistered in onDestroy, so they live as
        // long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("REST#"));
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("BALANCE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(profileReceiver, new IntentFilter("PROFILE"));
    }

    public void initServicesList(){
        // Flags are reset first and then set for each selected service, so the last selected one
        // wins. With none selected, the flag stays false and the current service stays null.
        OrderInstance.getInstance().setHaveServiceInThisLocation(false);
        OrderInstance.getInstance().setCurrentService(null);
        for (Service s : OrderInstance.getInstance().getServices()) {
            if(s.isSelected()){
                OrderInstance.getInstance().setHaveServiceInThisLocation(true);
                OrderInstance.getInstance().setCurrentService(s);
            }
        }
    }

    @Override
    public View createViewObject() {
        mainView = new MainView(this);
        return mainView;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);

        super.onDestroy();
    }

    private void showUpdate(final PushData data) {
        try {
            // The snack's action opens the order's detail page. Any failure in showing it is only
            // printed.
            showCustomSnack(data.getBody(), "مشاهده", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderActivity.start(MainActivity.this, data.getOrderId(), OrderView.Page.DETAIL);
                }
            });
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, both request codes refresh the history.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                mainView.updateHistory();
            }else if (2033 == requestCode) {
                Log.d("LEE", "order_result");
                mainView.updateHistory();
            }
        }
        // After the order screen returns with the update-required flag set, history refreshes
        // whatever the result code was.
        if (requestCode == 2033 && OrderInstance.getInstance().isUpdateRequired() && mainView != null) {
            mainView.updateHistory();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    } public void refreshServices(){
        // Builds the same request as the launch handshake: email, customer id, fixed version code,
        // and the current location or the default one.
        User request = new User();
        request.setEmailId(auth.getEmailId());
        request.setCustomerId(auth.getCustomerId());
        request.setVersionCode(1057);
        Location location = GeoLocation.getInstance().getLocation(this);
        if (location != null) {
            request.setLatitude(location.getLatitude());
            request.setLongitude(location.getLongitude());
        } else {
            request.setLatitude(MapTool.DEFAULT_LOCATION.latitude);
            request.setLongitude(MapTool.DEFAULT_LOCATION.longitude);
        }
        oracle().handshake(new ResultInterface() {
            @Override
            public void onBefore() {
               // A wait dialog shows while the request runs and is hidden on the first line of
               // onResult.
               MainActivity.this.showWait();
            }

            @Override
            public void onResult(String result) {
                MainActivity.this.hideDialog();
                try {
                    Config config = new Gson().fromJson(result, Config.class);
                    // Services are replaced only when the config carries a default city. The
                    // current service is then recomputed before the view reloads its services.
                    if (config.getConfig() != null && config.getConfig().getDefaultCity() != null) {
                        OrderInstance.getInstance().setServices(config.getConfig().getApplicableCategories());
                        initServicesList();
                        if (mainView != null)
                            mainView.fetchServices();
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                    this.onError(null);
                }
            }

            @Override
            public void onError(String error) {
                MainActivity.this.showError(this, error);
            }

            @Override
            public void onConnection() {
                MainActivity.this.showConnection(this);
            }

            @Override
            public void onRetry() {
                // A retry reruns the whole refresh, including a new location lookup.
                MainActivity.this.refreshServices();
            }
        }, request);
    }
}
