/*
 * Starts the app from a splash screen by checking for a stored user and sending unsigned users to
 * SignActivity. For a stored user it runs a chain of server calls: handshake, then getProfile,
 * then getBalance. Each step starts the next from its onResult callback, and each onRetry repeats
 * only its own step. The handshake stores the default city, support phone and service list in the
 * OrderInstance singleton, and may stop the chain with an update dialog. The chain ends by saving
 * the user and opening MainActivity, but only when the service list is non-empty.
 */
package com.dorleno.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorredex.push.AdpPushClient;
import com.google.gson.Gson;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.util.MapTool;
import com.dorleno.android.component.util.Printer;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.Config;
import com.dorleno.android.model.User;
import com.dorleno.android.push.PusherInstance;
import com.dorleno.android.util.GeoLocation;
import com.dorleno.android.view.LaunchView;

import org.json.JSONObject;

public class LaunchActivity extends BaseActivity {
    private LaunchView launchView;

    @Override
    public void onCreate() {
        setFullScreen();
        setContentView();
        JSONObject object = new JSONObject();
        // Records an open event with an empty JSON payload each time the activity is created.
        AdpPushClient.get().track(Application.open, object);
    }

    @Override
    public void onAttached() {
        launchView.setViews();
        // Logging runs before checkUser, so the stored user is written out whichever branch
        // follows.
        printLog();
        checkUser();
    }

    public void checkUser() {
        if (UserInstance.isEmpty(this)) {
            redirectTo(SignActivity.class);
        } else {
            handshake();
        }
    }

    private void printLog() {
        try {
            // The catch-all keeps a failure in serializing or writing the log from stopping
            // startup.
            Printer.writeData(this, "REST#", "print() returned: " + new Gson().toJson(UserInstance.getUser(this)));
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public View createViewObject() {
        launchView = new LaunchView(this);
        return launchView;
    }

    private void handshake() {
        final User savedUser = UserInstance.getUser(this);

        // With no stored user the method returns and the launch screen stays as it is, with no
        // request sent.
        if (savedUser == null)
            return;

        User request = new User();
        request.setEmailId(savedUser.getEmailId());
        request.setCustomerId(savedUser.getCustomerId());
        // The same fixed version code is sent on every handshake, whatever the device.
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
            }

            @Override
            public void onResult(String result) {
                try {
                    Config config = new Gson().fromJson(result, Config.class);

                    // Session values change only when the config block and its default city are
                    // both present; otherwise earlier OrderInstance values remain, and getBalance
                    // later checks the service list.
                    if (config.getConfig() != null && config.getConfig().getDefaultCity() != null) {
                        OrderInstance.getInstance().setDefaultCity(config.getConfig().getDefaultCity());
                        OrderInstance.getInstance().setCallCenter(config.getConfig().getSupportPhoneNumber());
                        OrderInstance.getInstance().setServices(config.getConfig().getApplicableCategories());

                    }
                    // The checks run in order: an invalid config forces an update, an available
                    // update offers one, and any other config goes straight on to the profile
                    // step.
                    if (config.isNotValid())
                        showUpdateDialog(config, true, savedUser);
                    else if (config.isUpdateAvailable()) {
                        showUpdateDialog(config, false, savedUser);
                    } else
                        getProfile(savedUser);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                    // A parse failure or any other exception in the success path goes to the same
                    // error display, with a null message.
                    this.onError(null);
                }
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
                // A retry rebuilds the whole request, so it picks up a fresh location.
                handshake();
            }
        }, request);
    }

    private void getProfile(final User savedUser) {
        // A null or zero id means the full profile is not stored yet. For example, id 0 triggers
        // getUser, while id 42 skips to getBalance with the stored user.
        if (savedUser.getId() == null || savedUser.getId() == 0) {
            User request = new User();
            request.setCustomerId(savedUser.getCustomerId());
            request.setEmail(savedUser.getEmailId());
            oracle().getUser(new ResultInterface() {
                @Override
                public void onBefore() {
                }

                @Override
                public void onResult(String result) {
                    try {
                        User resultUser = new Gson().fromJson(result, User.class);
                        // The customer id and auth token are copied from the stored user onto the
                        // fetched profile, so they reach getBalance and the saved record.
                        resultUser.setCustomerId(savedUser.getCustomerId());
                        resultUser.setAuthToken(savedUser.getAuthToken());
                        getBalance(resultUser);
                    } catch (Throwable tr) {
                        tr.printStackTrace();
                        this.onError(null);
                    }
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
                    getProfile(savedUser);
                }
            }, request);
        } else {
            getBalance(savedUser);
        }
    }

    private void getBalance(final User savedUser) {
        User request = new User();
        request.setCustomerId(savedUser.getCustomerId());
        oracle().getBalance(new ResultInterface() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onResult(String result) {
                try {
                    User resultUser = new Gson().fromJson(result, User.class);
                    // A null parse result keeps the balance already held, and the user is still
                    // saved.
                    if (resultUser != null)
                        savedUser.setCurrentBalance(resultUser.getCurrentBalance());
                    UserInstance.setUser(LaunchActivity.this, savedUser);
                    // MainActivity opens only with at least one service from the handshake.
                    // finish() then takes the launch screen off the back stack.
                    if (OrderInstance.getInstance().getServices() != null && OrderInstance.getInstance().getServices().size() != 0) {
                        redirectTo(MainActivity.class);
                        finish();
                    } else {
                        // With an empty or missing service list, the flow stops at this error
                        // until the user retries.
                        showError(this, "خطا در دریافت اطلاعات لطفا بعدا تلاش کنید");
                    }

                } catch (Throwable tr) {
                    tr.printStackTrace();
                    this.onError(null);
                }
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
                getBalance(savedUser);
            }
        }, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled. RESULT_OK sets up the push client and reruns
        // checkUser, and any other result closes the activity.
        if (requestCode == 2033) {
            if (resultCode == Activity.RESULT_OK) {
                PusherInstance.getInstance().initPushClient(this);
                checkUser();
            } else {
                finish();
            }
        }
    }

    /**
     * When flag is true the update is forced and the dialog offers no way to continue. When it is
     * false a later button resumes the chain.
     */
    private void showUpdateDialog(final Config config, boolean flag, final User user) {
        AppAlertDialog dialog = new AppAlertDialog(this);
        // The dialog cannot be cancelled, so the user can leave it only through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        dialog.setMessage(config.getAppInfo().getMessage());
        dialog.setPositiveButton("بروزرسانی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String url = config.getAppInfo().getNextAppUrl();
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Throwable tr) {
                    // A failure to build or start the view intent is only printed.
                    tr.printStackTrace();
                }
            }
        });

        if (!flag) {
            // The later button dismisses the dialog and continues with getProfile, the same path
            // taken when no update is offered.
            dialog.setNeutralButton("بعدا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getProfile(user);
                }
            });
        }
        dialog.show();
    }

    private void redirectTo(Class c) {
        redirect(c);
        // The fade animation is applied straight after starting the target activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
