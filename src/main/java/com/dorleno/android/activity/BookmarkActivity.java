/*
 * Screen around a BookmarkView: onCreate sets the locale and a full-screen window, closes the
 * activity when no user is stored, clears the addresses held in OrderInstance, and only then calls
 * setContentView.
 */
package com.dorleno.android.activity;

import android.os.Build;
import android.view.View;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.view.BookmarkView;

public class BookmarkActivity extends BaseActivity {

    public User auth;
    public BookmarkView bookmarkView;

    @Override
    public View createViewObject() {
        bookmarkView = new BookmarkView(this);
        return bookmarkView;
    }

    @Override
    public void onCreate() {
        MapTool.setLocale();
        setFullScreen();
        // The status bar text colour is changed only on API 23 (Android 6.0) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        auth = UserInstance.getUser(this);
        // With no stored user the activity finishes, and the return keeps setContentView from
        // running.
        if (auth == null) {
            finish();
            return;
        }
        // The list is loaded from the server each time the screen opens.
        OrderInstance.getInstance().setAddresses(null);
        setContentView();
    }
}
