/*
 * Shows TransactionView full screen for the signed-in user. If no user is stored, it finishes
 * before any layout is set.
 */
package com.dorleno.android.activity;

import android.os.Build;
import android.view.View;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.view.TransactionView;

public class TransactionActivity extends BaseActivity {

    public User auth;
    public TransactionView transactionView;

    @Override
    public View createViewObject() {
        transactionView = new TransactionView(this);
        return transactionView;
    }

    @Override
    public void onCreate() {
        // Sets the locale before the view is attached.
        MapTool.setLocale();
        setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        auth = UserInstance.getUser(this);
        if (auth == null) {
            finish();
            return;
        }
        setContentView();
    }
}
