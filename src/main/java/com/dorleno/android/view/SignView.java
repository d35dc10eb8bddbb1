/*
 * Hosts the sign-in flow as a locked three-page pager of login, register and verify sub-views, and
 * builds the input rows those sub-views request through input(). Each row's text watcher copies
 * what is typed straight into the activity's user object for its Field, and restyles text size and
 * alignment depending on whether the field is empty. setPage moves the pager, animates the
 * background when entering or leaving login, resets the verify page and calls onSelect on the
 * chosen page if it has been built. Pages register in interfaceMap as the adapter creates them,
 * which is how setPage and setSmsCode reach them; back navigation returns to login before leaving.
 */
package com.dorleno.android.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorleno.android.R;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.pager.AppLockPager;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.view.sign.LoginView;
import com.dorleno.android.view.sign.RegisterView;
import com.dorleno.android.view.sign.VerifyView;

import java.util.HashMap;

public class SignView extends BaseView<SignActivity> {
    /**
     * Each field's ordinal is added to BASE_ID to form its edit text ID, e.g. EMAIL (ordinal 2)
     * gets 33355436. ADDRESS and POST_CODE have no case in the watcher or hint switches.
     */
    public enum Field {
        NAME,
        PHONE,
        EMAIL,
        REFERRAL,
        ADDRESS,
        POST_CODE,
    }

    private static final long ANIM_TIME = 250;
    /**
     * The prefix click handler uses this same BASE_ID + ordinal rule to find the referral edit
     * text again.
     */
    public static final int BASE_ID = 33355434;
    public enum PageType {
        LOGIN,
        REGISTER,
        VERIFY
    }

    public SignView(SignActivity context) {
        super(context);

        addView(pager());

        if (context.isFullScreen()) {
            addView(fadeOnStatus());
            addView(fadeOnNavigation());
        }

        // page is still null here, so setPage sets a plain white background instead of animating.
        setPage(PageType.LOGIN);
    }

    private View pager() {
        // The adapter is set when the pager is attached, not when it is built; each attach assigns
        // a fresh adapter, whose pages are created again and re-registered in interfaceMap.
        pager = new AppLockPager(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();

                setAdapter(new PagerAdapter() {
                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    @NonNull
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        View view = container(position);

                        container.addView(view, 0);

                        return view;
                    }

                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                        return object == view;
                    }
                });
            }
        };

        pager.setLayoutParams(RelativeParams.get(-1, -1));
        // With three pages, a limit of 2 keeps all of them alive once they are created.
        pager.setOffscreenPageLimit(2);

        return pager;
    }

    public View input(PageType pageType, final Field field) {
        final RelativeLayout relativeLayout = new RelativeLayout(context);

        // Login rows use margin on all four sides, while the other pages use medium for three
        // sides and 0 for the last one; every row has weight 1.
        if (pageType == PageType.LOGIN)
            relativeLayout.setLayoutParams(LinearParams.get(-1, functionHeight, new int[] { margin, margin, margin, margin }, 1));
        else
            relativeLayout.setLayoutParams(LinearParams.get(-1, functionHeight, new int[] { medium, medium, medium, 0 }, 1));

        // The referral row starts without a background; the prefix click adds button_base when it
        // reveals the field.
        if (field != Field.REFERRAL)
            relativeLayout.setBackgroundResource(R.drawable.button_base);

        // The prefix is aligned to the parent's right, and the edit text fills the row behind it.
        relativeLayout.addView(prefix(field));
        relativeLayout.addView(editText(field));

        return relativeLayout;
    }

    private View editText(final Field field) {
        final AppEditText editText = new AppEditText(context);

        editText.setId(BASE_ID + field.ordinal());
        editText.setTextColor(Color.DKGRAY);
        editText.setSingleLine();
        editText.setTextColor(getResources().getColor(R.color.text_color));
        editText.setHintTextColor(getResources().getColor(R.color.text_color_light_gray));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        editText.setMaxLines(1);
        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        editText.setBackgroundResource(R.color.transparent);
        editText.setLayoutParams(RelativeParams.get(-1, -1, new int[] { medium, 0, medium, 0 }));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text uses size 13 and right alignment, except PHONE and REFERRAL which
                // stay left. Typed text uses size 15, left aligned, except NAME which sets only
                // vertical centering.
                if (s.length() == 0) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                    if (field == Field.PHONE || field == Field.REFERRAL)
                        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    else
                        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                else {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                    if (field == Field.NAME)
                        editText.setGravity(Gravity.CENTER_VERTICAL);
                    else
                        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }

                // Runs on every edit, so the user object always holds the current text. PHONE and
                // EMAIL both write emailOrPhone, so whichever of the two was edited last wins.
                switch (field) {
                    case NAME:
                        context.user.setName(s.toString());
                        break;

                    case PHONE:
                        context.user.setPhoneNumber(s.toString());
                        context.user.setEmailOrPhone(s.toString());
                        break;

                    case EMAIL:
                        context.user.setEmail(s.toString());
                        context.user.setEmailId(s.toString());
                        context.user.setEmailOrPhone(s.toString());
                        break;

                    case REFERRAL:
                        context.user.setReferral(s.toString());
                        break;
                }

                // Validation runs after the number has already been stored in the user object.
                if (field == Field.PHONE)
                    editText.validatePhoneNumber();
            }
        });

        // Default limit of 100 characters; the PHONE and REFERRAL cases below replace this filter
        // array with limits of 11 and 8.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        switch (field) {
            case NAME:
                editText.setHint("نام و نام خانوادگی");
                break;

            case PHONE:
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                // Moves the cursor to the end of the text, which is position 0 while the field is
                // still empty.
                editText.setSelection(editText.length());
                break;

            case REFERRAL:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // The referral field stays hidden until its prefix is tapped.
                editText.setVisibility(View.GONE);
                break;

            case EMAIL:
                editText.setHint("پست الکترونیک (اختیاری)");
                break;
        }

        editText.setPadding(0, 0, 0, 0);

        return editText;
    }

    private View prefix(final Field field) {
        final AppText prefixText = new AppText(context);
        prefixText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        prefixText.setGravity(Gravity.CENTER);
        prefixText.setMaxLines(1);
        prefixText.setLayoutParams(RelativeParams.get(-2, -1, new int[] { medium, 0, medium, 0 }, new long[] { RelativeLayout.ALIGN_PARENT_RIGHT }));

        if (field == Field.PHONE) {
            prefixText.setTextColor(getResources().getColor(R.color.text_color_light_gray));
            prefixText.setText("شماره تلفن همراه");
        }
        else if (field == Field.REFERRAL) {
            prefixText.setTextColorResource(R.color.text_color);
            prefixText.setText("کد معرف دارید؟");
            prefixText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the referral edit text by the ID given in editText().
                    final AppEditText editText = findViewById(field.ordinal() + BASE_ID);

                    // A non-null tag marks the field as already revealed, so repeated taps do
                    // nothing.
                    if (editText == null || editText.getTag() != null)
                        return;

                    editText.setTag("");
                    editText.setVisibility(View.VISIBLE);

                    prefixText.setTextColor(getResources().getColor(R.color.text_color));
                    editText.setHintTextColor(getResources().getColor(R.color.text_color_light_gray));

                    // The parent is the row built in input(); it gets its button background only
                    // now and fades in.
                    View parent = (View) editText.getParent();

                    parent.setBackgroundResource(R.drawable.button_base);
                    YoYo.with(Techniques.FadeIn).duration(ANIM_TIME).playOn(parent);
                }
            });
        }
        else
            prefixText.setVisibility(View.INVISIBLE);

        return prefixText;
    }

    private void animateColor(PageType pageType) {
        int colorTo;
        int colorFrom;

        // Leaving login fades from white to lite, and returning to login fades from lite to white,
        // over ANIM_TIME ms.
        if (pageType != PageType.LOGIN) {
            colorFrom = getResources().getColor(R.color.white);
            colorTo = getResources().getColor(R.color.lite);
        }
        else {
            colorFrom = getResources().getColor(R.color.lite);
            colorTo = getResources().getColor(R.color.white);
        }

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(ANIM_TIME);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });

        colorAnimation.start();

        // In full screen the view with this fixed ID is recolored: accent off the login page,
        // transparent on login from API 23 (M) up, and fade below that.
        if (context.isFullScreen()) {
            View statusBar = findViewById(45334353);

            if (pageType != PageType.LOGIN)
                statusBar.setBackgroundResource(R.color.colorAccent);
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    statusBar.setBackgroundResource(R.color.transparent);
                else
                    statusBar.setBackgroundResource(R.color.fade);
            }
        }
    }

    private View container(int position) {
        SubViewInterface subViewInterface;

        // Position 0 builds login, 1 builds register, and any other position builds verify.
        if (position == PageType.LOGIN.ordinal())
            subViewInterface = new LoginView(context);
        else if (position == PageType.REGISTER.ordinal())
            subViewInterface = new RegisterView(context);
        else
            subViewInterface = new VerifyView(context);

        subViewInterface.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        subViewInterface.setClickable(true);

        // Registers the page by position, replacing any earlier page at the same position, so
        // setPage and setSmsCode can reach it.
        interfaceMap.put(position, subViewInterface);

        return (View) subViewInterface;
    }

    public void setPage(PageType pageType) {
        // A repeated request for the same page is ignored, except for VERIFY, so selecting verify
        // again still resets it and calls onSelect.
        if (page == pageType && pageType != PageType.VERIFY)
            return;

        // The first call only sets white; later calls animate only when login is the old or new
        // page, so register to verify keeps the same color.
        if (page == null)
            setBackgroundResource(R.color.white);
        else if (page == PageType.LOGIN || pageType == PageType.LOGIN)
            animateColor(pageType);

        page = pageType;

        pager.setCurrentItem(page.ordinal());

        // The verify page is reset on every page change, including a change into verify itself.
        SubViewInterface subViewInterface = interfaceMap.get(PageType.VERIFY.ordinal());

        if (subViewInterface != null && subViewInterface instanceof VerifyView)
            ((VerifyView) subViewInterface).reset();

        // onSelect reaches only pages the adapter has already built; a page not yet created is not
        // notified.
        if (interfaceMap.containsKey(pageType.ordinal()) == true) {

            for (int i : interfaceMap.keySet()) {
                if (i == pageType.ordinal() == true) {
                    interfaceMap.get(i).onSelect();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // From any page other than login, back returns to login and reports the event as handled.
        if (page != PageType.LOGIN) {
            setPage(PageType.LOGIN);

            return true;
        }

        return super.onBackPressed();
    }

    public void setSmsCode(String smsCode) {
        if (smsCode == null)
            return;

        // The code is delivered only once the verify page exists; otherwise it is dropped.
        SubViewInterface subViewInterface = interfaceMap.get(PageType.VERIFY.ordinal());

        if (subViewInterface != null && subViewInterface instanceof VerifyView)
            ((VerifyView) subViewInterface).fetchVerifyCode(smsCode);
    }

    public PageType page;
    private AppLockPager pager;
    /**
     * Maps pager position, which equals a PageType ordinal, to the sub-view built for it.
     */
    private HashMap<Integer, SubViewInterface> interfaceMap = new HashMap<>();

    /**
     * setLayoutParams and setClickable have View's signatures, so a View subclass gets them by
     * inheritance and has to add only onSelect; container() also casts each page to View.
     */
    public interface SubViewInterface {
        void onSelect();
        void setLayoutParams(ViewGroup.LayoutParams params);
        void setClickable(boolean status);
    }
}
