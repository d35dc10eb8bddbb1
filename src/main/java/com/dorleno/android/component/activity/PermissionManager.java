/*
 * Adds runtime permission requests on top of the dialog helpers. requestPermission stores the
 * callback and reports onGranted at once when every permission is already held. A list that
 * contains WRITE_SETTINGS goes to a settings dialog, and any other list goes to the system
 * request, whose answer arrives in onRequestPermissionsResult. In the settings dialog, re-check
 * runs the request again with the stored callback and discard reports onDismissed.
 */
package com.dorleno.android.component.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorleno.android.R;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;

public class PermissionManager extends AlertPromptManager {

    /**
     * Only results carrying this code reach the callback in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 202;

    /**
     * Shared by the dialog buttons and the result handler; each new request overwrites it, so only
     * the latest caller is notified.
     */
    private PermissionCallBack callBack;

    public interface PermissionCallBack {
        void onGranted();

        void onDenied();

        void onDismissed();
    }

    public final void requestPermission(String string, PermissionCallBack CB) {
        requestPermission(new String[]{string}, CB);
    }

    public final void requestPermission(String[] strings, PermissionCallBack CB) {
        // CB is called directly when the permissions are already held, so it must not be null;
        // later paths check the stored field instead.
        this.callBack = CB;
        boolean b = checkPermission(strings);
        if (b) CB.onGranted();
        else {
            boolean check_settings = false;
            // One WRITE_SETTINGS entry sends the whole list to the settings dialog, because the
            // runtime request dialog cannot grant that permission.
            for (String s : strings)
                if (s.equals(Manifest.permission.WRITE_SETTINGS)) {
                    check_settings = true;
                    break;
                }
            if (check_settings) requestPermissionDialog(strings);
            else ActivityCompat.requestPermissions(this, strings, REQUEST_PERMISSION_CODE);
        }
    }

    public final void requestPermissionDialog(String string) {
        requestPermissionDialog(new String[]{string});
    }

    /**
     * The dialog cannot be cancelled, so it closes only through re-check or discard.
     */
    public final void requestPermissionDialog(final String[] strings) {
        final AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setMessage("Accu Silent needs to access permissions to set notifications for specific contacts");

        // No listener is given here; the real click handler is attached once the dialog is shown.
        dialog.setPositiveButton("Settings", null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "re-check", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Runs the full check again: when the permissions are now held the callback gets
                // onGranted, and otherwise a new dialog or system request follows.
                requestPermission(strings, callBack);
            }
        });

        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "discard", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callBack != null)
                    callBack.onDismissed();
            }
        });

        // The positive button opens the app settings without closing the dialog
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The button exists only after the dialog is shown, which is why it is looked up
                // in onShow.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redirect();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Opens the system's details screen for this app; the flags keep that screen out of this
     * task's back stack and the recents list. A failure to start it is printed and ignored.
     */
    private void redirect() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean checkPermission(String[] strings) {
        return checkPermission(strings, this);
    }

    /**
     * Below Android M it always returns true, as permissions are then granted at install.
     * WRITE_SETTINGS is tested with Settings.System.canWrite, and every other entry with
     * checkSelfPermission. An empty array returns true.
     */
    public static boolean checkPermission(String[] strings, Context context) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : strings)
                if (s.equals(Manifest.permission.WRITE_SETTINGS) ? !Settings.System.canWrite(context)
                        : ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED)
                    b = false;
        }
        return b;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The permissions are checked again rather than reading grantResults. The length test must
        // come first: an empty array, as when the request is interrupted, would otherwise pass
        // checkPermission and report onGranted.
        if (callBack != null && requestCode == REQUEST_PERMISSION_CODE) {
            boolean b = checkPermission(permissions);
            if (permissions.length == 0) callBack.onDismissed();
            else if (b) callBack.onGranted();
            else callBack.onDenied();
        }
    }
}
