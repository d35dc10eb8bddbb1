/*
 * Builds a vertical rating card for one order, with a title, a read-only star bar, an explanation
 * label, a text input, a rate button, a spacer and a divider line. The constructor creates every
 * child view and stores it in a field, so fetch and sendRequest must only run after construction.
 * fetch(OrderItem) shows the card only for delivered orders. It then either displays the saved
 * rating or shows a button that opens RateActivity with the order serialized by Gson. sendRequest
 * reads the bar and text into a Rate, sends it through the activity's oracle(), and hides the
 * input controls when the server answers.
 */
package com.dorleno.android.view.order.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.activity.OrderActivity;
import com.dorleno.android.activity.RateActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.Rate;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class RateBox extends LinearLayout {
    /**
     * Fixed view id given to the rating bar.
     */
    private static final int RATE = 4551574;

    /**
     * Host activity; it supplies the size values (medium, small, tiny, big, line, toPx), the
     * typeface, auth data, the snackbar and toast helpers, and the network client.
     */
    private OrderActivity context;
    private AppText inputInfo;
    private RatingBar ratingBar;
    private RelativeLayout input;
    private AppEditText appEditText;
    private Button button;
    /**
     * rateTitle() runs after title(true) and also assigns title, so after construction this field
     * points at the rate title view.
     */
    private AppText title , rateTitle;
    /**
     * Hidden spacer; it is shown only while the text field has focus.
     */
    private Space space;
    private NestedScrollView scrollView;

    public RateBox(OrderActivity context , NestedScrollView scrollView) {
        super(context);
        this.context = context;
        this.scrollView = scrollView;
        setOrientation(VERTICAL);
        // Child order is fixed here: header, rate title, stars, explanation label, input, button,
        // spacer, divider.
        addView(title(true));
        addView(rateTitle());
        addView(rate());
        addView(title(false));
        addView(input());
        addView(button());
        addView(space());
        addView(line());
        // Lets the card itself take focus, so the edit text can lose focus without the focus
        // jumping to another field.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private View line() {
        View line = new View(context);
        // Full-width divider whose height is the activity's line value.
        line.setLayoutParams(LinearParams.get(MATCH_PARENT, context.line));
        line.setBackgroundResource(R.color.lite);
        return line;
    }

    private View space() {
        space = new Space(context);
        // Extra height of toPx(150) below the button, which gives the scroll view room to scroll
        // the input further up.
        space.setLayoutParams(LinearParams.get(MATCH_PARENT, context.toPx(150)));
        space.setVisibility(GONE);
        return space;
    }

    private View input() {
        input = new RelativeLayout(context);
        input.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[] {context.medium, context.medium, context.medium, 0}, Gravity.CENTER_HORIZONTAL));
        input.setBackgroundResource(R.drawable.button_base);
        input.setMinimumHeight(context.toPx(70));
        input.addView(editText());
        // Starts hidden; fetch never shows it.
        input.setVisibility(GONE);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        return input;
    }

    private View editText() {
        appEditText = new AppEditText(context);
        appEditText.setTextColor(Color.DKGRAY);
        appEditText.setSingleLine();
        appEditText.setHintTextColor(context.getResources().getColor(R.color.text_color));
        appEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        appEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        appEditText.setMaxLines(3);
        appEditText.setBackgroundResource(R.color.transparent);
        appEditText.setMinHeight(context.big);
        // Clears focus when the editor action has no key event (an IME action) or its key code is
        // 4. Returning false leaves the default handling in place.
        appEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (keyEvent == null || keyEvent.getKeyCode() == 4) {
                    appEditText.clearFocus();
                }
                return false;
            }
        });
        appEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // The spacer follows focus, so the content grows while editing and shrinks again
                // afterward.
                if(focused)
                    space.setVisibility(VISIBLE);
                else
                    space.setVisibility(GONE);
                // Posted so the scroll maths runs after the spacer's visibility change has been
                // laid out.
                context.post(new Runnable() {
                    @Override
                    public void run() {
                        // scroll down so the bottom of the scroll content is visible
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        // Distance from the visible bottom edge to the content bottom. For
                        // example, bottom 2000, scrollY 800 and height 1000 give 200, which
                        // scrolls down. When the content shrinks the value is negative and the
                        // view scrolls up.
                        int delta = bottom - (sy + sh);

                        scrollView.smoothScrollBy(0, delta);
                    }
                });
            }
        });
        appEditText.setLayoutParams(RelativeParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{context.medium , 0 , context.medium, 0}));
        appEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field keeps the small, right-aligned hint style at 13. Typed text
                // switches to size 15 with only vertical centering.
                if (editable.length() == 0)
                {
                    appEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    appEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                else
                {
                    appEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 15);
                    appEditText.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        });
        appEditText.setHint("متن");
        appEditText.setPadding(0 , 0 , 0, 0);
        return appEditText;
    }

    private View button() {
        button = new Button(context);
        button.setLayoutParams(LinearParams.get(context.toPx(85), context.toPx(35), new int[]{0, context.medium, 0, context.medium}, Gravity.CENTER_HORIZONTAL));
        button.setTypeface(context.getTypeface());
        button.setTextColor(context.color(R.color.text_color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Outline-styled button; its click listener is attached in fetch, not here.
        button.setBackgroundResource(R.drawable.button_secondary_outline);
        button.setText("امتیازدهی");
        button.setPadding(0 , 0 , 0, 0);
        return button;
    }

    private View rate() {
        ratingBar = new RatingBar(context);
        ratingBar.setId(RATE);
        ratingBar.setLayoutParams(LinearParams.get(WRAP_CONTENT, WRAP_CONTENT, new int[]{context.medium, 0, 0, context.small}, Gravity.CENTER));

        // Five whole stars. The step of 1 keeps ratings integral, so the int cast in sendRequest
        // loses nothing.
        try {
            ratingBar.setMax(5);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1);
        } catch (Throwable e){
            e.printStackTrace();
        }

        // Read-only bar; the rating is set only from code.
        ratingBar.setIsIndicator(true);
        // View scaling is visual only, so the bar still takes its full unscaled space in the
        // layout.
        ratingBar.setScaleY(.60f);
        ratingBar.setScaleX(.60f);
        return ratingBar;
    }

    /**
     * Passing true builds the bold header and stores it in title. Passing false builds the
     * one-line explanation label and stores it in inputInfo.
     */
    private View title(boolean value) {
        AppText title = new AppText(context);
        title.setGravity(Gravity.CENTER | Gravity.RIGHT);
        title.setTextColor(context.getResources().getColor(R.color.text_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        if(value) {
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{context.medium, context.medium, context.medium, context.medium}));
            title.setText("به این همراه امتیاز دهید:");
            title.setMaxLines(2);
            this.title = title;
        }else {
            title.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{context.medium, 0, context.medium, 0}));
            title.setText("دلیل امتیاز پایین خود را شرح دهید:");
            title.setMaxLines(1);
            title.setVisibility(GONE);
            this.inputInfo = title;
        }
        // Both variants start hidden whichever branch ran.
        title.setVisibility(GONE);
        return title;
    }

    private View rateTitle() {
        rateTitle = new AppText(context);
        rateTitle.setGravity(Gravity.CENTER );
        rateTitle.setTextColor(context.getResources().getColor(R.color.text_color));
        rateTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        rateTitle.setTypeface(rateTitle.getTypeface(), Typeface.BOLD);
        rateTitle.setLayoutParams(LinearParams.get(MATCH_PARENT, WRAP_CONTENT, new int[]{context.medium, context.medium, context.medium, context.tiny}));
        rateTitle.setText("امتیاز شما به این همراه");
        rateTitle.setMaxLines(2);
        // Overwrites the header reference set by title(true).
        this.title = rateTitle;
        return rateTitle;
    }

    /**
     * Every field of the Rate is read at call time, including the current text and the current
     * star value.
     */
    private void sendRequest(final OrderItem orderItem){
        Rate rate = new Rate();
        rate.setComments(appEditText.getText().toString());
        rate.setOrderId(String.valueOf(orderItem.getId()));
        rate.setRating((int) ratingBar.getRating());
        rate.setCustomerId(context.auth.getCustomerId());
        rate.setEmailId(context.auth.getEmail());
        // Fixed source and type tags sent with every rating.
        rate.setSource("customer_app");
        rate.setType("order");

        context.oracle().rate(new ResultInterface() {

            @Override
            public void onBefore() {
                context.showWaitSnack();
            }

            @Override
            public void onResult(String string) {
                context.hideSnack();
                // On success the input, button and explanation label are hidden, so the card can't
                // submit again.
                input.setVisibility(GONE);
                button.setVisibility(GONE);
                inputInfo.setVisibility(GONE);
                ratingBar.setIsIndicator(true);
                context.toast("نظر شما ثبت شد." , Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(String string) {
                context.hideSnack();
                // Passes this callback object to the activity together with the error message.
                context.showError(this , string);
            }

            @Override
            public void onConnection() {
                context.hideSnack();
                context.showConnection(this);
            }

            @Override
            public void onRetry() {
                // Retrying rebuilds the request from the same order and whatever text and stars
                // are current at that moment.
                sendRequest(orderItem);
            }
        }, rate);
    }

    public void fetch(final OrderItem orderItem) {
        // A null status returns early and leaves the card's visibility as it was before.
        if (orderItem.getStatus() == null) {
            return;
        }
        // Case-sensitive match; any other status hides the whole card, even though the code below
        // still updates its children.
        if(orderItem.getStatus().equals("DELIVERED"))
            setVisibility(VISIBLE);
        else
            setVisibility(GONE);
        // An existing rating is shown read-only with its title, and every input control is hidden.
        if(orderItem.getRating() != null) {
            ratingBar.setIsIndicator(true);
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setRating(orderItem.getRating());
            inputInfo.setVisibility(GONE);
            button.setVisibility(GONE);
            input.setVisibility(GONE);
            rateTitle.setVisibility(VISIBLE);
        } else {
            // With no rating, the stars are hidden and the button is shown. The input and
            // explanation label keep whatever visibility they already had.
            ratingBar.setVisibility(GONE);
            rateTitle.setVisibility(GONE);
            button.setVisibility(VISIBLE);
            // Each fetch replaces the listener, so the click always sends the latest OrderItem
            // passed in.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context , RateActivity.class);
                    intent.putExtra("order", new Gson().toJson(orderItem));
                    // The result comes back to the host activity under request code 1001; this
                    // view does not handle it.
                    context.startActivityForResult(intent , 1001);
                }
            });
        }
    }
}
