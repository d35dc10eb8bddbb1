/*
 * Builds the profile tab in code. Three text rows show name, phone and balance, followed by
 * tappable rows that open other screens or sign out. updateName reloads the stored user into the
 * activity's auth and the three rows. getBalance asks the server for the balance, writes it into
 * auth, stores auth and then calls updateName, so the stored copy must be updated first for the
 * new value to show.
 */
package com.dorleno.android.view.main;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.activity.ChargeActivity;
import com.dorleno.android.activity.ChoiceDomainActivity;
import com.dorleno.android.activity.EditProfileActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.TransactionActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.google.gson.Gson;

/**
 * Profile tab: name, phone and balance of the signed-in user, and the way to the wallet,
 * transactions, bookmarks, profile edit, server domain and sign-out.
 */
public class ProfileView extends BaseView<MainActivity> {
    private final TextView name, phone, balance;

    public ProfileView(MainActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        ScrollView scroll = new ScrollView(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(margin, margin, margin, margin);
        scroll.addView(box);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        name = text(box, 18);
        phone = text(box, 14);
        balance = text(box, 14);
        item(box, "افزایش اعتبار", ChargeActivity.class);
        item(box, "تراکنش ها", TransactionActivity.class);
        item(box, "نشانی های منتخب", BookmarkActivity.class);
        item(box, "ویرایش پروفایل", EditProfileActivity.class);
        item(box, "انتخاب سرور", ChoiceDomainActivity.class);
        // A null screen marks the sign-out row; the click handler calls logout for it.
        item(box, "خروج", null);
        updateName();
    }

    private TextView text(LinearLayout box, int size) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        tv.setTextColor(color(R.color.text_color));
        tv.setGravity(Gravity.RIGHT);
        tv.setPadding(0, small, 0, small);
        box.addView(tv);
        return tv;
    }

    private void item(LinearLayout box, String title, final Class<?> screen) {
        TextView tv = text(box, 15);
        tv.setText(title);
        tv.setBackgroundResource(R.color.white);
        // Replaces the small vertical padding that text() set.
        tv.setPadding(medium, medium, medium, medium);
        ((LinearLayout.LayoutParams) tv.getLayoutParams()).topMargin = small;
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen == null) context.logout();
                else context.redirect(screen);
            }
        });
    }

    public void updateName() {
        User user = UserInstance.getUser(context);
        // Without a stored user, the rows and auth keep their old values.
        if (user == null) return;
        context.auth = user;
        name.setText(user.getName());
        phone.setText(user.getPhoneNumber());
        // The balance goes through the activity's format method before the label is built.
        balance.setText("اعتبار: " + context.format(user.getCurrentBalance()) + " ریال");
    }

    public void getBalance() {
        User request = new User();
        // Needs context.auth to be set already, as updateName does when a user is stored.
        request.setCustomerId(context.auth.getCustomerId());
        context.oracle().getBalance(new ResultInterface() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onResult(String result) {
                User user = new Gson().fromJson(result, User.class);
                // Only the balance is taken from the reply; every other field of auth stays as it
                // was.
                context.auth.setCurrentBalance(user.getCurrentBalance());
                // Stored before updateName, because updateName reads the user back from
                // UserInstance and would otherwise show the old balance.
                UserInstance.setUser(context, context.auth);
                updateName();
            }

            // Errors and lost connections are ignored, leaving the shown balance as it was.
            @Override
            public void onError(String error) {
            }

            @Override
            public void onConnection() {
            }

            @Override
            public void onRetry() {
                getBalance();
            }
        }, request);
    }
}
