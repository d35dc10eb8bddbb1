/*
 * Shows a hidden overlay bar where the user types a voucher code and either applies it or closes
 * the bar. toggle opens and closes the bar. On material devices it uses a circular reveal,
 * otherwise a fade, and a loading flag blocks new calls while the animation runs. Applying hands
 * the text to CallBack.onExecute. compile then takes the resulting Price and the code: it approves
 * and closes the bar, or it reports the error inline or by toast.
 */
package com.dorleno.android.view.request.detail;

import android.animation.Animator;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.Price;

public class VoucherView extends BaseView<MainActivity> {

    /**
     * Animation length in milliseconds, used both for the animation and for the delayed step in
     * toggle that finishes it, so the two end together.
     */
    private static final long ANIM = 400;
    /**
     * Button type tags, compared only against EXECUTE in button(); any other value acts as close.
     */
    private static final int DISCARD = 654982;
    private static final int EXECUTE = 6549824;
    /**
     * True while a toggle animation runs; toggle ignores calls until the delayed step clears it.
     */
    private boolean loading;
    private int cx, cy;
    private CallBack callBack;
    private AppEditText tv;
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }


    public VoucherView(MainActivity context, CallBack callBack, int height) {
        super(context);

        this.callBack = callBack;
        // Horizontal center of the reveal: dimen[0] less two 15-dp margins, halved. For example,
        // dimen[0]=720 and toPx(15)=30 give (720-60)/2=330. The vertical center is half the given
        // height, so 100 gives 50.
        cx = (int) ((1F * (dimen[0] - (toPx(15) * 2)) / 2));
        cy = (int) ((1F * height / 2));


        setBackgroundResource(R.color.lite);
        // Clickable so touches on the overlay are consumed instead of reaching views underneath.
        setClickable(true);
        // Starts hidden; the first toggle makes it visible and opens it.
        setVisibility(GONE);

        addView(layout());

    }

    private View layout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layout.setOrientation(LinearLayout.HORIZONTAL);


        // Buttons come first and the input last, so the input's match-parent width fills what the
        // two wrap-content buttons leave.
        layout.addView(button(DISCARD));
        layout.addView(button(EXECUTE));
        layout.addView(input());


        return layout;

    }

    private View input() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(LinearParams
                .get(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                        new int[]{medium, small, medium, small}, Gravity.CENTER_VERTICAL));
        layout.setBackgroundResource(R.drawable.button_white);


        layout.addView(editText());

        return layout;
    }


    private View editText() {
        tv = new AppEditText(context);
        tv.setTextColor(Color.DKGRAY);
        tv.setSingleLine();
        tv.setHintTextColor(getResources().getColor(R.color.text_color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setMaxLines(1);
        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tv.setBackgroundResource(R.color.transparent);


        tv.setLayoutParams(RelativeParams.get(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, new int[]{medium, 0, medium, 0}));


        // An empty field shows the hint at 13 dip, aligned right; once text exists it grows to 15
        // dip and drops the right alignment.
        tv.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        tv.setHint("کد تخفیف");
        tv.setPadding(0, 0, 0, 0);
        return tv;
    }

    private View button(final int type) {
        AppText text = new AppText(context);
        text.setLayoutParams(LinearParams
                .get(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        text.setMaxLines(1);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundResource(background());


        if (type == EXECUTE) {
            text.setTextColor(color(R.color.link_button));
            text.setText("  اعمال کد تخفیف  ");
        } else {
            text.setTextColor(Color.RED);
            text.setText("  بستن  ");
        }

        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != EXECUTE)
                    toggle();
                else
                    sendRequest();
            }
        });


        return text;
    }


    private void sendRequest() {
        // Fewer than two characters is rejected here with an inline error and no callback. The
        // error is cleared after 1.5 s only if the bar is still open.
        if (tv.getText().length() < 2) {

            tv.setError("کد تخفیف معتبر نیست");
            tv.requestFocus();


            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOpen) tv.setError(null);
                }
            }, 1500);

            return;
        }
        // The bar stays open here; it closes from compile once the result is approved.
        context.closeSoftKey(tv);
        callBack.onExecute(tv.getText().toString());
    }


    public void toggle() {
        // Calls during a running animation are dropped, so rapid taps cannot flip isOpen twice
        // mid-animation.
        if (loading) return;

        loading = true;
        isOpen = !isOpen;
        context.closeSoftKey(tv);


        // Made visible even when closing so the shrinking animation can be seen; the delayed step
        // hides it afterwards.
        setVisibility(VISIBLE);
        if (isMaterial) {
            Animator anim;
            // The radius is the diagonal of a box 2*cx by 2*cy, so the circle covers the whole
            // view from its center. For example, cx=330 and cy=50 give hypot(660,100), about 667.
            int hypo = (int) Math.hypot(cx * 2, cy * 2);
            if (isOpen) {
                anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0, hypo);
            } else {
                anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, hypo, 0);
            }
            anim.setDuration(ANIM);
            anim.start();
        } else {

            AlphaAnimation anim = isOpen ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            anim.setDuration(ANIM);
            startAnimation(anim);
        }


        // Each opening starts with an empty field.
        if (isOpen) tv.setText("");


        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only after the animation ends is a closed bar set GONE and the loading flag
                // released.
                if (!isOpen) setVisibility(GONE);
                loading = false;
            }
        }, ANIM);

    }

    /**
     * A missing code, price or voucher message counts as failure. A message equal to "SUCCESS", in
     * any case, stores the code on the price, calls onApproved, shows a toast, and closes the bar
     * if it is open. Any other message is shown as the error text: as a toast when the bar is
     * closed, or inline on the field for 1.5 s when it is open.
     */
    public void compile(Price price, String code) {
        if (code == null || price == null || price.getVoucherMessage() == null) {
            callBack.onError();
            return;
        }


        if (price.getVoucherMessage().equalsIgnoreCase("SUCCESS")) {
            price.setVoucherCode(code);
            callBack.onApproved();

            context.toast("کد تخفیف با موفقیت اعمال شد.", Toast.LENGTH_LONG);

            if (!isOpen) return;


            tv.setError(null);
            toggle();

        } else {
            callBack.onError();
            if (!isOpen) {
                context.toast(price.getVoucherMessage(), Toast.LENGTH_LONG);
                return;
            }

            tv.setError(price.getVoucherMessage());
            tv.requestFocus();

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOpen)
                        tv.setError(null);
                }
            }, 1500);


        }

    }


    /**
     * Host hooks: onExecute receives an entered code of at least two characters, onApproved
     * follows a successful compile, and onError follows a failed or incomplete one.
     */
    public interface CallBack {
        void onExecute(String code);

        void onApproved();

        void onError();
    }
}
