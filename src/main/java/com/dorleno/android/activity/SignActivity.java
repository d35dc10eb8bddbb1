/*
 * Runs phone-number sign-in and sign-up with one-time codes sent by SMS or a voice call.
 * generateOtp or generateVoiceCall asks for a code and moves SignView to its VERIFY page, and
 * generateOtp also records the flow in from. sign then sends the phone number and code, plus the
 * profile fields when registering, and stores the returned user. While the activity is open, a
 * local "SMS_UPDATE" broadcast fills the code into the verify page. On start it also asks for
 * location permission and refreshes GeoLocation once it is granted.
 */
package com.dorleno.android.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lorredex.push.AdpPushClient;
import com.google.gson.Gson;
import com.dorleno.android.Application;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.activity.PermissionManager;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.ui.dialog.DialogCompiler;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.util.GeoLocation;
import com.dorleno.android.view.SignView;

import org.json.JSONObject;

public class SignActivity extends BaseActivity {

    /**
     * The flow chosen by the last generateOtp call. sign uses it to pick login or register and to
     * choose the tracking event.
     */
    public SignView.PageType from;
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        // Ignores broadcasts after the activity has closed. The code is only filled in while the
        // verify page is showing.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(isClosed){
                return;
            }
            if (signView != null && signView.page == SignView.PageType.VERIFY) {
                signView.setSmsCode(intent.getStringExtra("SMS_UPDATE"));
            }
        }
    };

    @Override
    public View createViewObject() {
        signView = new SignView(this);
        return signView;
    }

    @Override
    public void onCreate() {
        setFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            invertStatusBarTextColor();
        }
        setContentView();
        // Registered here and unregistered in onDestroy, so the receiver only exists while the
        // activity does.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SMS_UPDATE"));
        requestPermission(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        }, new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                // The location refresh runs only when permission is granted. Denial or dismissal
                // changes nothing.
                GeoLocation.getInstance().update(SignActivity.this);
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onDismissed() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Holds the entered phone number, code and profile fields. sign and generateOtp copy only the
     * fields each request needs into a fresh User.
     */
    public User user = new User();
    public SignView signView;

    public interface CallBack {
        void clearTextFields();
    }

    /**
     * Set to false after an SMS code request and to true after a voice-call request.
     */
    public boolean callEnabled;

    /**
     * Login sends only the phone number and code. Any other flow also sends name, email, referral
     * and password to register.
     */
    public void sign(final CallBack callBack) {
        ResultInterface resultCallback = new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String string) {
                User user = new Gson().fromJson(string, User.class);
                // Saves the returned user before finishing, so later screens can read it through
                // UserInstance.
                UserInstance.setUser(SignActivity.this, user);

                if (from == SignView.PageType.REGISTER) {
                    JSONObject jsonAttributes = new JSONObject();
                    AdpPushClient.get().track(Application.signup, jsonAttributes);
                } else {
                    JSONObject jsonAttributes = new JSONObject();
                    AdpPushClient.get().track(Application.login, jsonAttributes);
                }

                hideDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                try {
                    hideDialog();
                    // A null error message is replaced by the generic ERROR mode text, so the
                    // alert always has something to show.
                    if (message == null)
                        message = DialogCompiler.Mode.ERROR.toString();
                    showAlertMessage(message,"تلاش مجدد", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            // Dismissing the retry alert clears the input fields through the
                            // optional callback, and null callbacks are skipped.
                            if (callBack != null)
                                callBack.clearTextFields();
                        }
                    });
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                sign(callBack);
            }
        };

        User auth = new User();
        auth.setOtp(user.getOtp());
        auth.setPhoneNumber(user.getPhoneNumber());

        if (this.from == SignView.PageType.LOGIN) {
            oracle().loginViaOtp(resultCallback, auth);
        } else {
            auth.setName(user.getName());
            auth.setEmail(user.getEmail());
            auth.setReferral(user.getReferral());
            auth.setPassword(user.getPassword());
            oracle().register(resultCallback, auth);
        }
    }


    public void generateOtp(final SignView.PageType type) {
        User auth = new User();
        auth.setPhoneNumber(user.getPhoneNumber());
        ResultInterface resultCallback = new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String string) {
                hideDialog();
                callEnabled = false;
                signView.setPage(SignView.PageType.VERIFY);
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
                generateOtp(type);
            }
        };

        // from is set before the request, so a later sign call follows the same login or register
        // flow.
        this.from = type;
        if (this.from == SignView.PageType.LOGIN) {
            oracle().loginOtp(resultCallback, auth);
        } else {
            oracle().registerOtp(resultCallback, auth);
        }
    }

    /**
     * Asks the server to call the number with the code, sending the type "login" or "register". It
     * does not change from.
     */
    public void generateVoiceCall(final SignView.PageType type) {
        User auth = new User();
        auth.setPhoneNumber(user.getPhoneNumber());
        auth.setType(type == SignView.PageType.LOGIN ? "login" : "register");

        oracle().voiceCall(new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String string) {
                hideDialog();
                callEnabled = true;
                signView.setPage(SignView.PageType.VERIFY);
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
                generateVoiceCall(from);
            }
        }, auth);
    }
}
