/*
 * Builds the phone-number login page as a vertical stack: spacers, a logo, an instruction line,
 * the phone field supplied by context.signView, a login button, a register button and a bottom
 * artwork frame. Focus on the phone field shows or hides one weighted spacer through setSpaces.
 * Taps on the logo, the instruction line or the 30-weight spacer dismiss the keyboard. The login
 * button validates the number held in context.user and calls generateOtp for the LOGIN page, while
 * the other button switches signView to REGISTER. onSelect refills the field from the saved number
 * and hides the spacer.
 */
package com.dorleno.android.view.sign;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dorleno.android.R;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseView;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.ui.text.AppEditText;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.view.SignView;

public class LoginView extends LinearLayout implements SignView.SubViewInterface{
    private SignActivity context;
    /**
     * Last state passed to setSpaces; true means the toggled spacer is hidden, which matches its
     * initial GONE.
     */
    public boolean show=true;
    /**
     * The 50-weight spacer created by spaceV, shown while the phone field has focus.
     */
    private Space space;
    private AppEditText editText;

    public LoginView(SignActivity context) {
        super(context);

        this.context = context;


        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setOrientation(VERTICAL);
        setFocusableInTouchMode(true);
        setFocusable(true);


        addView(spaceV(20));
        addView(logo());
        addView(spaceV(30));
        addView(description());
        // The phone field is built by signView, so initKeyboard, onSelect and isValid look it up
        // by id instead of holding it from creation.
        addView(context.signView.input(SignView.PageType.LOGIN, SignView.Field.PHONE) );
        addView(function(true));

        addView(function(false));
        addView(spaceV(5));
        addView(spaceV(50));
        addView(bottom());

        // Must run after the views are added, because it finds the phone field among this layout's
        // children.
        initKeyboard();

    }



    private void initKeyboard() {

        // The id is the PHONE ordinal plus a fixed offset; onSelect and isValid repeat the same
        // lookup.
        editText = (AppEditText)findViewById(SignView.Field.PHONE.ordinal()+33355434);

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus passes false, which shows the spacer; losing focus hides it again.
                setSpaces(!hasFocus);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event is handled like the back key: either one drops focus and closes the
                // keyboard. Returning false leaves the action to default handling.
                if (event == null||event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
                    editText.clearFocus();
                    context.closeSoftKey(editText);
                }
                return false;
            }
        });

    }




    private View spaceV(final float h) {
        Space v =new Space(context);
        // Height 0 with weight h, so each spacer takes a share of the leftover vertical space in
        // proportion to h.
        v.setLayoutParams(LinearParams.get(LayoutParams.MATCH_PARENT, 0, h));


        // the 50-weight space is the one toggled by setSpaces
        if((int)h==50) {
            v.setVisibility(GONE);
            space=v;
        }


        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 30-weight spacer dismisses the keyboard on tap; the other spacers
                // ignore clicks.
                if((int)h==30) hideKeyboard(v);
            }
        });

        return v;
    }

    private View bottom() {

        // Falls back to 720 px when dimen[0] is 0. The height keeps the 1173:482 ratio, so
        // 720*482/1173 is about 295.9, truncated to 295.
        int w = (int) context.dimen[0]==0?720:(int) context.dimen[0];
        int h = (int) (w * 482F / 1173F);

        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(LinearParams.get(w, h));

        View back = new View(context);
        back.setLayoutParams(FrameParams.get(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        back.setBackgroundResource(R.mipmap.sign_bottom);




        int logoW = context.toPx(120);
        // The logo keeps a 457:152 ratio and sits half its own height below the top. For example,
        // logoW 240 px gives logoH 79 and a 39 px top margin.
        int logoH = (int) (logoW * 152F / 457F);
        View logo = new View(context);
        logo.setLayoutParams(FrameParams.get(logoW, logoH, new int[]{0, (int) (1f * logoH / 2), 0, 0}, Gravity.CENTER_HORIZONTAL));
        logo.setBackgroundResource(R.mipmap.tallano_logo);
        if(context.isMaterial) logo.setElevation(5);


        // INVISIBLE rather than GONE, so both views still take space and the frame keeps its size
        // while nothing is drawn.
        back.setVisibility(INVISIBLE);
        logo.setVisibility(INVISIBLE);


        layout.addView(back);
        layout.addView(logo);




        return layout;
    }

    private View function(final boolean isLogin) {
        Button button = BaseView.baseFunction(context);
        // When dimen[0] is 0 the button gets a fixed 250 dp width.
        if((int)context.dimen[0]==0) button.setWidth(context.toPx(250));

        if(isLogin) {
            button.setText("ورود");
        } else {
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            button.setBackgroundResource(context.getBackground());
            button.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            String text = "عضو نیستید؟ ثبت نام کنید";
            SpannableString spannableString = new SpannableString(text);

            // The span runs from one past the question mark to the end, so only the second clause
            // takes the link color.
            spannableString.setSpan(new ForegroundColorSpan(context.color(R.color.link_button)), text.indexOf("؟")+1, text.length(), 0);

            button.setText(spannableString);
        }


        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                if(isLogin) {
                    // Validation reads the number from context.user, not the field text; on
                    // failure only the field error appears.
                    if(isValid()) context.generateOtp(SignView.PageType.LOGIN);
                }
                else context.signView.setPage(SignView.PageType.REGISTER);


            }
        });

        return button;
    }

    private View description() {
        AppText text = new AppText(context);
        text.setMaxLines(2);
        text.setTextColor(getResources().getColor(R.color.text_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(LinearParams
                .get(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new int[]{context.medium, 0, context.medium, 0}));
        text.setText("برای ورود به سیستم شماره موبایل خود را وارد کنید");

        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideKeyboard only uses the given view for its window token.
                hideKeyboard(space);
            }
        });

        return text;
    }


    private View logo() {
        final ImageView imageView = new ImageView(context);
        int s = (int) (context.dimen[0]*2/3);
        if(s>context.toPx(200)) s=context.toPx(200);
        imageView.setLayoutParams(LinearParams
                .get(context.toPx(150), context.toPx(150), new int[]{0, context.medium, 0, 0}, Gravity.CENTER_HORIZONTAL));
        imageView.setImageResource(R.drawable.ic_dorleno_en_green);


        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(imageView);
            }
        });

        return imageView;
    }




    @Override
    public void onSelect() {
        // Sets the Done action, then fills in a saved number with the cursor at the end and hides
        // the spacer.
        AppEditText editText = (AppEditText)findViewById(SignView.Field.PHONE.ordinal()+33355434);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Skipped when no number is saved, leaving the field as it is.
        if(editText!=null&&context.user.getPhoneNumber()!=null) {
            editText.setText(context.user.getPhoneNumber());
            editText.setSelection(editText.length());
        }

        setSpaces(true);
    }



    /**
     * Accepts only exactly 11 characters starting with "09": "09123456789" passes, "9123456789"
     * fails on length and "19123456789" fails on prefix. An empty or null number stops at the
     * first check, before substring can run. On success focus is dropped and the keyboard is
     * closed.
     */
    private boolean isValid() {

        AppEditText editText = (AppEditText)findViewById(SignView.Field.PHONE.ordinal()+33355434);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);



        if(TextUtils.isEmpty(context.user.getPhoneNumber())){
            editText.setError("تلفن همراه را وارد نمایید");
            editText.requestFocus();
            return false;
        }


        if(context.user.getPhoneNumber().length()!=11||!context.user.getPhoneNumber().substring(0, 2).equals("09")) {
            editText.setError("شماره صحیح نیست");
            editText.requestFocus();

            return false;
        }

        editText.clearFocus();
        context.closeSoftKey(editText);

        return true;
    }


    private void setSpaces(boolean flag) {

        // Returns early when the state is unchanged, so repeated focus events do nothing.
        if(flag == show) return;

        show=flag;

        if(show) {
            space.setVisibility(GONE);
        } else {
            space.setVisibility(VISIBLE);
        }


    }
    private void hideSpaces(boolean flag) {
        space.setVisibility(GONE);
    }
    public void hideKeyboard(View v) {

        // Hides the spacer directly, since setSpaces returns early when show is already true, then
        // syncs show through setSpaces.
        hideSpaces(false);
        setSpaces(true);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the given view's window token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
