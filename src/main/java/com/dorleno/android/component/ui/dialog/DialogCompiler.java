/*
 * Static helpers that restyle a dialog once it is shown. setupDialog fetches the three standard
 * buttons through getButton, which styles them and makes them share the row equally. It then
 * rewires their clicks to the given listeners and restyles the message text. For an
 * AppAlertDialog, editView adds a hidden ImageView and a spacer to the message's parent layout.
 * canShow is the guard used by show and by AppAlertDialog.show. Failures in setup are printed or
 * silently ignored, so a styling error never stops the dialog.
 */
package com.dorleno.android.component.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dorleno.android.R;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.Lang;
import com.dorleno.android.component.params.LinearParams;

import java.util.HashMap;

public class DialogCompiler {

    /**
     * Each mode's toString returns a localised prompt from Lang; CUSTOM returns an empty string.
     */
    public enum Mode {
        WAITING {
            @Override
            public String toString() {
                return Lang.PROMPT_CONNECTING.toString();
            }
        },
        INTERNET {
            @Override
            public String toString() {
                return Lang.PROMPT_INTERNET.toString();
            }
        },
        ERROR {
            @Override
            public String toString() {
                return Lang.PROMPT_ERROR.toString();
            }
        },
        CUSTOM {
            @Override
            public String toString() {
                return "";
            }
        }
    }

    /**
     * Fixed id for the added image; editView looks it up so that showing the same dialog again
     * does not add a second image.
     */
    private static final int IMAGE_VIEW = 340000543;

    static void setupDialog(final Activity context, final Dialog dialog, final DialogInterface.OnClickListener negativeListener, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener neutralListener) {
        try {
            final HashMap<Integer, Button> map = new HashMap<Integer, Button>();
            // Buttons that the dialog does not have come back null and are skipped below.
            map.put(DialogInterface.BUTTON_NEGATIVE, getButton(context, dialog, DialogInterface.BUTTON_NEGATIVE));
            map.put(DialogInterface.BUTTON_POSITIVE, getButton(context, dialog, DialogInterface.BUTTON_POSITIVE));
            map.put(DialogInterface.BUTTON_NEUTRAL, getButton(context, dialog, DialogInterface.BUTTON_NEUTRAL));

            // buttonId is final per iteration, so each click handler captures the button it was
            // attached to.
            for (final int buttonId : map.keySet()) {
                Button button = map.get(buttonId);
                if (button != null) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (buttonId) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    if (negativeListener != null)
                                        negativeListener.onClick(dialog, 0);
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    if (positiveListener != null)
                                        positiveListener.onClick(dialog, 0);
                                    break;
                                case DialogInterface.BUTTON_NEUTRAL:
                                    if (neutralListener != null)
                                        neutralListener.onClick(dialog, 0);
                                    break;
                            }
                        }
                    });
                }
            }

            TextView body = (TextView) dialog.findViewById(android.R.id.message);
            if (body != null) {
                // The message gets a 15dp top margin, 13dip centred text and the app text colour.
                body.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        new int[]{0, BaseActivity.toPx(15, context), 0, 0}));
                body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                body.setGravity(Gravity.CENTER);
                body.setTextColor(context.getResources().getColor(R.color.text_color));
            }
            if (dialog instanceof AppAlertDialog)
                editView((AppAlertDialog) dialog, context, body != null ? body.getParent() : null);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static Button getButton(Activity context, Dialog dialog, int buttonId) {
        // Only the appcompat AlertDialog and ProgressDialog expose getButton; any other Dialog
        // yields null.
        Button button = null;
        if (dialog instanceof AlertDialog)
            button = ((AlertDialog) dialog).getButton(buttonId);
        else if (dialog instanceof ProgressDialog)
            button = ((ProgressDialog) dialog).getButton(buttonId);
        if (button != null) {
            switch (buttonId) {
                case DialogInterface.BUTTON_NEGATIVE:
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    button.setTextColor(Color.DKGRAY);
                    button.setBackgroundResource(R.drawable.button_negative);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    button.setTextColor(context.getResources().getColor(R.color.white));
                    button.setBackgroundResource(R.drawable.button_accent);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    button.setTextColor(Color.DKGRAY);
                    button.setBackgroundResource(R.drawable.button_negative);
                    break;
            }
            // Width 0 with weight 1 makes the present buttons split the row equally, so two
            // buttons each take half.
            button.setLayoutParams(LinearParams.get(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 0}));
            // Vertical padding of 7 is in raw pixels, not dp.
            button.setPadding(0, 7, 0, 7);
        }
        return button;
    }

    private static void editView(AppAlertDialog alert, Activity context, ViewParent parent) {
        try {
            // If the parent is not a LinearLayout the cast throws, the catch ignores it, and the
            // dialog simply has no image.
            LinearLayout layout = (LinearLayout) parent;
            if (layout.findViewById(IMAGE_VIEW) != null)
                return;
            ImageView imageView = image(context);
            layout.addView(imageView);
            // A spacer of height 0 and weight 1 takes the leftover vertical space below the image.
            layout.addView(space(context));
            // Handing the view to the alert applies any resource already set and lets checkImage
            // update visibility and message padding.
            alert.setImageView(imageView);
        } catch (Throwable throwable) {
        }
    }

    private static View space(Activity context) {
        Space space = new Space(context);
        space.setLayoutParams(LinearParams.get(LinearLayout.LayoutParams.WRAP_CONTENT,
                0,
                1.0F));
        return space;
    }

    private static ImageView image(Activity context) {
        ImageView imageView = new ImageView(context);
        imageView.setId(IMAGE_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            imageView.setElevation(4);

        // The image is a 70dp square with 20dp top and bottom margins. It starts GONE, so it takes
        // no space until checkImage shows it.
        int width_height = BaseActivity.toPx(70, context);
        int margin = BaseActivity.toPx(20, context);
        imageView.setLayoutParams(LinearParams.get(width_height,
                width_height,
                new int[]{0, margin, 0, margin}, Gravity.CENTER));
        imageView.setVisibility(View.GONE);
        return imageView;
    }


    static boolean canShow(Dialog dialog, Activity activity) {
        // False when the dialog is null or already showing, or when the activity is null or
        // finishing; showing a dialog for a finishing activity can fail with a window error.
        return dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing();
    }

    /**
     * Entry point for any Dialog: applies the same guard and swallows exceptions from show.
     */
    public static void show(Dialog dialog, Activity activity) {
        try {
            if (canShow(dialog, activity))
                dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
