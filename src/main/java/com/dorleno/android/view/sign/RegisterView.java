/*
 * Builds the registration screen of the sign flow in code and checks its input before asking the
 * activity to generate a one-time code. The constructor adds a toolbar and a card. The card is
 * placed below the toolbar by id and holds the field rows made by the activity's SignView, two
 * info rows and the submit button. Validation reads the values stored in the activity's user
 * object. The input boxes, found by ids derived from field ordinals, are used only to show errors,
 * take focus, prefill the phone and close the keyboard.
 */
package com.dorleno.android.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.view.SignView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterView extends BaseView<SignActivity> implements SignView.SubViewInterface {

    /**
     * Fixed view ids: the card is positioned BELOW HEADER and each info text LEFT_OF ICON, so
     * these ids must stay on those views and must not clash with sibling ids.
     */
    private static final int HEADER = 234234;
    private static final int ICON = 345432;

    public RegisterView(SignActivity context) {
        super(context);
        addView(header());
        addView(card());
    }

    private View header() {
        AppToolbar view = new AppToolbar(context);
        view.setId(HEADER);
        // The top margin is the status bar height only in full-screen mode, which keeps the
        // toolbar out from under the bar; otherwise it is zero.
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, toolbar_size, new int[]{0, getStatusBarSize(), 0, 0},
                new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        view.setBackgroundResource(R.color.transparent);
        view.setBackButton(3).setRotation(180);
        view.setText("\u062b\u0628\u062a \u0646\u0627\u0645", 17).setTextColor(Color.DKGRAY);
        return view;
    }

    private int getStatusBarSize() {
        if (context.isFullScreen())
            return context.getStatusBarSize();
        else
            return 0;
    }

    private View card() {
        int small = toPx(15f);
        CardView view = new CardView(context);
        // Fills the space below the header with 15dp side margins. The bottom margin is 15dp plus
        // the navigation bar height in full-screen mode, and just 15dp otherwise.
        view.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{small, 0, small, small + getNavigationSize()}, new long[]{RelativeLayout.BELOW, HEADER}));
        view.setCardElevation(1);
        view.setCardBackgroundColor(Color.WHITE);
        view.setRadius(toPx(5f));

        LinearLayout linear = new LinearLayout(context);
        linear.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linear.setOrientation(LinearLayout.VERTICAL);

        linear.addView(context.signView.input(SignView.PageType.REGISTER, SignView.Field.NAME));
        linear.addView(context.signView.input(SignView.PageType.REGISTER, SignView.Field.PHONE));
        linear.addView(context.signView.input(SignView.PageType.REGISTER, SignView.Field.EMAIL));
        linear.addView(context.signView.input(SignView.PageType.REGISTER, SignView.Field.REFERRAL));
        // true builds the email note row; false builds the terms row, which opens a link when
        // tapped.
        linear.addView(info(true));
        linear.addView(info(false));

        linear.addView(spaceV());
        linear.addView(function());

        view.addView(linear);
        return view;
    }


    /**
     * Each row is its own RelativeLayout, so both rows can reuse the ICON id and each LEFT_OF rule
     * resolves within its own row.
     */
    private View info(boolean email) {
        RelativeLayout ln = new RelativeLayout(context);
        ln.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{medium, medium, medium, 0}));
        ln.addView(icon());
        ln.addView(text(email));
        return ln;
    }

    private View text(boolean email) {
        AppText text = new AppText(context);
        text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, ICON}));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextColor(getResources().getColor(R.color.text_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);


        SpannableString span;
        if (email)
            span = new SpannableString("\u0628\u0627 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u062e\u0648\u062f \u0642\u0627\u062f\u0631 \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0648\u062f \u0631\u0633\u06cc\u062f \u0633\u0641\u0631\u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0645\u06cc\u0644 \u062e\u0648\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f.");
        else {

            String full = "\u062b\u0628\u062a \u0646\u0627\u0645 \u0634\u0645\u0627\u060c \u0628\u0647 \u0645\u0639\u0646\u0627\u06cc \u067e\u0630\u06cc\u0631\u0641\u062a\u0646 \u0634\u0631\u0627\u06cc\u0637 \u0648 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u0646\u067e \u0628\u0627\u06a9\u0633 \u0645\u06cc \u0628\u0627\u0634\u062f.";
            // colour the terms-and-rules part of the sentence
            int index1 = full.indexOf("\u0634\u0631\u0627\u06cc\u0637");
            // The coloured range starts at the first searched word and ends five characters past
            // the start of the second. For example, if the second word is found at 60, the range
            // ends at 65.
            int index2 = full.indexOf("\u0628\u0627\u06a9\u0633") + 5;
            span = new SpannableString(full);
            span.setSpan(new ForegroundColorSpan(color(R.color.text_color)), index1, index2, 0);
            text.setBackgroundResource(background());
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the link needs an app that handles ACTION_VIEW. Any exception, such
                    // as no such app being found, is printed, and the tap has no other effect.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/terms"));
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        text.setText(span);
        return text;
    }


    private View icon() {
        int s15 = toPx(15);
        View ic = new View(context);
        ic.setId(ICON);
        ic.setLayoutParams(RelativeParams.get(s15, s15, new int[]{s15, 0, small, 0},
                new long[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}));
        ic.setBackgroundResource(R.mipmap.sign_info);
        return ic;
    }


    private View function() {
        Button func = baseFunction();
        func.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, functionHeight, 1));
        func.setText("\u062b\u0628\u062a \u0646\u0627\u0645");
        func.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts the one-time code step for the register page only when every
                // check in isValid passes. On failure, isValid has already marked the offending
                // field.
                if (isValid())
                    context.generateOtp(SignView.PageType.REGISTER);
            }
        });
        return func;
    }


    /**
     * Extra bottom space is added only in full-screen mode, matching how the header handles the
     * status bar.
     */
    private int getNavigationSize() {
        if (context.isFullScreen())
            return context.getNavigationBarSize();
        else
            return 0;
    }

    @Override
    public void onSelect() {
        // input ids are offset by the field's ordinal
        AppEditText phone = (AppEditText) findViewById(SignView.Field.PHONE.ordinal() + 33355434);
        // Prefills only when the box exists and a stored number is present. It then moves the
        // cursor to the end so further typing continues after the number.
        if (phone != null && context.user.getPhoneNumber() != null) {
            phone.setText(context.user.getPhoneNumber());
            phone.setSelection(phone.length());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time. The order is: phone present, phone format, name present, then email if one was
     * given.
     */
    private boolean isValid() {
        AppEditText share = (AppEditText) findViewById(SignView.Field.REFERRAL.ordinal() + 33355434);
        AppEditText phone = (AppEditText) findViewById(SignView.Field.PHONE.ordinal() + 33355434);
        AppEditText email = (AppEditText) findViewById(SignView.Field.EMAIL.ordinal() + 33355434);
        AppEditText name = (AppEditText) findViewById(SignView.Field.NAME.ordinal() + 33355434);

        if (TextUtils.isEmpty(context.user.getPhoneNumber())) {
            phone.setError("\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
            phone.requestFocus();
            return false;
        }
        // The phone must be exactly 11 characters starting with "09": "09123456789" passes, while
        // the 10-character "9123456789" fails. Because || short-circuits, a value of the wrong
        // length never reaches substring, so a one-character value cannot make it throw.
        if (context.user.getPhoneNumber().length() != 11 || !context.user.getPhoneNumber().substring(0, 2).equals("09")) {
            phone.setError("\u0634\u0645\u0627\u0631\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
            phone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(context.user.getName())) {
            name.setError("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
            name.requestFocus();
            return false;
        }
        // Email is optional: null or blank text skips the check, and only non-blank text must pass
        // isEmailValid.
        if (context.user.getEmail() != null && context.user.getEmail().trim().length() > 0 && !isEmailValid(context.user.getEmail())) {
            email.setError("\u0627\u06cc\u0645\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
            email.requestFocus();
            return false;
        }

        // Reached only after every check passes; the keyboard is hidden for each box before the
        // caller moves on.
        context.closeSoftKey(share);
        context.closeSoftKey(phone);
        context.closeSoftKey(email);
        context.closeSoftKey(name);
        return true;
    }

    private boolean isEmailValid(String email) {
        String expression = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        // A substring over the full length yields the same characters as the input.
        CharSequence inputStr = email.substring(0, email.length());
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }
}
