/*
 * Shows a screen for choosing the server domain: a full-size colored panel with a text field
 * prefilled from the stored main domain and a button at the bottom. Pressing the button stores the
 * field's current text as the main domain through AppPreferences and then sends the activity to
 * LaunchActivity, so the next screen starts with the new value.
 */
package com.dorleno.android.view;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.dorleno.android.R;
import com.dorleno.android.activity.ChoiceDomainActivity;
import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.util.AppPreferences;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ChoiceDomainView extends BaseView<ChoiceDomainActivity> {

    private static final int EDIT = 2331668;
    private ChoiceDomainActivity context;
    public boolean show = true;
    private Space space;
    private AppEditText editText;
    public AppEditText tv;

    public ChoiceDomainView(ChoiceDomainActivity context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Makes the root view itself focusable, in touch mode too, so focus can rest on the
        // container rather than on the field.
        setFocusableInTouchMode(true);
        setFocusable(true);
        addView(item());
    }

    private View item() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(LinearParams.get(MATCH_PARENT, MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#A6B1C0"));
        layout.addView(editText());
        layout.addView(function());
        return layout;
    }

    private View editText() {
        tv = new AppEditText(context);
        tv.setSingleLine();
        tv.setId(EDIT);
        tv.setHintTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        tv.setMaxLines(1);
        // Gives the keyboard a Done action. This class sets no editor action listener, so the
        // domain is saved only through the button.
        tv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tv.setBackgroundResource(R.color.white);
        tv.setLayoutParams(RelativeParams.get(MATCH_PARENT, 100,
                new int[]{20, 20, 20, 20}, new long[]{RelativeLayout.CENTER_IN_PARENT, 3L}));
        tv.setInputType(InputType.TYPE_CLASS_TEXT);
        tv.setPadding(10, 10, 10, 10);
        // Prefilled with the stored domain, so pressing the button without editing stores the same
        // value again.
        tv.setText(AppPreferences.getMainDomain(context));
        return tv;
    }


    private View function() {
        Button button = baseFunction();
        button.setLayoutParams(RelativeParams.get(MATCH_PARENT, 100, new int[]{20, 20, 20, 20},
                new long[]{RelativeLayout.ALIGN_PARENT_BOTTOM}));
        button.setPadding(10, 10, 10, 10);
        button.setText("ورود");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the field text exactly as entered, then redirects. Because of this order,
                // LaunchActivity is started only after setMainDomain has returned.
                AppPreferences.setMainDomain(context, tv.getText().toString());
                context.redirect(LaunchActivity.class);
            }
        });
        return button;
    }

}
