/*
 * Builds the profile editing screen in code: a toolbar above a white card that holds five
 * single-line fields (name, phone, email, address, post code), a note about email, and a confirm
 * button. Each field's TextWatcher copies its text into the public fields of the hosting
 * EditProfileActivity. That watcher also runs when values from context.auth are prefilled, so the
 * activity already holds the current values before the user types. The confirm button validates
 * those activity fields, finds the edit texts again by the ids set in editText, and calls
 * saveDetails only when validation passes.
 */
package com.dorleno.android.view;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.EditProfileActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditProfileView extends BaseView<EditProfileActivity> {

    /**
     * View ids for the toolbar and the info icon. The card is placed BELOW HEADER and the note
     * text LEFT_OF ICON, so each id must stay distinct from the other ids in this layout.
     */
    private static final int HEADER = 234234;
    private static final int ICON = 345432;

    public EditProfileView(EditProfileActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        // The header is added before the card because the card's BELOW rule points at HEADER's id.
        addView(header());
        addView(card());
    }

    private View header() {
        AppToolbar header = new AppToolbar(context);
        header.setId(HEADER);
        header.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT, toolbar_size,
                new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        header.setBackgroundResource(R.color.transparent);
        // The back button is turned 180 degrees from its default drawing.
        header.setBackButton(Gravity.LEFT).setRotation(180);
        header.setText("ویرایش پروفایل", Gravity.CENTER).setTextColor(Color.DKGRAY);
        return header;
    }

    private View card() {
        int margin = toPx(15);
        CardView card = new CardView(context);
        // The card fills the space under the toolbar, with toPx(15) margins on the left, right and
        // bottom and none on top.
        card.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, new int[]{margin, 0, margin, margin},
                new long[]{RelativeLayout.BELOW, HEADER}));
        card.setCardElevation(1);
        card.setCardBackgroundColor(Color.WHITE);
        card.setRadius(toPx(5));
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        {
            // Children stack vertically in the order added, so this order is the on-screen order
            // of the rows, the note and the button.
            container.addView(input(SignView.Field.NAME));
            container.addView(input(SignView.Field.PHONE));
            container.addView(input(SignView.Field.EMAIL));
            container.addView(input(SignView.Field.ADDRESS));
            container.addView(input(SignView.Field.POST_CODE));
            container.addView(info());
            container.addView(spaceV());
            container.addView(function());
        }
        card.addView(container);
        return card;
    }

    private View info() {
        RelativeLayout info = new RelativeLayout(context);
        info.setLayoutParams(LinearParams.get(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, new int[]{medium, medium, medium, 0}));
        info.addView(icon());
        info.addView(text());
        return info;
    }

    private View text() {
        AppText text = new AppText(context);
        // The note is laid out LEFT_OF the icon, and the icon is pinned to the parent's right, so
        // from the right edge the row reads icon and then text.
        text.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                new long[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.LEFT_OF, ICON}));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextColor(context.getResources().getColor(R.color.text_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        text.setText("با وارد کردن ایمیل خود قادر خواهید بود رسید سفرهای خود را در ایمیل خود دریافت کنید.");
        return text;
    }

    private View icon() {
        int size = toPx(15);
        View icon = new View(context);
        icon.setId(ICON);
        icon.setLayoutParams(RelativeParams.get(size, size,
                new int[]{size, 0, small, 0}, new long[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL}));
        icon.setBackgroundResource(R.mipmap.sign_info);
        return icon;
    }

    private View function() {
        Button function = baseFunction();
        function.setLayoutParams(LinearParams.get(FrameLayout.LayoutParams.MATCH_PARENT, functionHeight, 1));
        function.setText("تایید و ویرایش");
        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a passing isValid() leads to saveDetails(). On failure, isValid has already
                // set an error on the failing field and moved focus to it.
                if (isValid()) {
                    context.saveDetails();
                }
            }
        });
        return function;
    }

    /**
     * Each row is a RelativeLayout holding a right-aligned prefix label and an edit text that
     * fills the row.
     */
    public View input(final SignView.Field field) {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(LinearParams.get(FrameLayout.LayoutParams.MATCH_PARENT, functionHeight, new int[]{medium, medium, medium, 0}, 1));
        container.setBackgroundResource(R.drawable.button_base);
        container.addView(prefix(field));
        container.addView(editText(field));
        return container;
    }

    private View editText(final SignView.Field field) {
        final AppEditText text = new AppEditText(context);
        // The id is the field's ordinal plus a fixed offset. isValid() builds the same value for
        // NAME and EMAIL when it calls findViewById, so the offset must be changed in both places
        // together.
        text.setId(field.ordinal() + 33355434);
        text.setSingleLine();

        text.setTextColor(context.getResources().getColor(R.color.text_color));
        text.setHintTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        text.setMaxLines(1);
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setBackgroundResource(R.color.transparent);
        text.setLayoutParams(RelativeParams.get(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, new int[]{medium, 0, medium, 0}));
        // The listener is added before the prefill further down. As a result, setText from
        // context.auth also fires afterTextChanged and copies the stored value into the activity
        // field.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email text is aligned left once something is typed and returns to the right when
                // it is empty, so the hint stays right-aligned.
                if (field == SignView.Field.EMAIL) {
                    if (s.length() != 0) {
                        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else {
                        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    }
                }
                // PHONE has no case here, so its text is never copied to the activity; the phone
                // field is also made non-editable further down.
                switch (field) {
                    case NAME:
                        context.name = s.toString();
                        break;
                    case EMAIL:
                        context.email = s.toString();
                        break;
                    case ADDRESS:
                        context.address = s.toString();
                        break;
                    case POST_CODE:
                        context.post_code = s.toString();
                        break;
                }
            }
        });
        // Every field gets a 100-character limit. POST_CODE replaces this whole filter array with
        // a 10-character limit, because setFilters swaps the array rather than adding to it.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        switch (field) {
            case NAME:
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setTextColor(Color.DKGRAY);
                text.setHint("نام و نام خانوادگی");
                break;
            case PHONE:
                text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                text.setTextColor(Color.LTGRAY);

                // Phone is display-only: it cannot take focus, clicks or long clicks, and light
                // gray text sets it apart from the editable fields.
                text.setFocusable(false);
                text.setFocusableInTouchMode(false);
                text.setClickable(false);
                text.setLongClickable(false);
                break;
            case EMAIL:
                text.setTextColor(Color.DKGRAY);
                text.setHint("پست الکترونیک");
                break;
            case ADDRESS:
                text.setTextColor(Color.DKGRAY);
                text.setHint("نشانی");
                break;
            case POST_CODE:
                text.setTextColor(Color.DKGRAY);
                text.setHint("کد پستی");
                text.setInputType(InputType.TYPE_CLASS_NUMBER);
                text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
        }
        // Prefill runs only when the activity has an auth object. Otherwise the fields start empty
        // and the watcher does not fire for them.
        if (context.auth != null)
            switch (field) {
                case NAME:
                    text.setText(context.auth.getName());
                    break;
                case EMAIL:
                    text.setText(context.auth.getEmail());
                    break;
                case ADDRESS:
                    text.setText(context.auth.getAddress());
                    break;
                case POST_CODE:
                    text.setText(context.auth.getPostalCode());
                    break;
                case PHONE:
                    text.setText(context.auth.getPhoneNumber());
                    break;
            }
        // Zero padding leaves the row margins alone in control of the text inset.
        text.setPadding(0, 0 , 0, 0);
        return text;
    }

    private View prefix(final SignView.Field field) {
        AppText prefix = new AppText(context);
        prefix.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        prefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        prefix.setGravity(Gravity.CENTER);
        prefix.setMaxLines(1);

        prefix.setLayoutParams(RelativeParams.get(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                new int[]{medium, 0, medium, 0},
                new long[]{RelativeLayout.ALIGN_PARENT_RIGHT}));
        // Only the phone row shows a label. Other rows use INVISIBLE rather than GONE, so the
        // label keeps its laid-out width but draws nothing.
        if (field == SignView.Field.PHONE)
            prefix.setText("شماره تلفن");
        else
            prefix.setVisibility(View.INVISIBLE);
        return prefix;
    }

    /**
     * Checks run in order and stop at the first failure. A null or empty context.name puts an
     * error on the name field. Only when a name is present is the email checked, and a null, empty
     * or whitespace-only email passes. For example, a non-empty name with email "x@y" fails on
     * email, while the same name with an empty email succeeds and closes the soft keyboard for
     * both fields.
     */
    private boolean isValid() {
        AppEditText name = findViewById(SignView.Field.NAME.ordinal() + 33355434);
        AppEditText email = findViewById(SignView.Field.EMAIL.ordinal() + 33355434);
        boolean isValid = true;
        if (TextUtils.isEmpty(context.name)) {
            name.setError("نام و نام خانوادگی خود را وارد کنید");
            name.requestFocus();
            isValid = false;
        } else if (context.email != null && context.email.trim().length() > 0 && !isEmailValid(context.email)) {
            email.setError("ایمیل وارد شده صحیح نیست");
            email.requestFocus();
            isValid = false;
        } else {
            context.closeSoftKey(name);
            context.closeSoftKey(email);
        }
        return isValid;
    }

    private boolean isEmailValid(String email) {
        String regExpn =
                "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]" +
                        "{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(inputStr);

        return matcher.matches();
    }
}
