/*
 * Runs the profile edit form. onCreate loads the stored user, closing the screen when there is
 * none, and seeds the four public form fields from it; the view edits those fields and saveDetails
 * sends them with the customer id. After a successful save the activity finishes itself.
 */
package com.dorleno.android.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.view.EditProfileView;
import com.google.gson.Gson;

public class EditProfileActivity extends BaseActivity {

    public User auth;
    public EditProfileView editProfileView;
    /**
     * The values typed into the form; the view's text watchers keep them current.
     */
    public String name, email, address, post_code;

    @Override
    public View createViewObject() {
        editProfileView = new EditProfileView(this);
        return editProfileView;
    }

    @Override
    public void onCreate() {
        setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        auth = UserInstance.getUser(this);
        if (auth == null) {
            finish();
            return;
        }
        // Seeding from the stored user means an untouched field is sent back with its current
        // value, not as null.
        name = auth.getName();
        email = auth.getEmail();
        address = auth.getAddress();
        post_code = auth.getPostalCode();
        setContentView();
    }

    /**
     * Sends the edited fields; on success the stored user takes the answer and the main screen is
     * told through the PROFILE broadcast.
     */
    public void saveDetails() {
        // A fresh User carries only the id and the four form fields, nothing else from the stored
        // user.
        User request = new User();
        request.setCustomerId(auth.getCustomerId());
        request.setName(name);
        request.setEmail(email);
        request.setAddress(address);
        request.setPostalCode(post_code);
        oracle().editProfile(new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String result) {
                hideDialog();
                User user = new Gson().fromJson(result, User.class);
                // The reply, not the typed values, is what gets stored, so the user reflects what
                // the server kept; a field the reply omits becomes null.
                auth.setName(user.getName());
                auth.setEmail(user.getEmail());
                auth.setAddress(user.getAddress());
                auth.setPostalCode(user.getPostalCode());
                UserInstance.setUser(EditProfileActivity.this, auth);
                LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(new Intent(PROFILE));
                toast("اطلاعات شما ویرایش شد", Toast.LENGTH_SHORT);
                // Only success closes the screen; after an error or lost connection the form stays
                // open with its values.
                finish();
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
                // Retry sends the fields as they stand at that moment.
                saveDetails();
            }
        }, request);
    }
}
