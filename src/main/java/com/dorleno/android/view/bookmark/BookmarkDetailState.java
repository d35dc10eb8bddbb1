/*
 * Shows a form for editing the details of one saved address. It has a header, then a card holding
 * the address line, text fields for title, name, phone, plate, unit and notes, and a confirm
 * button fixed to the card's bottom. Each text field is registered in tvMap under its Field as it
 * is built. fetch(Address) must run before confirm, because it keeps the address and copies its
 * values into the fields. On confirm, isValid checks the fields and writes their text back into
 * that address, and only after that is the address passed to context.bookmarkView.save.
 */
package com.dorleno.android.view.bookmark;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorleno.android.R;
import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Address;

import java.util.HashMap;

public class BookmarkDetailState extends BaseView<BookmarkActivity> {

    /**
     * View id of the header; the card is placed below it.
     */
    private static final int HEADER = 3545540;

    /**
     * Filled by editText with one entry per Field; fetch and isValid walk it in HashMap order,
     * which is unspecified.
     */
    private HashMap<Field, AppEditText> tvMap = new HashMap<>();
    private ScrollView scrollView;
    /**
     * Set by fetch(Address) and edited in place by isValid before saving.
     */
    private Address address;
    /**
     * Shows the address line; created in addressText and filled by fetch.
     */
    private AppText text;

    public BookmarkDetailState(BookmarkActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        addView(header());
        addView(card());
    }

    private View header() {
        AppToolbar view = new AppToolbar(context);
        view.setId(HEADER);
        view.setLayoutParams(RelativeParams.get(-1, toolbar_size, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        view.setBackgroundResource(R.color.transparent);
        view.setBackButton(Gravity.LEFT).setRotation(180);
        view.setText("ویرایش جزئیات", Gravity.CENTER).setTextColor(Color.DKGRAY);
        return view;
    }

    private View space() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // An empty 250 dp block at the end of the scroll content, giving room to scroll the last
        // fields further up.
        view.setLayoutParams(RelativeParams.get(-1, toPx(250)));
        return view;
    }

    private View card() {
        int margin = toPx(15);
        CardView layout = new CardView(context);
        layout.setLayoutParams(RelativeParams.get(-1, -1, new int[]{margin, 0, margin, margin}, new long[]{RelativeLayout.BELOW, HEADER}));
        layout.setCardElevation(1);
        layout.setCardBackgroundColor(Color.WHITE);
        layout.setRadius(toPx(5));
        scrollView = new ScrollView(context);
        // A bottom margin equal to the button's height keeps the scrolled content clear of the
        // confirm button, which sits at the card's bottom at that same height.
        scrollView.setLayoutParams(FrameParams.get(-1, -2, new int[]{0, 0, 0, functionHeight}));
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(address());
        container.addView(field(Field.NICKNAME));
        container.addView(field(Field.NAME));
        container.addView(field(Field.PHONE));
        // Plate and unit share one row.
        container.addView(field(Field.NO_PLATE, Field.NO_UNIT));
        container.addView(field(Field.DETAIL));
        container.addView(space());
        scrollView.addView(container);
        layout.addView(scrollView);
        // Added after the scroll view, so the button draws over it inside the card's frame.
        layout.addView(function());
        return layout;
    }

    private View address() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(LinearParams.get(-1, -2));
        view.addView(addressText());
        view.addView(addressIcon());
        return view;
    }

    private View addressIcon() {
        View view = new View(context);
        // A 10 dp dot scaled to 0.6 is drawn at about 6 dp, while its layout still takes 10 dp
        // plus margins.
        view.setLayoutParams(LinearParams.get(context.toPx(10), context.toPx(10), new int[]{medium, medium, medium, medium}, Gravity.CENTER_VERTICAL));
        view.setScaleX(0.6f);
        view.setScaleY(0.6f);
        view.setBackgroundResource(R.drawable.circle_green);
        return view;
    }

    private View addressText() {
        text = new AppText(context);
        // Weight 1 lets the text take all the width left beside the dot; it shows at most three
        // lines, then an ellipsis.
        text.setLayoutParams(LinearParams.get(-1, -2, 1.0f, new int[]{medium, 0, 0, 0}, Gravity.CENTER_VERTICAL));
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text.setTextColor(context.getResources().getColor(R.color.text_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        text.setMaxLines(3);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private View function() {
        Button layout = baseFunction();
        layout.setLayoutParams(FrameParams.get(-1, functionHeight, Gravity.BOTTOM));
        layout.setText("تایید");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves only after isValid has passed and written the fields into address; the
                // second argument to save is true when the address has a nonzero id and false when
                // the id is null or 0.
                if (isValid())
                    context.bookmarkView.save(address, !(address.getId() == null || address.getId() == 0));
            }
        });
        return layout;
    }

    private View field(Field... field) {
        // Two fields make a row of two boxes; any other count builds one box from the first field
        // only.
        if (field.length == 2) {
            // Each box gets half of dimen[0] minus big and three medium gaps, e.g. with
            // dimen[0]=1080, big=48 and medium=24: (1080-48-72)/2 = 480.
            int width = (int) ((dimen[0] - big - medium * 3) / 2.0f);
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setLayoutParams(LinearParams.get(-1, -2, new int[]{0, medium, 0, 0}));
            // The one-field call builds each box, and addView's params then replace the box's own,
            // giving the outer edges medium margins and the gap between the boxes two small
            // margins.
            view.addView(field(field[0]), LinearParams.get(width, functionHeight, new int[]{medium, 0, small, 0}, Gravity.CENTER_VERTICAL));
            view.addView(field(field[1]), LinearParams.get(width, functionHeight, new int[]{small, 0, medium, 0}, Gravity.CENTER_VERTICAL));
            return view;
        } else {
            RelativeLayout layout = new RelativeLayout(context);
            // A lone box fills the width at the button's height, with medium margins on the left,
            // top and right.
            layout.setLayoutParams(LinearParams.get(-1, functionHeight, new int[]{medium, medium, medium, 0}, 1));
            layout.setBackgroundResource(R.drawable.button_base);
            layout.addView(editText(field[0]));
            // The label is added after the edit text, so it draws above it at the right edge.
            layout.addView(prefix(field[0]));
            return layout;
        }
    }

    private View editText(final Field field) {
        final AppEditText view = new AppEditText(context);
        view.setTextColor(Color.DKGRAY);
        view.setSingleLine();
        view.setTextColor(context.getResources().getColor(R.color.text_color));
        view.setHintTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.setMaxLines(1);
        view.setBackgroundResource(R.color.transparent);
        view.setLayoutParams(RelativeParams.get(-1, -1, new int[]{medium, 0, medium, 0}));
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When empty, the phone field aligns left and the others right; with text, name,
                // notes and title keep only vertical centering while the rest align left.
                if (s.length() == 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    if (field == Field.PHONE) view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    else view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    if (field == Field.NAME || field == Field.DETAIL || field == Field.NICKNAME)
                        view.setGravity(Gravity.CENTER_VERTICAL);
                    else view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // The phone number is checked after every change, empty or not.
                if (field == Field.PHONE) view.validatePhoneNumber();
            }
        });
        // A 100-character cap for every field; setFilters replaces the whole filter array, so the
        // cases below swap in tighter caps.
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        switch (field) {
            case PHONE:
                // At most 11 characters, the exact length isValid requires of a filled phone.
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                view.setInputType(InputType.TYPE_CLASS_PHONE);
                view.setHint("");
                view.setText("");
                view.setSelection(view.length());
                break;
            case NO_PLATE:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                view.setInputType(InputType.TYPE_CLASS_NUMBER);
                view.setHint("پلاک");
                break;
            case NO_UNIT:
                view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                view.setInputType(InputType.TYPE_CLASS_NUMBER);
                view.setHint("واحد");
                break;
            case NAME:
                view.setHint("نام و نام خانوادگی");
                break;
            case NICKNAME:
                view.setHint("عنوان (الزامی)");
                break;
            case DETAIL:
                view.setHint("توضیحات بیشتر");
                break;
        }
        view.setPadding(0, 0, 0, 0);
        // Each Field maps to one edit text; building a Field twice would leave only the newer one
        // in tvMap.
        tvMap.put(field, view);
        return view;
    }

    private View prefix(Field field) {
        AppText view = new AppText(context);
        view.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        // Only the phone box shows a right-aligned label; other fields get an invisible label that
        // still takes its place in the layout.
        view.setLayoutParams(RelativeParams.get(-2, -1, new int[]{0, 0, medium, 0}, new long[]{RelativeLayout.ALIGN_PARENT_RIGHT}));
        switch (field) {
            case PHONE:
                view.setText("شماره تلفن");
                break;
            default:
                view.setVisibility(INVISIBLE);
                break;
        }
        return view;
    }

    /**
     * Must be called before confirm, since it stores the address that isValid fills and save
     * receives.
     */
    public void fetch(Address address) {
        this.address = address;
        text.setText(this.address.getAddress());
        for (Field field : tvMap.keySet()) {
            AppEditText view = tvMap.get(field);
            switch (field) {
                case PHONE:
                    // A null phone shows as empty text, while the other getters go to setText as
                    // they are.
                    if (this.address.getPhoneNumber() != null)
                        view.setText(this.address.getPhoneNumber());
                    else
                        view.setText("");
                    break;
                case NO_PLATE:
                    view.setText(this.address.getPlate());
                    break;
                case NO_UNIT:
                    view.setText(this.address.getUnit());
                    break;
                case NAME:
                    view.setText(this.address.getName());
                    break;
                case NICKNAME:
                    view.setText(this.address.getNickName());
                    break;
                case DETAIL:
                    view.setText(this.address.getLandmark());
                    break;
            }
            // Moves the cursor to the end of the filled text.
            view.setSelection(view.length());
        }
    }

    /**
     * Copies one field's text back into address, the reverse of fetch(Address).
     */
    private void fetch(AppEditText text, Field field) {
        switch (field) {
            case PHONE:
                address.setPhoneNumber(text.getText().toString());
                break;
            case NO_PLATE:
                address.setPlate(text.getText().toString());
                break;
            case NO_UNIT:
                address.setUnit(text.getText().toString());
                break;
            case NAME:
                address.setName(text.getText().toString());
                break;
            case NICKNAME:
                address.setNickName(text.getText().toString());
                break;
            case DETAIL:
                address.setLandmark(text.getText().toString());
                break;
        }
    }

    private boolean isValid() {
        // Fields are checked and copied as the loop goes, so when a check fails, fields visited
        // earlier have already been written into address.
        for (Field field : tvMap.keySet()) {
            AppEditText editText = tvMap.get(field);
            if (editText != null) {
                // The title is required; a phone may be empty, but a filled one must start with 0
                // and hold 11 characters, e.g. 09123456789 passes while 9123456789 fails.
                if (field == Field.NICKNAME && TextUtils.isEmpty(editText.getText())) {
                    editText.setError("عنوان وارد نشده است");
                    editText.requestFocus();
                    return false;
                } else if (field == Field.PHONE && !TextUtils.isEmpty(editText.getText()) && (!editText.getText().toString().substring(0, 1).equals("0") || editText.length() < 11)) {
                    editText.setError("شماره صحیح نیست");
                    editText.requestFocus();
                    return false;
                } else {
                    // Fields that pass are written into address at once.
                    fetch(editText, field);
                }
            } else {
                // A missing edit text counts as invalid.
                return false;
            }
        }
        return true;
    }

    private void scrollPageToTheBottom() {
        // The scroll to the end is posted 100 ms later instead of running at once, so pending
        // layout can finish first.
        scrollView.postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    /**
     * Keys of tvMap; the card decides the on-screen order, not this declaration order.
     */
    private enum Field {
        NICKNAME, NAME, PHONE, NO_PLATE, NO_UNIT, DETAIL
    }
}
