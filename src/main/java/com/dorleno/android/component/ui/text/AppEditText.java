/*
 * Edit text that takes its typeface from the ViewManager and adds 2 to every requested text size.
 * A back key release before the IME handles it is reported to the editor action listener as a
 * closeButton action. Two helpers clean up phone numbers in place: one removes disallowed
 * characters, the other rewrites the prefixes the code matches into a leading 0. An
 * InputConnection wrapper calls the delete callback whenever the IME sends a delete key down.
 */
package com.dorleno.android.component.ui.text;

import androidx.appcompat.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import com.dorleno.android.component.activity.UtilityManager;
import com.dorleno.android.component.activity.ViewManager;

public class AppEditText extends AppCompatEditText {

    /**
     * Kept so that onKeyPreIme can call the same listener that the platform was given.
     */
    private TextView.OnEditorActionListener mEditorListener;
    private CallBack callBack;

    public AppEditText(ViewManager context) {
        super(context);
        setTypeface(context.getTypeface());
    }

    public AppEditText(ViewManager context, UtilityManager.TypeFaceOption typeface) {
        super(context);
        setTypeface(context.getTypeface(typeface));
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Every size is 2 units larger than asked, e.g. (COMPLEX_UNIT_SP, 14) gives 16 sp.
        super.setTextSize(unit, size + 2);
    }

    public AppEditText(ViewManager context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context.getTypeface());
    }

    public AppEditText(ViewManager context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(context.getTypeface());
    }

    public final void setTextColorResource(int color) {
        setTextColor(getResources().getColor(color));
    }

    @Override
    public void setError(CharSequence error) {
        // The two-argument form with a null drawable shows the message without the default error
        // icon.
        super.setError(error, null);
    }

    public boolean isEmpty() {
        // Whitespace-only text also counts as empty, e.g. "   " gives true.
        return TextUtils.isEmpty(getText()) || getText().toString().trim().length() == 0;
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        mEditorListener = l;
        super.setOnEditorActionListener(l);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release counts, so one back press calls the listener once, with closeButton
        // as the action id. Its result is ignored, and the event still goes to super, so the
        // keyboard still closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mEditorListener != null) {
                mEditorListener.onEditorAction(this, android.R.id.closeButton, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Keeps digits and a '+' only at index 0, and drops everything else. For example, "+98 912-3"
     * becomes "+989123" and the method returns false. Character.isDigit also accepts non-ASCII
     * digits. The text is rewritten, with the caret at the end, only when something was dropped.
     */
    public boolean validatePhoneNumber() {
        boolean correct = true;
        try {
            StringBuilder builder = new StringBuilder();
            String text = this.getText().toString();
            char[] chars = text.toCharArray();
            int i = 0;
            for (char c : chars) {
                // i counts every character, kept or not, so a '+' is kept only when it is the very
                // first character.
                if (Character.isDigit(c) || c == '+' && i == 0) {
                    builder.append(c);
                } else {
                    correct = false;
                }
                ++i;
            }
            if (!correct) {
                this.setText(builder.toString());
                this.setSelection(this.length());
            }
            return correct;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return correct;
    }

    /**
     * Branches are tried in order, so "00980912" matches "00980" and becomes "0912" before the
     * shorter "0098" check can leave "00912". The "+98" and "+" branches use replace, which
     * changes every occurrence, e.g. "+44+1" becomes "04401". The text is set again only if it
     * changed.
     */
    public void checkNumber() {
        String number = getText().toString();
        if (number.startsWith("+98")) {
            number = number.replace("+98", "0");
        } else if (number.startsWith("00980")) {
            number = number.replaceFirst("00980", "0");
        } else if (number.startsWith("0098")) {
            number = number.replaceFirst("0098", "0");
        } else if (number.startsWith("98")) {
            number = number.replaceFirst("98", "0");
        } else if (number.startsWith("+")) {
            number = number.replace("+", "0");
        }
        if (!number.equals(getText().toString())) {
            setText(number);
            setSelection(length());
        }
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps whatever connection the superclass makes, so key events sent by the IME pass
        // through the delete hook below.
        return new AppEditTextInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class AppEditTextInputConnection extends InputConnectionWrapper {

        AppEditTextInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN of DEL fires the callback, once per key press, before the event is
            // forwarded; only deletions sent as key events reach this check.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (callBack != null) {
                    callBack.onDelete();
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * Holds a single callback; each call replaces it, and null stops the notifications.
     */
    public void setDeleteListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onDelete();
    }
}
