/*
 * Builds the balance top-up screen: a transparent toolbar over a card holding the current balance,
 * a two-column grid of preset amounts, a free-amount field with a currency label, and a pay
 * button. Tapping a preset highlights it and writes its formatted amount into the field, and typed
 * text is reformatted through setPrice, with the field's tag stopping the text watcher from
 * formatting its own output again. The pay button reads the field back through getPrice, strips
 * the formatting, and passes amounts of at least MINIMUM to the activity's topUp; smaller amounts
 * get a toast instead. The balance line is filled by update, which the constructor calls once the
 * card exists and which is public so it can be run again.
 */
package com.dorleno.android.view;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.ChargeActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;

import java.util.HashMap;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ChargeView extends BaseView<ChargeActivity> {

    /**
     * HEADER and PREFIX are view ids that the relative layout rules use as anchors, while INPUT,
     * SELECT and BALANCE only pick a case in title.
     */
    private static final int HEADER = 2343252;
    private static final int PREFIX = 4634176;
    private static final int INPUT = 3454335;
    private static final int SELECT = 3454336;
    private static final int BALANCE = 3454337;
    /**
     * Lowest amount the pay button accepts: 5000 passes, while 4999 shows the toast.
     */
    private static final int MINIMUM = 5000;
    /**
     * Preset amounts, one grid cell each in this order. With two columns, the six values make
     * three rows.
     */
    private static final int[] LIST = new int[]{50000, 100000, 250000, 500000, 1000000, 2000000};
    /**
     * Maps each preset amount to its cell so that a click can recolor every cell. Entries are
     * added by option and keyed by price.
     */
    private HashMap<Integer, AppText> optionMap = new HashMap<>();
    private int optionSize = toPx(40);
    /**
     * The balance title and the amount field are both assigned while the card is built, and
     * update, getPrice and setPrice read them later.
     */
    private AppText balance;
    private AppEditText tv;

    public ChargeView(ChargeActivity context) {
        super(context);
        setBackgroundResource(R.color.lite);
        addView(header());
        addView(card());
        // Runs after card(), so balance is already set and the balance line gets its text straight
        // away.
        update();
    }

    private View header() {
        AppToolbar header = new AppToolbar(context);
        header.setId(HEADER);
        header.setLayoutParams(RelativeParams.get(MATCH_PARENT, toolbar_size, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        header.setBackgroundResource(R.color.transparent);
        // Turns the back button half a turn, so its arrow points the opposite way.
        header.setBackButton(Gravity.LEFT).setRotation(180);
        header.setText("افزایش اعتبار", Gravity.CENTER).setTextColor(Color.DKGRAY);
        return header;
    }

    private View card() {
        int padding = toPx(15);
        CardView container = new CardView(context);
        container.setLayoutParams(RelativeParams.get(MATCH_PARENT, MATCH_PARENT,
                new int[]{padding, 0, padding, padding},
                new long[]{RelativeLayout.BELOW, HEADER}));
        container.setCardElevation(1);
        container.setCardBackgroundColor(Color.WHITE);
        container.setRadius(toPx(5));
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(FrameParams.get(MATCH_PARENT, MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // The order of these children is the vertical order on screen: balance line, preset
        // heading, presets, free-amount heading, field, spacer, then the pay button.
        layout.addView(title(BALANCE));
        layout.addView(title(SELECT));
        layout.addView(options());
        layout.addView(title(INPUT));
        layout.addView(input());
        layout.addView(spaceV());
        layout.addView(function());
        container.addView(layout);
        return container;
    }

    private View options() {
        GridLayout options = new GridLayout(context);
        options.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{margin, 0, margin, 0}));
        options.setColumnCount(2);
        for (int o : LIST) options.addView(option(o));
        return options;
    }

    private View option(final int price) {
        // Each cell is half of dimen[0] after subtracting four margins. For example, with dimen[0]
        // 1080 and margin 20 the width is (1080 - 80) / 2 = 500.
        int width = (int) ((dimen[0] - margin * 4) / 2F);
        final AppText button = new AppText(context);
        try {
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(width, optionSize);
            // Above SDK 15 the plain params are set directly, and on older versions they are first
            // wrapped in GridLayout params. Any failure is only logged, and the cell keeps its
            // default params.
            if (Build.VERSION.SDK_INT > 15) button.setLayoutParams(param);
            else button.setLayoutParams(new GridLayout.LayoutParams(param));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        button.setMinHeight(optionSize);
        button.setSingleLine();
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
        button.setScaleX(.9F);
        button.setScaleY(.9F);
        button.setTextColor(color(R.color.text_color_light_gray));
        button.setBackgroundResource(R.drawable.charge_container_disable);
        // Shows the amount formatted by the activity, the same format used for the field and the
        // balance line.
        button.setText(context.format(price));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click recolors every registered cell. Only the cell whose amount equals
                // price gets the enabled look and the rest revert, so at most one cell stays
                // highlighted.
                for (int amount : optionMap.keySet()) {
                    AppText t = optionMap.get(amount);
                    if (amount == price) {
                        t.setTextColor(color(R.color.main_dark));
                        t.setBackgroundResource(R.drawable.charge_container_enable);
                    } else {
                        t.setTextColor(color(R.color.text_color_light_gray));
                        t.setBackgroundResource(R.drawable.charge_container_disable);
                    }
                }
                // setPrice sets the field text, which fires the watcher while the tag is null. The
                // watcher then runs setPrice again on the already formatted text, and since that
                // text holds the same digits the result is unchanged.
                setPrice(String.valueOf(price));
            }
        });
        // Registered before the cell is returned, so every preset is in the map before any click
        // can happen.
        optionMap.put(price, button);
        return button;
    }

    private View title(int id) {
        AppText title = new AppText(context);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        title.setSingleLine();
        // Only BALANCE keeps a reference. It gets no text here because update supplies it. An id
        // matching no case gets the shared styling with no layout params or text.
        switch (id) {
            case BALANCE:
                title.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{0, margin, 0, small}));
                title.setGravity(Gravity.CENTER);
                balance = title;
                break;
            case SELECT:
                title.setLayoutParams(LinearParams.get(MATCH_PARENT, toolbar_size));
                title.setGravity(Gravity.CENTER);
                title.setText("مبلغ مورد نظر را انتخاب کنید:");
                break;
            case INPUT:
                title.setLayoutParams(LinearParams.get(MATCH_PARENT, toolbar_size));
                title.setGravity(Gravity.CENTER);
                title.setText("یا مقدار دلخواه خود را وارد نمایید:");
                break;
        }
        title.setPadding(medium, 0, medium, 0);
        return title;
    }

    public View input() {
        RelativeLayout editContainer = new RelativeLayout(context);
        editContainer.setLayoutParams(LinearParams.get(functionWidth - medium * 2, functionHeight, new int[]{0, margin, 0, margin}, 1));
        editContainer.setBackgroundResource(R.drawable.button_base);
        editContainer.addView(editText());
        // The field is added before the label but is laid out to the right of the view with id
        // PREFIX, so its rule points at a sibling added after it in the same RelativeLayout.
        editContainer.addView(prefix());
        return editContainer;
    }

    private View editText() {
        tv = new AppEditText(context);
        tv.setTextColor(color(R.color.main_dark));
        tv.setSingleLine();
        tv.setHintTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
        tv.setBackgroundResource(R.color.transparent);
        tv.setLayoutParams(RelativeParams.get(MATCH_PARENT, MATCH_PARENT,
                new int[]{0, 0, medium, 0},
                new long[]{RelativeLayout.RIGHT_OF, PREFIX}));
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // The tag marks the change made by setPrice itself, so formatting runs once per edit
                if (tv.getTag() == null) {
                    // The tag is set before setPrice because setPrice's setText re-enters this
                    // method synchronously. The second pass sees the tag and only adjusts the size
                    // and cursor instead of formatting again.
                    tv.setTag("SomeTag");
                    setPrice(e.toString());
                } else {
                    // An empty field shows the hint at 13dip, and any text is shown at 16dip.
                    if (e.length() == 0) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                        tv.setGravity(Gravity.CENTER);
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
                        tv.setGravity(Gravity.CENTER);
                    }
                    // Clearing the tag lets the next user edit be formatted. The cursor is moved
                    // to the end because setText replaced the whole text.
                    tv.setTag(null);
                    tv.setSelection(e.length());
                }
            }
        });
        tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        tv.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv.setHint("مبلغ دلخواه");
        tv.setPadding(0, 0, 0, 0);
        return tv;
    }

    private View prefix() {
        final AppText button = new AppText(context);
        button.setId(PREFIX);
        button.setTextColor(color(R.color.text_color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        button.setGravity(Gravity.CENTER);
        button.setMaxLines(1);
        button.setLayoutParams(RelativeParams.get(WRAP_CONTENT, MATCH_PARENT,
                new int[]{medium, 0, 0, 0}, new long[]{RelativeLayout.ALIGN_PARENT_LEFT}));
        button.setText("   ریال");
        return button;
    }

    private View function() {
        Button button = baseFunction();
        button.setLayoutParams(LinearParams.get(MATCH_PARENT, functionHeight, 1));
        button.setBackgroundResource(R.drawable.button_main_dark);
        button.setTextColor(Color.WHITE);
        button.setText("پرداخت از طریق درگاه بانکی سامان");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPrice returns 0 for an empty or unparsable field, which is below MINIMUM and
                // so shows the toast.
                double amount = getPrice();
                if (amount >= MINIMUM)
                    context.topUp((long) amount);
                else
                    context.toast("مبلغ ورودی باید بیشتر از 5000 ریال باشد.", 0);
            }
        });
        return button;
    }

    /**
     * Setting the text fires the watcher, so the value is formatted the same way as typed input.
     */
    public void setEditTextPrice(String s) {
        tv.setText(s);
    }

    /**
     * Keeps only the digit characters of the displayed text, which drops whatever formatting
     * setPrice added, and then parses them. An empty digit string makes parseDouble throw; the
     * exception is caught and 0 is returned.
     */
    private double getPrice() {
        double price = 0;
        try {
            String currentText = tv.getText().toString();
            StringBuilder num = new StringBuilder();
            for (char c : currentText.toCharArray()) {
                if (Character.isDigit(c)) {
                    num.append(c);
                }
            }
            price = Double.parseDouble(num.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Strips non-digits from price and writes the formatted amount back, or empties the field when
     * no digit remains, for example when the input holds only separators. Any parse failure is
     * logged and also empties the field.
     */
    private void setPrice(String price) {
        try {
            StringBuilder num = new StringBuilder();
            for (char c : price.toCharArray()) {
                if (Character.isDigit(c)) {
                    num.append(c);
                }
            }
            if (num.length() > 0) {
                long amount = Long.parseLong(num.toString());
                tv.setText(context.format(amount));
            } else tv.setText("");
        } catch (Throwable e) {
            e.printStackTrace();
            tv.setText("");
        }
    }

    public void update() {
        if (balance != null) {
            // The label and the amount are joined with three spaces, and the gray span below
            // searches for that separator.
            String text = ("اعتبار شما:") + "   " + context.format(context.auth.getCurrentBalance()) + " ریال";
            Spannable spannable = new SpannableString(text);
            // Grays everything from the first triple space to the end, so the label keeps the dark
            // gray of the title and only the amount and unit change color.
            spannable.setSpan(new ForegroundColorSpan(Color.GRAY), text.indexOf("   "), text.length(), 0);
            balance.setText(spannable);
        }
    }
}
