/*
 * Gives activities one shared way to show bottom-anchored alert dialogs, snackbars and toasts for
 * waiting, connection, error and custom messages. Dialogs are tracked in a map keyed by mode.
 * Before a new dialog is shown, checkDialog either refuses a second showing waiting dialog or
 * dismisses the current waiting one, and each dialog's dismiss listener removes its own map entry.
 * Snackbars go through the five-argument showCustomSnack, which needs the public system layout to
 * be set, replaces any current snackbar, picks its duration and action from the mode, then
 * restyles it in customizeSnack. Inside a LaunchActivity, dialogs cannot be cancelled, and when a
 * retry callback is given the discard button of non-custom, non-waiting dialogs exits the process.
 */
package com.dorleno.android.component.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import com.google.android.material.snackbar.SnackbarContentLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorleno.android.R;
import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.BaseApplication;
import com.dorleno.android.component.Lang;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.ui.dialog.DialogCompiler;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AlertPromptManager extends AppCompatActivity {
    /**
     * Written by createAlertDialog each time a dialog is built and read later by the discard
     * listener when it is clicked, so it reflects the most recently built dialog rather than the
     * one clicked.
     */
    private boolean isLaunchActivity = false;
    /**
     * Used as the progress bar's view id in progressView, so the text view's layout rule can refer
     * to it.
     */
    private static final int PROGRESS = 6556481;
    /**
     * Anchor for every snackbar; while it is null, the snackbar methods return without showing
     * anything.
     */
    public CoordinatorLayout system;
    /**
     * When true, customizeSnack adds a bottom margin the size of the navigation bar so the
     * snackbar is not drawn under it.
     */
    protected boolean fullscreenMode;
    /**
     * Holds at most one dialog per mode: an entry is put when a dialog is shown and removed by
     * that dialog's dismiss listener.
     */
    private HashMap<DialogCompiler.Mode, Dialog> dialogs = new HashMap<>();
    /**
     * The most recent snackbar, kept so that hideSnack and the next showCustomSnack call can
     * dismiss it.
     */
    private Snackbar snackbar;

    private void showCustom(final DialogCompiler.Mode mode, final ResultInterface ri, String message, boolean cancelable) {
        showCustom(mode, ri, message, cancelable, null, null);
    }

    public final void showCustom(final DialogCompiler.Mode mode, final ResultInterface ri, String message, boolean cancelable, String negativeText, final DialogInterface.OnClickListener listener) {
        // For WAITING this returns true only when a waiting dialog is already showing, so repeated
        // showWait calls show a single dialog; for any other mode it first dismisses the waiting
        // dialog and returns false.
        if (checkDialog(mode)) return;

        final AppAlertDialog dialog = createAlertDialog(message, mode, negativeText, listener, ri);

        // Inside a LaunchActivity the cancelable argument is ignored, and neither the back key nor
        // an outside touch closes the dialog.
        if (this instanceof LaunchActivity) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The containsValue check protects newer entries: when a newer dialog of the same
                // mode has overwritten this one in the map, this dialog is no longer a value
                // there, so dismissing it leaves the newer entry in place.
                if (dialogs.containsKey(mode) && dialogs.containsValue(dialog))
                    dialogs.remove(mode);
            }
        });

        // put replaces any earlier dialog stored under the same mode without dismissing it.
        dialogs.put(mode, dialog);
        dialog.show();
    }

    /**
     * Builds and configures a dialog for the mode but does not show it; showCustom shows it and
     * registers it.
     */
    private AppAlertDialog createAlertDialog(String message, DialogCompiler.Mode mode, String negativeText, final DialogInterface.OnClickListener listener, final ResultInterface ri) {
        if (message == null) {
            // With no message, the mode's own string is shown, as happens for showWait and
            // showConnection.
            message = mode.toString();
        }
        AppAlertDialog dialog = new AppAlertDialog(this);

        Window dialogWindow = dialog.getWindow();
        // CUSTOM and WAITING dialogs wrap their content; every other mode uses the fixed
        // dialog_height dimension.
        if (mode == DialogCompiler.Mode.CUSTOM || mode == DialogCompiler.Mode.WAITING)
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        else
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dialog_height));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is anchored to the bottom edge and dims the activity behind it.
        lp.gravity = Gravity.BOTTOM;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        // The animation style is assigned on the attributes object after setAttributes has already
        // been called.
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog;

        // Outside a LaunchActivity, a negative button appears only when both text and listener are
        // given. Otherwise a plain discard button is added unless the dialog is a waiting one. For
        // error-type modes this neutral button is set again below with a different listener.
        if (!(this instanceof LaunchActivity)) {
            isLaunchActivity = false;
            if (negativeText != null && listener != null)
                dialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is closed only while the activity is not finishing, but the
                        // caller's listener runs in either case.
                        if (!isFinishing() && dialogInterface != null) dialogInterface.dismiss();
                        listener.onClick(dialogInterface, i);
                    }
                });
            else if (mode != DialogCompiler.Mode.WAITING)
                dialog.setNeutralButton(Lang.DIALOG_DISCARD.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!isFinishing() && dialogInterface != null) dialogInterface.dismiss();
                    }
                });
        } else {
            // Inside a LaunchActivity no negative or plain discard button is added here, so a
            // waiting dialog there has no buttons at all.
            isLaunchActivity = true;
        }

        // Covers INTERNET, ERROR and any other mode except CUSTOM and WAITING. These modes get an
        // error icon, a retry button that calls ri.onRetry, and a discard button.
        if (mode != DialogCompiler.Mode.CUSTOM && mode != DialogCompiler.Mode.WAITING) {
            dialog.setImageResource(R.mipmap.alert_error);
            dialog.setPositiveButton(Lang.DIALOG_RETRY.toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if (ri != null)
                        ri.onRetry();
                }
            });
            dialog.setNeutralButton(Lang.DIALOG_DISCARD.toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if (ri != null) {
                        // With a LaunchActivity and a non-null callback, discard ends the process
                        // instead of returning to the screen. With a null callback it only
                        // dismisses the dialog.
                        if (isLaunchActivity) {
                            isLaunchActivity = false;
                            System.exit(0);
                            finish();
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                }
            });
        }

        // A waiting dialog shows its text beside a spinner built by progressView; the other modes
        // show plain message text.
        if (mode == DialogCompiler.Mode.WAITING)
            dialog.setView(progressView(message));
        else
            dialog.setMessage(message);
        return dialog;
    }

    /**
     * Dismisses only the waiting dialog; the entry is then removed by that dialog's dismiss
     * listener, not here.
     */
    public final void hideDialog() {
        if (dialogs.containsKey(DialogCompiler.Mode.WAITING)) {
            Dialog dialog = dialogs.get(DialogCompiler.Mode.WAITING);
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }

    public final void showWait() {
        // The waiting dialog is not cancelable and has no callback, so it stays until hideDialog
        // or another non-waiting dialog dismisses it.
        showCustom(DialogCompiler.Mode.WAITING, null, null, false);
    }

    public final void showConnection(ResultInterface ri) {
        showCustom(DialogCompiler.Mode.INTERNET, ri, null, true);
    }

    public final void showError(ResultInterface ri, String message) {
        showCustom(DialogCompiler.Mode.ERROR, ri, message, true);
    }

    /**
     * Example: after showWait, a call to showError runs checkDialog(ERROR), which dismisses the
     * waiting dialog and returns false, so the error dialog is shown in its place.
     */
    public final boolean checkDialog(DialogCompiler.Mode mode) {
        if (mode == DialogCompiler.Mode.WAITING) {
            if (dialogs.containsKey(mode)) {
                Dialog dialog = dialogs.get(mode);
                if (dialog != null && dialog.isShowing()) return true;
            }
        } else hideDialog();
        return false;
    }

    public final AppAlertDialog showAlertMessage(String message) {
        return showAlertMessage(message, null, null);
    }

    /**
     * These dialogs bypass the dialogs map and checkDialog, so they can stack with the tracked
     * dialogs and are never dismissed by hideDialog. A positive button is added only when both
     * ok_text and listener are non-null.
     */
    public final AppAlertDialog showAlertMessage(String message, String ok_text, DialogInterface.OnClickListener listener) {
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        if (ok_text != null && listener != null)
            dialog.setPositiveButton(ok_text, listener);
        dialog.setNeutralButton(Lang.DIALOG_DISCARD.toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * The waiting snackbar is indefinite and has no action, so it stays until hideSnack or another
     * snackbar replaces it.
     */
    public final void showWaitSnack() {
        showCustomSnack(DialogCompiler.Mode.WAITING, null, null);
    }

    public final void showConnectionSnack(ResultInterface ri) {
        showCustomSnack(DialogCompiler.Mode.INTERNET, ri, null);
    }

    public final void showErrorSnack(ResultInterface ri, String message) {
        showCustomSnack(DialogCompiler.Mode.ERROR, ri, message);
    }

    /**
     * A custom snackbar without an action lasts LENGTH_LONG; the overload below becomes indefinite
     * once both text and listener are given.
     */
    public final void showCustomSnack(String message) {
        showCustomSnack(DialogCompiler.Mode.CUSTOM, null, message, null, null);
    }

    public final void showCustomSnack(String message, String text, View.OnClickListener listener) {
        showCustomSnack(DialogCompiler.Mode.CUSTOM, null, message, text, listener);
    }

    private void showCustomSnack(final DialogCompiler.Mode mode, final ResultInterface ri, String message) {
        showCustomSnack(mode, ri, message, null, null);
    }

    /**
     * Uses the same mode-name fallback as dialogs when message is null, and does nothing when
     * system is null.
     */
    private void showCustomSnack(final DialogCompiler.Mode mode, final ResultInterface ri, String message, String text, final View.OnClickListener listener) {
        if (system == null) return;
        if (message == null) {
            message = mode.toString();
        }
        int length;
        // CUSTOM stays until dismissed only when it has an action, so the user can press it.
        // INTERNET, ERROR and WAITING are indefinite, and any other mode gets LENGTH_SHORT.
        switch (mode) {
            case CUSTOM:
                if (text != null && listener != null) length = Snackbar.LENGTH_INDEFINITE;
                else length = Snackbar.LENGTH_LONG;
                break;
            case INTERNET:
            case ERROR:
            case WAITING:
                length = Snackbar.LENGTH_INDEFINITE;
                break;
            default:
                length = Snackbar.LENGTH_SHORT;
                break;
        }

        // Only one snackbar is kept at a time: the earlier one is dismissed before the field is
        // overwritten.
        hideSnack();
        snackbar = Snackbar.make(system, message, length);

        // A caller-supplied action takes priority. Otherwise error-type modes get a retry action,
        // while CUSTOM and WAITING without an action get none. Each action dismisses whichever
        // snackbar the field holds at click time before running.
        if (text != null && listener != null) {
            snackbar.setAction(text, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                    listener.onClick(view);
                }
            });
        } else if (mode != DialogCompiler.Mode.CUSTOM && mode != DialogCompiler.Mode.WAITING) {
            snackbar.setAction(Lang.DIALOG_RETRY.toString(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                    if (ri != null) ri.onRetry();
                }
            });
        }
        snackbar.setActionTextColor(Color.WHITE);

        // Styling is applied before show so the snackbar appears already restyled.
        customizeSnack(snackbar, mode);
        snackbar.show();
    }

    /**
     * Builds the content of a waiting dialog: a spinner and, beside it, a text view of up to five
     * lines whose alignment follows the app language.
     */
    private View progressView(String message) {
        int padding = ViewManager.toPx(20, this);
        int padd = ViewManager.toPx(50, this);
        RelativeLayout layout = new RelativeLayout(this);
        ProgressBar progressBar = new ProgressBar(this);
        // The id must be set before the text view's layout rule below, which refers to PROGRESS.
        progressBar.setId(PROGRESS);
        progressBar.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{padding, 0, padding, 0}, new long[]{9, 15}));
        TextView textView = new TextView(this);
        textView.setMaxLines(5);
        textView.setTypeface(ViewManager.getTypeface(this));
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        // English text is left-aligned; every other language is right-aligned.
        if (BaseApplication.getLanguage() == BaseApplication.Language.EN)
            textView.setGravity(Gravity.LEFT | Gravity.CENTER);
        else
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
        textView.setMinimumHeight(padd);
        textView.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, padd, padding, padd}, new long[]{15, 1, PROGRESS}));
        textView.setText(message);
        layout.addView(progressBar);
        layout.addView(textView);
        return layout;
    }

    /**
     * Restyles the snackbar's message view, padding and bottom margin, and adds a spinner in
     * WAITING mode. Any exception, such as a failed cast of the first child, is printed and the
     * snackbar is still shown unstyled.
     */
    private void customizeSnack(Snackbar snackbar, DialogCompiler.Mode mode) {
        try {
            ViewGroup group = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) group.getChildAt(0);
            // Each listed mode gets the same colorPrimary background; any other mode keeps the
            // default background.
            switch (mode) {
                case CUSTOM:
                    group.setBackgroundResource(R.color.colorPrimary);
                    break;
                case INTERNET:
                    group.setBackgroundResource(R.color.colorPrimary);
                    break;
                case ERROR:
                    group.setBackgroundResource(R.color.colorPrimary);
                    break;
                case WAITING:
                    group.setBackgroundResource(R.color.colorPrimary);
                    break;
            }
            int padding = ViewManager.toPx(10, this);
            // Zero when fullscreenMode is false, so the margin set below then leaves the content
            // flush with the bottom.
            int bottom_line = fullscreenMode ? ViewManager.getNavigationBarSize(this) : 0;
            TextView textView = contentLayout.getMessageView();
            textView.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, padding, 0}, Gravity.CENTER_VERTICAL));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
            textView.setMaxLines(3);
            textView.setMinHeight(ViewManager.toPx(60, this));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The spinner is added after the existing children of the content layout.
            if (mode == DialogCompiler.Mode.WAITING) {
                ProgressBar progressBar = new ProgressBar(this);
                progressBar.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
                contentLayout.addView(progressBar);
            }
            contentLayout.setPadding(padding, 0, padding, 0);
            group.setPadding(0, 0, 0, 0);
            textView.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            // A missing layout params object is replaced with full width and wrapped height, so
            // the margin can still be set.
            if (params == null) params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, bottom_line);
            contentLayout.setLayoutParams(params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void hideSnack() {
        try {
            // Errors while dismissing are printed rather than thrown, so callers such as
            // showCustomSnack always go on.
            if (snackbar != null) snackbar.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void toast(String message, int length) {
        toast(this, message, length);
    }

    /**
     * Static so it can be used with any Activity, not only a subclass of this one.
     */
    public static void toast(Activity activity, String message, int length) {
        Toast.makeText(activity, message, length).show();
    }
}
