/*
 * Runs the top-up screen. topUp asks the server for a payment page and opens its url outside the
 * app; the paying flag set then makes the next onResume fetch the balance, save it in the stored
 * user, refresh the view and broadcast BALANCE. Both requests go through oracle() with a
 * ResultInterface whose onRetry repeats the same call.
 */
package com.dorleno.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.Charge;
import com.dorleno.android.model.User;
import com.dorleno.android.view.ChargeView;
import com.google.gson.Gson;

public class ChargeActivity extends BaseActivity {

    public User auth;
    public ChargeView chargeView;
    /**
     * Set while the payment page is open, so the balance is read again on return.
     */
    private boolean paying;

    @Override
    public View createViewObject() {
        chargeView = new ChargeView(this);
        return chargeView;
    }

    @Override
    public void onCreate() {
        setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        auth = UserInstance.getUser(this);
        // Ending here keeps the view from being built for a screen with no user, whose requests
        // would need auth's customer id.
        if (auth == null) {
            finish();
            return;
        }
        setContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first means only the first resume after the payment page asks for the
        // balance; other resumes do nothing here.
        if (paying) {
            paying = false;
            getBalance();
        }
    }

    /**
     * Asks the server for a payment page for the amount (in rials) and opens it in the browser.
     */
    public void topUp(final long amount) {
        Charge request = new Charge();
        request.setCustomerId(auth.getCustomerId());
        request.setAmount(amount);
        oracle().charge(new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String result) {
                hideDialog();
                Charge charge = new Gson().fromJson(result, Charge.class);
                // Set just before leaving for the browser so the return lands in onResume's
                // refresh.
                paying = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(charge.getUrl())));
            }

            @Override
            public void onError(String error) {
                showError(this, error);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retry repeats the request with the same amount.
                topUp(amount);
            }
        }, request);
    }

    public void getBalance() {
        User request = new User();
        request.setCustomerId(auth.getCustomerId());
        oracle().getBalance(new ResultInterface() {
            // Unlike topUp, the balance request shows no wait dialog.
            @Override
            public void onBefore() {
            }

            @Override
            public void onResult(String result) {
                User user = new Gson().fromJson(result, User.class);
                // Only the balance is taken from the reply; the rest of the stored user is kept
                // and saved back as it was.
                auth.setCurrentBalance(user.getCurrentBalance());
                UserInstance.setUser(ChargeActivity.this, auth);
                chargeView.update();
                // Other parts of the app registered locally for BALANCE hear of the change;
                // LocalBroadcastManager delivers only within this process.
                LocalBroadcastManager.getInstance(ChargeActivity.this).sendBroadcast(new Intent(BALANCE));
            }

            @Override
            public void onError(String error) {
                showError(this, error);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                getBalance();
            }
        }, request);
    }
}
