/*
 * An AlertDialog that keeps its own button listeners and hands them to DialogCompiler each time it
 * is shown. The constructor installs a show listener that wraps any caller's listener, so styling
 * and click wiring always happen before the caller's code. DialogCompiler replaces each button's
 * click handler, so a click runs only the stored listener. DialogCompiler also supplies an
 * ImageView that shows imageResource. When there is no image, checkImage pads the message with two
 * newlines.
 */
package com.dorleno.android.component.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.dorleno.android.R;

public class AppAlertDialog extends AlertDialog {

    private OnClickListener negativeListener, positiveListener, neutralListener;

    private Activity context;

    private CharSequence message;

    private ImageView imageView;

    private int imageResource;

    public AppAlertDialog(@NonNull final Activity context) {
        super(context, R.style.Dialog);
        this.context = context;
        // Passing null still installs the wrapping listener, so setupDialog runs even if the
        // caller never sets one.
        setOnShowListener(null);
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        checkImage();
    }

    @Override
    public void setOnShowListener(@Nullable final OnShowListener userListener) {
        super.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The listener fields are read at show time, so buttons set after construction but
                // before show are still wired.
                DialogCompiler.setupDialog(context, AppAlertDialog.this, negativeListener, positiveListener, neutralListener);
                if (userListener != null)
                    userListener.onShow(dialog);
            }
        });
    }

    @Nullable
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }

    public void setNegativeButton(String text, OnClickListener listener) {
        negativeListener = listener;
        // The null listener only makes the platform create the button; the real listener is stored
        // and attached by DialogCompiler on show.
        setButton(BUTTON_NEGATIVE, text, (OnClickListener) null);
    }

    public void setPositiveButton(String text, OnClickListener listener) {
        positiveListener = listener;
        setButton(BUTTON_POSITIVE, text, (OnClickListener) null);
    }

    public void setNeutralButton(String text, OnClickListener listener) {
        neutralListener = listener;
        setButton(BUTTON_NEUTRAL, text, (OnClickListener) null);
    }

    @Override
    public void setCancelable(boolean flag) {
        // One flag controls both cancelling with the back key and cancelling by a touch outside
        // the dialog.
        super.setCancelable(flag);
        super.setCanceledOnTouchOutside(flag);
    }

    @Override
    public void show() {
        // Showing is skipped when the dialog is already showing or the activity is gone or
        // finishing; any exception from showing is printed and swallowed.
        try {
            if (DialogCompiler.canShow(this, context))
                super.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void setImageView(ImageView imageView) {
        if (imageView == null)
            return;
        this.imageView = imageView;
        this.imageView.setImageResource(imageResource);
        checkImage();
    }

    public final void setImageResource(int resId) {
        imageResource = resId;
        if (imageView != null)
            imageView.setImageResource(imageResource);
        checkImage();
    }

    private void checkImage() {
        // The image is made visible only when both a non-zero resource and the view exist; nothing
        // here hides it again, and it starts GONE from DialogCompiler.
        if (imageResource != 0 && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            super.setMessage(message);
        } else
            super.setMessage(message + "\n\n");
    }
}
