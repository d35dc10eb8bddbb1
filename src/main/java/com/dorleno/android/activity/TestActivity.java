package com.dorleno.android.activity;

import android.view.View;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.GeoModel;
import com.dorleno.android.model.User;
import com.dorleno.android.util.GeoReverse;

/**
 * Test screen that, on start, asks for the stored user's balance and reverse-geocodes an empty
 * GeoModel. Each response is parsed into a local object, and only the balance request shows the
 * wait dialog and error handling.
 */
public class TestActivity extends BaseActivity {
    @Override
    public View createViewObject() {
        return null;
    }

    @Override
    public int createViewResource() {
        // Returns a resource id, while onCreate sets activity_main directly.
        return R.layout.notification_action;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_main);
        sendRequest();
    }

    private void sendRequest() {
        User auth = UserInstance.getUser(this);

        // Uses the stored user as credentials. A connection retry runs sendRequest again, which
        // also repeats the reverse-geocode call.
        oracle().getBalance(new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String string) {
                hideDialog();
                User res = new Gson().fromJson(string, User.class);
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
                sendRequest();
            }
        }, auth);

        GeoReverse.getInstance().reverse(this, new GeoModel(), new ResultInterface() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onResult(String string) {
                GeoModel point = new GeoModel();
                // compile fills a GeoModel from the response text and returns it.
                point = GeoReverse.getInstance().compile(string, point);

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onConnection() {

            }

            @Override
            public void onRetry() {

            }
        });
    }
}
