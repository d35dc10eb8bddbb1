/*
 * Material text input layout that creates its own TextInputEditText instead of taking one from
 * XML. The constructor adds the field and sets the ViewManager typeface on both the layout and the
 * field, so labels and input use the same font. getEditText returns that field.
 */
package com.dorleno.android.component.ui.text;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorleno.android.component.activity.ViewManager;

public class AppInputLayout extends TextInputLayout {

    private TextInputEditText editText;
    private ViewManager context;

    public AppInputLayout(ViewManager context) {
        super(context);
        this.context = context;
        addView(editText());
        setTypeface(context.getTypeface());
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private View editText() {
        editText = new TextInputEditText(context);
        editText.setTypeface(context.getTypeface());
        editText.setMaxLines(1);
        // -1 by -2 is MATCH_PARENT width with WRAP_CONTENT height, vertically centred inside the
        // layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER_VERTICAL;
        editText.setLayoutParams(params);
        return editText;
    }

    @Override
    public TextInputEditText getEditText() {
        return editText;
    }
}
