/*
 * Builds the phone-verification screen of the sign-in flow and runs its countdown. A transparent
 * toolbar sits above a card that holds a two-page ViewAnimator. Page 0 has a status text, five
 * one-digit input blocks, a confirm button and resend controls; page 1 has a help text with retry
 * and support actions. The view is also a Runnable posted on its own Handler: onSelect clears the
 * blocks and starts the ticks, and each tick lowers count and rewrites the texts until count
 * reaches zero, which sets canResend and unlocks the resend handlers. reset sets the starting
 * count; without it count starts at 0 and the first tick ends the countdown at once.
 */
package com.dorleno.android.view.sign;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.dorleno.android.R;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppToolbar;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.component.ui.text.AppVerifyEditText;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.view.SignView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Serves both as the content view and as the tick task, so the same instance is posted to and
 * removed from handler.
 */
public class VerifyView extends BaseView<SignActivity> implements
        SignActivity.CallBack, SignView.SubViewInterface, Runnable {

    /**
     * Used as the toolbar's view id so that the card's BELOW rule can refer to it.
     */
    private static final int HEADER = 871771;
    /**
     * Both the number of input blocks and the exact code length that isValid accepts.
     */
    private static final int MAX_BLOCKS = 5;
    /**
     * References captured while the views are built, so that run and config can restyle or retext
     * them later.
     */
    private AppText textHelper, desc, error, numberHelper;
    /**
     * Seconds left in the countdown; run clamps it at 0.
     */
    private int count;
    /**
     * Becomes true only when count is 0; every resend, back and support click handler checks it
     * first.
     */
    private boolean canResend;
    /**
     * Maps block index 0..4 to its input, filled by input(); used for focus moves, reading the
     * code and filling it.
     */
    private HashMap<Integer, AppVerifyEditText> map = new HashMap<>();
    private Handler handler = new Handler();
    private LinearLayout resendLayout;
    private ViewAnimator animator;


    public VerifyView(SignActivity activity) {
        super(activity);
        addView(header());
        addView(card());
    }

    private View header() {
        AppToolbar header = new AppToolbar(context);
        header.setId(HEADER);
        header.setLayoutParams(RelativeParams.get(-1, toolbar_size, new int[]{0, getStatusBarSize(), 0, 0}, new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        header.setBackgroundResource(R.color.transparent);
        header.setBackButton(3).setRotation(180);
        header.setText("تایید شماره موبایل", 17).setTextColor(Color.DKGRAY);
        return header;
    }

    private int getStatusBarSize() {
        if (context.isFullScreen()) {
            return context.getStatusBarSize();
        }
        return 0;
    }

    private View card() {
        int margin = toPx(15);
        CardView card = new CardView(context);
        // Places the card below the toolbar; the bottom margin adds the navigation bar height only
        // in full-screen mode, where getNavigationSize is non-zero.
        card.setLayoutParams(RelativeParams.get(-1, -1, new int[]{margin, 0, margin, margin + getNavigationSize()}, new long[]{RelativeLayout.BELOW, HEADER}));
        card.setCardElevation(1);
        card.setCardBackgroundColor(Color.WHITE);
        card.setRadius(toPx(5));
        card.addView(layout());
        return card;
    }

    private View layout() {
        animator = new ViewAnimator(context);
        animator.setLayoutParams(FrameParams.get(-1, -1));
        animator.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        animator.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        // Child 0 is the entry page and child 1 is the help page; the getDisplayedChild and
        // setDisplayedChild calls elsewhere rely on these positions.
        animator.addView(list(0));
        animator.addView(list(1));
        return animator;
    }

    /**
     * t selects the page. Only page 0 calls resendText(0) and resendText(4) and description(0), so
     * numberHelper, textHelper and desc always point at page 0 views, while error points at page
     * 1's description.
     */
    private View list(int t) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(FrameParams.get(-1, -1));
        layout.setOrientation(LinearLayout.VERTICAL);
        {
            layout.addView(description(t));
            if (t == 0) {
                layout.addView(fields());
                layout.addView(function());
                layout.addView(resend());
            } else {
                layout.addView(resendText(1));
                layout.addView(resendText(2));
                layout.addView(resendText(5));
                // A second call builds a second, separate text view; each call returns a new
                // instance.
                layout.addView(resendText(2));
                layout.addView(resendText(6));
            }
            // Added last so its weight fills whatever height the page has left.
            layout.addView(emptySpace());
        }
        return layout;
    }

    /**
     * Overlays the resend group and textHelper in one FrameLayout. The group starts at alpha 0,
     * which leaves it touchable, so its click handlers test for alpha 1 to ignore taps while it is
     * hidden.
     */
    private View resend() {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(LinearParams.get(-1, -2));
        {
            resendLayout = new LinearLayout(context);
            resendLayout.setOrientation(LinearLayout.VERTICAL);
            resendLayout.setLayoutParams(FrameParams.get(-1, -2));
            {
                resendLayout.addView(resendText(0));
                resendLayout.addView(resendText(1));
                resendLayout.addView(resendText(2));
                resendLayout.addView(resendText(3));
            }
            resendLayout.setAlpha(0);
            layout.addView(resendLayout);
            layout.addView(resendText(4));
        }
        return layout;
    }

    /**
     * t picks one of seven variants: 0 number hint, 1 edit-number link, 2 separator, 3 voice-call
     * button, 4 textHelper, 5 retry link, 6 support button.
     */
    private View resendText(int t) {
        AppText text = new AppText(context);
        text.setSingleLine();
        text.setGravity(Gravity.CENTER);
        text.setEllipsize(TextUtils.TruncateAt.END);
        switch (t) {
            case 0:
                text.setTextColor(Color.LTGRAY);
                text.setTextSize(1, 12);
                numberHelper = text;
                break;
            case 1:
                text.setTextColorResource(R.color.secondary_3);
                text.setTextSize(1, 14);
                text.setText("اصلاح شماره");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only after the countdown, and only while the resend group is fully
                        // shown or the help page is displayed.
                        if (canResend && (resendLayout.getAlpha() == 1 || (animator.getDisplayedChild() == 1))) {
                            context.onBackPressed();
                        }
                    }
                });
                break;
            case 2:
                text.setTextColor(Color.LTGRAY);
                text.setTextSize(1, 12);
                text.setText("یا");
                break;

            case 3:
                text.setBackgroundResource(R.drawable.button_secondary_radius);
                text.setTextColorResource(R.color.white);
                text.setTextSize(1, 14);
                text.setText("   دریافت کد از طریق تماس خودکار   ");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canResend && resendLayout.getAlpha() == 1) {
                            context.generateVoiceCall(((SignActivity) context).from);
                        }
                    }
                });
                break;
            case 4:
                text.setVisibility(View.GONE);
                textHelper = text;
                break;

            case 5:
                text.setTextColorResource(R.color.secondary_3);
                text.setTextSize(1, 14);
                text.setText("تلاش مجدد");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests a voice call again and goes back to page 0; count is not reset
                        // here, so canResend stays true.
                        if (canResend && (resendLayout.getAlpha() == 1 || (animator.getDisplayedChild() == 1))) {
                            context.generateVoiceCall(((SignActivity) context).from);
                            animator.setDisplayedChild(0);
                        }
                    }
                });
                break;
            case 6:
                text.setBackgroundResource(R.drawable.button_secondary_radius);
                text.setTextColorResource(R.color.white);
                text.setTextSize(1, 14);
                text.setText("   تماس با پشتیبانی   ");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reacts only on the help page, where this button lives.
                        if (canResend && (animator.getDisplayedChild() == 1)) {
                            call(OrderInstance.getInstance().getCallCenter());
                        }
                    }
                });
                break;
        }
        // Type 4 sits in the FrameLayout and needs frame params; all others sit in LinearLayouts.
        // Type 0 gets a larger top margin than the others.
        if (t == 4) {
            text.setLayoutParams(FrameParams.get(-2, toPx(45), Gravity.CENTER));
        } else if (t == 3 || t == 6) {
            text.setLayoutParams(LinearParams.get(-2, toPx(45), new int[]{small, small, small, small}, 1));
        } else {
            text.setLayoutParams(LinearParams.get(-2, -2, new int[]{0, t == 0 ? medium : small, 0, small}, 1));
        }
        return text;
    }

    private View fields() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(LinearParams.get(-2, -2, new int[]{0, big, 0, big}, 1));
        {
            for (int i = 0; i < MAX_BLOCKS; i++) {
                layout.addView(input(i));
            }
        }
        return layout;
    }

    private View input(final int index) {
        final AppVerifyEditText editText = new AppVerifyEditText(context);
        editText.setMaxLines(1);
        editText.setGravity(Gravity.CENTER);
        // Limits each block to one character, so the joined code can never be longer than
        // MAX_BLOCKS.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        editText.setTextColor(Color.DKGRAY);
        editText.setBackgroundResource(R.drawable.button_base);
        editText.setTextSize(1, 16);
        editText.setHint("");
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        final int size = toPx(35);
        // Every block except the first gets a leading gap, keeping the row centered without an
        // outer gap.
        editText.setLayoutParams(LinearParams.get(size, (int) (size * 1.2F), new int[]{index != 0 ? medium : 0, 0, 0, 0}, Gravity.CENTER_VERTICAL));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Move focus to the next block once a digit is entered
                if (s.length() > 0) {
                    // The last block has no next block, so focus stays on it.
                    if (index < MAX_BLOCKS - 1) {
                        try {
                            map.get(index + 1).requestFocus();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
                editText.validatePhoneNumber();
            }
        });
        editText.setDeleteListener(new AppVerifyEditText.CallBack() {
            @Override
            public void onDelete() {
                // Block 0 ignores deletes. In other blocks a delete clears a filled block, or
                // moves focus back one block when it is already empty.
                if (index > 0) {
                    if (editText.length() > 0) {
                        editText.setText("");
                    } else {
                        try {
                            map.get(index - 1).requestFocus();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }

            }
        });
        editText.setPadding(0, 0, 0, 0);
        map.put(index, editText);
        return editText;
    }

    private View description(int t) {
        AppText textView = new AppText(context);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        // Page 1's text gets a bottom margin; page 0's has none because the input row follows it.
        textView.setLayoutParams(LinearParams.get(-1, -2, new int[]{medium, medium, medium, t == 1 ? medium : 0}));
        if (t == 0) {
            textView.setGravity(Gravity.RIGHT);
            textView.setMaxLines(2);
            textView.setTextSize(1, 12);
            desc = textView;
        } else {
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(10);
            textView.setTextSize(1, 13);
            error = textView;
        }
        return textView;
    }

    private View emptySpace() {
        FrameLayout frameLayout = new FrameLayout(context);
        // Zero height with weight 1 takes the rest of the column; the image is INVISIBLE, not
        // GONE, so it still reserves its space.
        frameLayout.setLayoutParams(LinearParams.get(-1, 0, 1F, new int[]{0, medium, 0, medium}));
        {
            ImageView image = new ImageView(context);
            image.setLayoutParams(FrameParams.get(-2, -2, Gravity.CENTER));
            image.setImageResource(R.mipmap.sign_verify);
            image.setVisibility(View.INVISIBLE);
            frameLayout.addView(image);
        }
        return frameLayout;
    }

    private View function() {
        Button btn = baseFunction();
        btn.setLayoutParams(LinearParams.get(-1, functionHeight, new int[]{margin, 0, margin, 0}, 1));
        btn.setText("تایید");
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's sign is called only after isValid has stored the code on the
                // user.
                if (isValid()) {
                    context.sign(VerifyView.this);
                }
            }
        });
        return btn;
    }

    private boolean isValid() {
        ArrayList<Integer> keys = new ArrayList<>(map.keySet());
        // Sorts the indexes ascending so the digits join in block order 0..4; HashMap iteration
        // order is not defined by its contract.
        Collections.sort(keys, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return Double.compare(o1, o2);
            }
        });
        StringBuilder code = new StringBuilder();
        for (int index : keys) {
            AppVerifyEditText field = map.get(index);
            code.append(field.getText().toString());
            context.closeSoftKey(field);
        }
        // A length of 5 means every block is filled. For example, blocks "1","2","","4","5" join
        // to "1245", length 4, so a toast is shown and false returned, and the OTP is left unset.
        if (code.length() != MAX_BLOCKS) {
            context.toast("کد تایید صحیح نیست", Toast.LENGTH_SHORT);
            return false;
        }
        ((SignActivity) context).user.setOtp(code.toString());
        return true;
    }


    private int getNavigationSize() {
        if (context.isFullScreen()) {
            return context.getNavigationBarSize();
        }
        return 0;
    }

    @Override
    public void onSelect() {
        // Clears the blocks first, then posts the first tick so the texts update without waiting a
        // second.
        clearTextFields();
        handler.post(this);
    }

    public void reset() {
        if (animator != null) {
            // Always returns to the entry page, even when it is called while the help page is
            // shown.
            animator.setDisplayedChild(0);
        }
        if (handler != null) {
            // Drops any pending tick so that two tick chains can never run at once; the count is
            // 300 seconds when callEnabled is set, otherwise 60.
            handler.removeCallbacks(this);
            count = ((SignActivity) context).callEnabled ? 5 * 60 : 60;
        }
    }

    // Countdown tick, rescheduled every second until the code expires
    @Override
    public void run() {
        // After reset to 60, the first tick shows 00:59; the clamp keeps count at 0 when a tick
        // arrives after expiry.
        count--;
        if (count < 0) {
            count = 0;
        }
        canResend = count <= 0;
        if (canResend) {
            desc.setAlpha(0.8f);
            // With voice calls enabled, the resend group stays hidden and textHelper takes over
            // through config; otherwise the group fades in with the phone number in numberHelper.
            if (((SignActivity) context).callEnabled) {
                resendLayout.animate().alpha(0).setDuration(50);
            } else {
                numberHelper.setText("کد تایید به شماره " + ((SignActivity) context).user.getPhoneNumber() + " ارسال نشد؟");
                resendLayout.animate().alpha(1).setDuration(300);
            }
        } else {
            desc.setAlpha(1);
            // Rescheduled only while time remains, so the chain stops by itself once count hits 0.
            handler.postDelayed(this, 1000);
            resendLayout.animate().alpha(0).setDuration(50);
        }
        if (((SignActivity) context).callEnabled) {
            textHelper.setVisibility(View.VISIBLE);
            // Restyles textHelper on every tick, so it flips from a passive hint to a button on
            // the tick that reaches 0.
            config();
            desc.setText("کد تایید از طریق تماس خودکار تا " + format(count) + " دیگر به شماره تلفن " + ((SignActivity) context).user.getPhoneNumber() + " اعلام خواهد شد.");
        } else {
            textHelper.setVisibility(View.GONE);
            desc.setText("کد تایید به شماره تلفن " + ((SignActivity) context).user.getPhoneNumber() + " ارسال گردید و تا " + format(count) + " دیگر اعتبار دارد.");
        }
    }

    /**
     * Before expiry, it sets a no-op listener that replaces any earlier one, so the gray hint
     * cannot open the help page. After expiry, a tap switches to page 1 and fills error with the
     * help lines and the user's number.
     */
    private void config() {
        if (canResend) {
            textHelper.setBackgroundResource(R.drawable.button_secondary_radius);
            textHelper.setTextColorResource(R.color.white);
            textHelper.setTextSize(1, 14);
            textHelper.setText("   تماس یا پیامکی دریافت نکردم.   ");
            textHelper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animator.setDisplayedChild(1);
                    error.setText("شماره شما " + ((SignActivity) context).user.getPhoneNumber() + " هست؟");
                    error.append("\n");
                    error.append("از آنتن دهی تلفن همراه خود مطمئن هستید؟");
                    error.append("\n");
                    error.append("و هنوز تماس یا پیامکی دریافت نکرده اید؟");
                    error.append("\n");
                    error.append("\n");
                    error.append("از این بابت متاسفیم، حتما مشکلی پیش آمده.");
                }
            });
        } else {
            textHelper.setBackgroundResource(R.color.transparent);
            textHelper.setTextColor(Color.LTGRAY);
            textHelper.setTextSize(1, 12);
            textHelper.setText("تا چند لحظه دیگر، با شما تماس میگیریم.");
            textHelper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private String format(int t) {
        // Minutes and seconds with zero padding: 300 gives "05:00", 125 gives "02:05".
        return String.format("%02d:%02d", (t / 60), (t % 60));
    }

    /**
     * Writes character i of code into block i. Each write fires that block's watcher, which moves
     * focus forward. A code shorter than 5 throws at the first missing index, and the catch leaves
     * the later blocks untouched and skips the final focus step.
     */
    public void fetchVerifyCode(String code) {
        try {
            for (int i : map.keySet()) {
                map.get(i).setText(String.valueOf(code.toCharArray()[i]));
            }
            // Ends with the cursor at the end of the last block, after the watchers have moved
            // focus along the row.
            AppVerifyEditText last = map.get(MAX_BLOCKS - 1);
            last.setSelection(last.length());
            last.requestFocus();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void clearTextFields() {
        try {
            // An empty map means the blocks were never built, so there is nothing to clear or
            // focus.
            if (map.size() > 0) {
                for (AppVerifyEditText field : map.values()) {
                    if (field != null) {
                        field.setText("");
                    }
                }
                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        map.get(0).requestFocus();
                        context.openSoftKey(map.get(0));
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void call(String number) {
        try {
            // Adds a leading zero when it is missing, e.g. "123" becomes "0123", before building
            // the tel: URI.
            if (!number.startsWith("0")) {
                number = "0" + number;
            }
            Uri uri = Uri.parse("tel:" + number.trim());
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent i = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(i);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
