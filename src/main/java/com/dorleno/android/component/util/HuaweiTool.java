/*
 * On Huawei devices that have the system manager package, shows an indefinite Snackbar asking the
 * user to enable a standby option. Its action opens that package's protect screen and stores a
 * flag under TAG in the activity's preferences. Until the action is tapped, the flag stays unset
 * and every call shows the prompt again.
 */
package com.dorleno.android.component.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;

import com.dorleno.android.component.BaseActivity;

public class HuaweiTool {

    private static final String TAG = "HuaweiTool";
    private static final String COMPONENT = "com.huawei.systemmanager";

    public static void makeProtected(final BaseActivity activity) {
        // The manufacturer check comes first, so other devices never query the package manager.
        if (isHuawei() && isAvailable(activity) && !isAlerted(activity)) {
            final Snackbar snack = Snackbar.make(
                    activity.system,
                    "To avoid application being closed, turn on the standby option in Settings",
                    Snackbar.LENGTH_INDEFINITE);
            snack.setAction("Setting", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(
                            COMPONENT,
                            "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    activity.startActivity(intent);
                    // Set only after the settings screen is started, not when the Snackbar is
                    // shown or dismissed.
                    activity.db().edit().putBoolean(TAG, true).apply();
                }
            });
            snack.show();
        }
    }

    private static boolean isAlerted(BaseActivity activity) {
        return activity.db().getBoolean(TAG, false);
    }

    private static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is not installed, which maps to false.
            pm.getPackageInfo(COMPONENT, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
