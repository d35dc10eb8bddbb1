/*
 * Builds the details form for the current point of a request, and moves its data both ways between
 * the form and that point. The form is a card under a toolbar, holding the address line, name,
 * phone, plate and unit, notes and a confirm button. fetch() fills the boxes from RequestView's
 * current point, preferring the point's bookmark over the point's own data. Confirm runs
 * checkValidation, which copies every box back into the point and then either shows a message or
 * calls requestView.nextPoint(false). tvMap is the shared link between these paths and the
 * add-to-bookmark dialog, which sends a new Address through context.oracle().
 */
package com.dorleno.android.view.request;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.dialog.AppAlertDialog;
import com.dorleno.android.component.ui.text.AppClickableText;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Address;
import com.dorleno.android.model.Point;
import com.dorleno.android.view.main.RequestView;

import java.util.HashMap;

/**
 * The constructor builds the view tree once; showing another point reuses it, and a caller refills
 * it through fetch().
 */
public class DetailState extends BaseView<MainActivity> {

    public boolean flag = false;
    private RequestView requestView;
    private AppText headerText;
    private AppText addressText;
    /**
     * Holds one editor per Field, filled as editText() runs for each field. fetch(),
     * checkValidation() and the bookmark dialog all read the boxes through this map.
     */
    private HashMap<Field, AppEditText> tvMap = new HashMap<>();
    /**
     * These flags are reset and recomputed on each confirm tap. phoneEmpty reads inverted: it is
     * true while the phone box has text and false when it is empty.
     */
    private boolean phoneValidation = true, nameValidation = true, phoneEmpty = true;
    /**
     * View ids: HEADER anchors the card below the toolbar, ICON anchors the guide text and
     * EDIT_TEXT lets the bookmark dialog find its input again.
     */
    private static final int HEADER = 3545540, EDIT_TEXT = 548728, ICON = 23325300;
    private Button buttonNext;
    private AppText tvGuid;
    private View iconView;
    private ScrollView scrollView;
    private View viewState;
    private CardView cardView;
    private RelativeLayout layoutGuid;

    public DetailState(MainActivity context, RequestView requestView) {
        super(context);

        this.requestView = requestView;
        setBackgroundResource(R.color.lite);
        addView(header());
        addView(card());
    }

    private View header() {

        AppToolbar toolbar = new AppToolbar(context);
        // The card's layout rules refer to HEADER, so the toolbar must carry this id for the card
        // to sit below it.
        toolbar.setId(HEADER);
        toolbar.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, toolbar_size, new long[]{10}));
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setBackButton(3).setRotation(180);
        // The title starts empty; fetch() sets it from requestView.getStateText().
        headerText = toolbar.setText("", 17);
        headerText.setTextColor(Color.DKGRAY);
        return toolbar;
    }

    private View card() {

        int medium_mall = toPx(15);

        cardView = new CardView(context);
        // The bottom margin of toolbar_size plus 15dp keeps the card's lower edge clear of the
        // bottom of the screen.
        cardView.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{medium_mall, 0, medium_mall, toolbar_size + medium_mall}, new long[]{3, HEADER}));
        cardView.setCardElevation(1f);
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setRadius(toPx(5));

        scrollView = new ScrollView(context);
        // The bottom margin of functionHeight matches the confirm button's height. Without it the
        // last rows would scroll under the button, which is pinned to the card's bottom.
        scrollView.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, functionHeight}));
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);

        // Rows are stacked in display order; the plate and unit boxes share one row.
        linear.addView(detail());
        linear.addView(address());
        linear.addView(field(Field.NAME));
        linear.addView(field(Field.PHONE));
        linear.addView(field(Field.NO_PLATE, Field.NO_UNIT));
        linear.addView(field(Field.DETAIL));
        linear.addView(info());


        scrollView.addView(linear);
        cardView.addView(scrollView);
        // The button is added after the scroll view, so within the card's frame it is drawn over
        // the scroll view at the bottom.
        cardView.addView(function());

        return cardView;
    }

    private View info() {
        layoutGuid = new RelativeLayout(context);
        // The 100dp bottom margin leaves empty room below the last field, so it can scroll up
        // above the button and keyboard.
        layoutGuid.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{medium, medium, medium, toPx(100)}));
        layoutGuid.addView(icon());
        layoutGuid.addView(text());
        return layoutGuid;
    }

    private View text() {
        tvGuid = new AppText(context);
        tvGuid.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new long[]{15, 0, ICON}));
        tvGuid.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvGuid.setTextColor(context.getResources().getColor(R.color.text_color));
        tvGuid.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        SpannableString spannable = new SpannableString("جهت راهنمایی بیشتر پیک اسنپ باکس، در صورت ارسال کالاهای ارزشمند، ارائه توضیحات وارزش ریالی مرسوله لازم است.");
        tvGuid.setText(spannable);
        // The guide text and its icon both start GONE, so the guide row takes only its margins.
        tvGuid.setVisibility(View.GONE);
        return tvGuid;
    }

    private View icon() {
        int sizeSmall = toPx(15);

        iconView = new View(context);
        iconView.setId(ICON);
        iconView.setLayoutParams(RelativeParams.get(sizeSmall, sizeSmall, new int[]{sizeSmall, 0, small, 0}, new long[]{11, 15}));
        iconView.setBackgroundResource(R.mipmap.sign_info);
        iconView.setVisibility(View.GONE);

        return iconView;
    }

    private View address() {
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linear.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        linear.addView(addressText());
        linear.addView(addressIcon());

        return linear;
    }

    private View addressIcon() {

        int sizeSmall = context.toPx(10);

        viewState = new View(context);
        viewState.setLayoutParams(LinearParams.get(sizeSmall, sizeSmall, new int[]{medium, medium, medium, medium}, Gravity.CENTER_VERTICAL));
        // The dot is green for the origin point and uses the primary color otherwise; fetch()
        // repeats this because the same view is reused for later points.
        if (requestView.isOrigin())
            viewState.setBackgroundResource(R.drawable.circle_green);
        else
            viewState.setBackgroundResource(R.drawable.circle_primery);
        return viewState;
    }

    private View addressText() {
        addressText = new AppText(context);
        addressText.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{medium, 0, 0, 0}, Gravity.CENTER_VERTICAL));
        addressText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        addressText.setTextColor(context.getResources().getColor(R.color.text_color));
        addressText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        addressText.setMaxLines(3);
        addressText.setEllipsize(TextUtils.TruncateAt.END);

        return addressText;
    }

    private View detail() {
        RelativeLayout layout = new RelativeLayout(context);
        ViewGroup.LayoutParams params = LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, medium, 0});
        layout.setLayoutParams(params);
        layout.addView(bookmark());
        layout.addView(detailTitle());
        return layout;
    }

    private View detailTitle() {
        AppText text = new AppText(context);
        ViewGroup.LayoutParams params = RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new long[]{11, 15});
        text.setLayoutParams(params);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        text.setSingleLine();
        if (requestView.isOrigin())
            text.setText("جزئیات تحویل دهنده");
        else
            text.setText("جزئیات تحویل گیرنده");

        // The section title is built with text that depends on the point's role but stays hidden.
        text.setVisibility(View.GONE);
        return text;
    }

    private View bookmark() {
        AppClickableText text = new AppClickableText(context);
        ViewGroup.LayoutParams params = RelativeParams.get(toPx(150), toPx(50), new long[]{15, RelativeLayout.ALIGN_PARENT_LEFT});
        text.setLayoutParams(params);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        text.setText("افزودن به نشانی ها");
        text.setIcon(medium, R.mipmap.bookmark_enable);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the nickname dialog; nothing is sent until the user confirms it.
                addToBookmark();
            }
        });

        return text;
    }

    private View function() {
        buttonNext = baseFunction();
        buttonNext.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT, functionHeight, Gravity.BOTTOM));
        buttonNext.setText("تایید");
        buttonNext.setBackgroundResource(R.drawable.button_accent);
        buttonNext.setTextColor(context.getResources().getColor(R.color.white));
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkValidation() also writes every box into the current point, so the typed
                // text is kept even when a message below stops the step.
                checkValidation();

                // Checks run in order: missing name, then empty phone, then badly formed phone.
                // Only the first failure is shown, and only a form that passes all three moves on.
                if (!nameValidation) {
                    context.showCustomSnack("لطفا نام و نام خانوادگی خود را وارد کنید");
                } else if (!phoneEmpty) {
                    context.showCustomSnack("لطفا شماره خود را وارد کنید");
                } else if (!phoneValidation) {
                    context.showCustomSnack("لطفا شماره خود را به درستی وارد کنید");
                } else {
                    requestView.nextPoint(false);
                }

            }
        });

        return buttonNext;
    }

    private View field(Field... array) {

        // Exactly two fields give a shared row; any other count builds one full-width row from
        // array[0] only.
        if (array.length == 2) {
            // two fields share one row, each taking half of the available width
            int width = (int) ((dimen[0] - big - (medium * 3)) / 2f);
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(LinearLayout.HORIZONTAL);
            linear.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, medium, 0, 0}));
            linear.addView(field(array[0]), LinearParams.get(width, functionHeight, new int[]{medium, 0, small, 0}, Gravity.CENTER_VERTICAL));
            linear.addView(field(array[1]), LinearParams.get(width, functionHeight, new int[]{small, 0, medium, 0}, Gravity.CENTER_VERTICAL));
            return linear;
        } else {
            RelativeLayout textField = new RelativeLayout(context);
            ViewGroup.LayoutParams params = LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, functionHeight, new int[]{medium, medium, medium, 0}, Gravity.CENTER_HORIZONTAL);
            textField.setLayoutParams(params);
            textField.setBackgroundResource(R.drawable.button_base);

            // The editor goes in before the prefix label, so the label is drawn on top at the
            // right edge.
            textField.addView(editText(array[0]));
            textField.addView(prefix(array[0]));

            return textField;
        }

    }

    private View editText(final Field mode) {
        final AppEditText input = new AppEditText(context);
        input.setTextColor(Color.DKGRAY);
        input.setSingleLine();
        input.setTextColor(context.getResources().getColor(R.color.text_color));
        input.setHintTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        input.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        input.setMaxLines(1);
        input.setBackgroundResource(R.color.transparent);

        ViewGroup.LayoutParams params = RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{medium, 0, medium, 0});
        input.setLayoutParams(params);
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing the first character of the name scrolls the form down, bringing the lower
                // fields into view.
                if (mode == Field.NAME && editable.length() == 1) {
                    scrollPageToTheBottom();
                }
                // An empty box and a filled box get different alignment. An empty phone box aligns
                // left, while other empty boxes align right with their hints.
                if (editable.length() == 0) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    if (mode == Field.PHONE)
                        input.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    else
                        input.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    if (mode == Field.NAME || mode == Field.DETAIL)
                        input.setGravity(Gravity.CENTER_VERTICAL);
                    else
                        input.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }

                // Phone format is checked on every change; the blocking check still happens in
                // checkValidation() when confirm is tapped.
                if (mode == Field.PHONE)
                    input.validatePhoneNumber();

            }
        });

        // setFilters replaces the whole array, so the cases below that set their own filter drop
        // this 100-character limit. Example: PHONE ends up capped at 11 characters and the plate
        // and unit boxes at 4.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        switch (mode) {

            case PHONE:
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                input.setHint("");
                // Only the origin point starts with the signed-in account's phone number.
                if (requestView.isOrigin())
                    input.setText(context.auth.getPhoneNumber());

                // This puts the cursor after any prefilled number.
                input.setSelection(input.length());
                break;

            case NO_PLATE:
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setHint("پلاک");
                break;

            case NO_UNIT:
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setHint("واحد");
                break;

            case NAME:
                input.setHint("نام و نام خانوادگی");
                break;

            case DETAIL:
                input.setHint("توضیحات بیشتر");
                break;
        }

        tvMap.put(mode, input);

        return input;
    }

    private View prefix(final Field mode) {
        AppText prefix = new AppText(context);
        prefix.setTextColor(getResources().getColor(R.color.text_color_light_gray));
        prefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        prefix.setGravity(Gravity.CENTER);
        prefix.setMaxLines(1);

        ViewGroup.LayoutParams params = RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, medium, 0}, new long[]{11});
        prefix.setLayoutParams(params);

        switch (mode) {
            case PHONE:
                prefix.setText("شماره همراه/ثابت");
                break;

            default:
                // Other fields keep an invisible label rather than a GONE one, so every row has
                // the same layout.
                prefix.setVisibility(View.INVISIBLE);
        }

        return prefix;
    }

    /**
     * Refills the whole form for requestView's current point and should be called each time that
     * point changes. Any exception is printed and ends the refill, leaving the rest of the boxes
     * as they were.
     */
    public void fetch() {

        try {
            if (headerText != null)
                headerText.setText("جزئیات " + requestView.getStateText());


            if (viewState != null && buttonNext != null) {
                if (requestView.isOrigin()) {
                    buttonNext.setBackgroundResource(R.drawable.button_accent);
                    viewState.setBackgroundResource(R.drawable.circle_green);
                } else {
                    buttonNext.setBackgroundResource(R.drawable.button_accent);
                    viewState.setBackgroundResource(R.drawable.circle_primery);
                }
            }

            Point point = requestView.getCurrentPoint();
            // With no current point there is nothing to edit, so the screen is closed through
            // onBackPressed().
            if (point == null) {
                context.onBackPressed();
                return;
            }

            Address address = null;

            // When the point has no address text, a fixed placeholder is stored on the point
            // itself. In that case no bookmark is used, so the boxes come from the point's own
            // fields.
            if (point.getGeoLocation() != null && point.getGeoLocation().getAddressText() != null) {
                point.setAddress(point.getGeoLocation().getAddressText());
                address = point.getGeoLocation().getBookmark();
            } else
                point.setAddress("بدون نشانی مشخص");


            addressText.setText(point.getAddress());

            for (Field key : tvMap.keySet()) {

                AppEditText editText = tvMap.get(key);
                switch (key) {

                    // Phone precedence: the bookmark's number, then the point's number, then the
                    // account number for the origin only, else empty.
                    case PHONE:
                        if (address != null)
                            editText.setText(address.getPhoneNumber());
                        else if (point.getPhoneNumber() != null)
                            editText.setText(point.getPhoneNumber());
                        else if (requestView.isOrigin())
                            editText.setText(context.auth.getPhoneNumber());
                        else
                            editText.setText("");

                        break;

                    case NO_PLATE:
                        if (address != null)
                            editText.setText(address.getPlate());
                        else
                            editText.setText(point.getPlate());

                        break;

                    case NO_UNIT:
                        if (address != null)
                            editText.setText(address.getUnit());
                        else
                            editText.setText(point.getUnit());

                        break;

                    case NAME:
                        // With neither a bookmark nor an origin account name, the box shows the
                        // point's own name (empty for a new point).
                        if (address != null)
                            editText.setText(address.getName());
                        else if (requestView.isOrigin() && context.auth.getName() != null)
                            editText.setText(context.auth.getName());
                        else
                            editText.setText(point.getName());


                        break;

                    case DETAIL:
                        if (address != null)
                            editText.setText(address.getLandmark());
                        else
                            editText.setText(point.getLandmark());
                        break;
                }

                // Moves the cursor to the end of whatever text was just set.
                editText.setSelection(editText.length());

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one box's current text into the matching setter of the current point. It does nothing
     * when there is no current point.
     */
    private void fetch(AppEditText editText, Field mode) {
        Point point = requestView.getCurrentPoint();
        if (point == null)
            return;

        switch (mode) {
            case PHONE:
                point.setPhoneNumber(editText.getText().toString());
                break;

            case NO_PLATE:
                point.setPlate(editText.getText().toString());
                break;

            case NO_UNIT:
                point.setUnit(editText.getText().toString());
                break;

            case NAME:
                point.setName(editText.getText().toString());
                break;

            case DETAIL:
                point.setLandmark(editText.getText().toString());
                break;
        }

    }

    /**
     * All three flags start as passing and may only be turned off during the loop. Because each
     * one depends on a single field, the undefined HashMap order of the loop does not matter.
     */
    private void checkValidation() {
        nameValidation = true;
        phoneValidation = true;
        phoneEmpty = true;

        for (Field key : tvMap.keySet()) {

            AppEditText editText = tvMap.get(key);
            if (editText != null) {
                if (key == Field.NAME && TextUtils.isEmpty(editText.getText())) {
                    nameValidation = false;
                }
                // a phone number has to start with 0 and have at least 11 digits
                if (key == Field.PHONE && !TextUtils.isEmpty(editText.getText().toString())
                        && (!editText.getText().toString().substring(0, 1).equals("0") ||
                        editText.getText().toString().trim().length() < 11)) {
                    phoneValidation = false;
                }

                if (key == Field.PHONE && TextUtils.isEmpty(editText.getText())) {
                    phoneEmpty = false;
                }

            }

            // Runs for every field whatever the result of the checks, so the point always gets the
            // latest text.
            fetch(editText, key);

        }
    }

    private View dialogView() {

        RelativeLayout relativeLayout = new RelativeLayout(context);

        final AppEditText input = new AppEditText(context);
        input.setBackgroundResource(R.drawable.button_base);
        // The positive button looks the input up again by this id through findViewById.
        input.setId(EDIT_TEXT);
        input.setTextColor(Color.DKGRAY);
        input.setSingleLine();
        input.setTextColor(context.getResources().getColor(R.color.text_color));
        input.setHintTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        input.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        input.setMaxLines(1);

        ViewGroup.LayoutParams params = RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT, functionHeight, new int[]{medium, 0, medium, margin});
        input.setLayoutParams(params);
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    input.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    input.setGravity(Gravity.CENTER_VERTICAL);
                }

            }
        });

        // Nicknames are capped at 100 characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        input.setHint("عنوان نشانی");
        input.setPadding(medium, 0, medium, 0);

        relativeLayout.addView(input);

        return relativeLayout;
    }

    private void addToBookmark() {

        final Point point = requestView.getCurrentPoint();
        // A bookmark needs coordinates and an address from the geo location, so without one the
        // dialog is not opened at all.
        if (point == null || point.getGeoLocation() == null)
            return;

        final View view = dialogView();
        final AppAlertDialog dialog = new AppAlertDialog(context);
        dialog.setView(view);

        final Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        dialog.setMessage("عنوان نشانی منتخب را وارد نمایید:");
        dialog.setPositiveButton("افزودن نشانی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final AppEditText editText = (AppEditText) view.findViewById(EDIT_TEXT);
                // An empty nickname only shows an inline error and sends nothing.
                if (editText.length() == 0) {
                    editText.setError("متنی وارد نشده است.");
                    return;
                }

                // The outer Address carries only the customer id; location, nickname and contact
                // fields go into the nested details object.
                Address address = new Address();
                Address details = new Address();

                address.setCustomerId(((MainActivity) context).auth.getCustomerId());
                details.setLatitude(point.getGeoLocation().getLat());
                details.setLongitude(point.getGeoLocation().getLng());
                details.setNickName(editText.getText().toString());
                details.setAddress(point.getGeoLocation().getAddressText());
                // Contact fields come straight from the boxes as typed, not from the point. Text
                // not yet saved by a confirm tap is therefore included as well.
                details.setPhoneNumber(tvMap.get(Field.PHONE).getText().toString());
                details.setLandmark(tvMap.get(Field.DETAIL).getText().toString());
                details.setPlate(tvMap.get(Field.NO_PLATE).getText().toString());
                details.setUnit(tvMap.get(Field.NO_UNIT).getText().toString());
                details.setName(tvMap.get(Field.NAME).getText().toString());

                address.setAddressDetails(details);

                addToBookmark(address);
                dialog.dismiss();
            }
        });
        dialog.setNeutralButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return;

    }

    /**
     * Sends the bookmark through the oracle and reports progress and results as snack messages.
     */
    private void addToBookmark(final Address address) {
        context.oracle().addBookmark(new ResultInterface() {
            @Override
            public void onBefore() {
                context.showWaitSnack();
            }

            @Override
            public void onResult(String message) {
                // On success the cached address list in OrderInstance is cleared, so the new
                // bookmark is not missing from a stale copy.
                OrderInstance.getInstance().setAddresses(null);
                context.showCustomSnack("نشانی مورد نظر با موفقیت ذخیره شد.");
            }

            @Override
            public void onError(String message) {
                // Passes this callback along, so the error message can lead back to onRetry.
                context.showErrorSnack(this, message);
            }

            @Override
            public void onConnection() {
                context.showConnectionSnack(this);
            }

            @Override
            public void onRetry() {
                // A retry sends the same Address object again.
                addToBookmark(address);
            }
        }, address);
    }

    private void keyboardState() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                DetailState.this.getWindowVisibleDisplayFrame(r);
                int screenHeight = DetailState.this.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
            }
        });
    }

    private void scrollPageToTheBottom() {
        // The scroll is posted with a 100 ms delay instead of being run inside the text watcher,
        // so it happens after the current change has been handled.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100L);
    }

    /**
     * Keys of tvMap; the card shows them in its own order, not in the order declared here.
     */
    private enum Field {NAME, PHONE, NO_PLATE, NO_UNIT, DETAIL}

}
