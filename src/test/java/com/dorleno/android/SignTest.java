package com.dorleno.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.view.sign.LoginView;
import com.dorleno.android.view.sign.RegisterView;
import com.dorleno.android.view.sign.VerifyView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in by phone and one-time code, and register a new user; a wrong code; an invalid phone. */
public class SignTest extends DorlenoTest {
    /**
     * The activity under test; start() sets it and tests may replace it, so page() always searches
     * the current one.
     */
    private SignActivity sign;

    @Before
    public void start() {
        // setup() creates, starts and resumes the activity, so its first page is on screen when a
        // test begins.
        sign = Robolectric.buildActivity(SignActivity.class).setup().get();
    }

    /**
     * Throws rather than returning null when no view of that page type is in the tree.
     */
    private View page(Class<? extends View> type) {
        return Ui.first(Ui.root(sign), type);
    }

    /** The code as the app's SMS reader delivers it, then the confirm button. */
    private void enterCode(String code) {
        // The verify page appears only after the backend answers, so wait for it before delivering
        // the code.
        Ui.until("verify page", 20000, () -> sign.signView.page == com.dorleno.android.view.SignView.PageType.VERIFY);
        // Action and extra key are both SMS_UPDATE; idle() then runs the main looper so the
        // receiver handles the code before the confirm tap.
        LocalBroadcastManager.getInstance(sign).sendBroadcast(new Intent("SMS_UPDATE").putExtra("SMS_UPDATE", code));
        Ui.idle();
        Ui.tap(page(VerifyView.class), "تایید");
    }

    @Test
    public void registersThenSignsIn() {
        Ui.tap(page(LoginView.class), "ثبت نام کنید");
        View register = page(RegisterView.class);
        Ui.type(register, "نام و نام خانوادگی", "Sara Ahmadi");
        Ui.field(register, null, InputType.TYPE_CLASS_PHONE).setText("09121110001");
        Ui.tap(register, "ثبت نام");
        // lastOtp stays null until the backend has issued a code for this number, so poll until it
        // is set.
        Ui.until("code sent", 20000, () -> backend.lastOtp("09121110001") != null);
        enterCode(backend.lastOtp("09121110001"));
        Ui.until("signed up", 20000, sign::isFinishing);
        // The sign screen reports success to its caller by finishing with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        User user = UserInstance.getUser(sign);
        assertEquals("Sara Ahmadi", user.getName());
        assertNotNull(user.getAuthToken());

        // A second sign activity, used to sign the just-registered number in through the login
        // page.
        sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Ui.field(page(LoginView.class), null, InputType.TYPE_CLASS_PHONE).setText("09121110001");
        Ui.tap(page(LoginView.class), "ورود");
        enterCode(backend.lastOtp("09121110001"));
        Ui.until("signed in", 20000, sign::isFinishing);
        assertEquals("09121110001", UserInstance.getUser(sign).getPhoneNumber());
    }

    @Test
    public void signsInAgainAfterSigningOut() {
        // The user starts on the main screen, then signs out from the profile tab.
        MainActivity main = main("09121110004", "Nima");
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "خروج");
        // the sign screen again: the server chosen before still answers
        sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Ui.field(page(LoginView.class), null, InputType.TYPE_CLASS_PHONE).setText("09121110004");
        Ui.tap(page(LoginView.class), "ورود");
        // Only the code request is checked: the backend issuing a code shows the stored domain
        // still reaches it after signing out.
        Ui.until("code sent", 20000, () -> backend.lastOtp("09121110004") != null);
    }

    @Test
    public void wrongCodeIsRefused() {
        // The user exists on the backend before the login, unlike in the register test.
        backend.createUser("09121110002", "Reza");
        Ui.field(page(LoginView.class), null, InputType.TYPE_CLASS_PHONE).setText("09121110002");
        Ui.tap(page(LoginView.class), "ورود");
        Ui.until("code sent", 20000, () -> backend.lastOtp("09121110002") != null);
        String code = backend.lastOtp("09121110002");
        // Any code but the real one: 22222 if the issued code is 11111, otherwise 11111.
        enterCode(code.equals("11111") ? "22222" : "11111");
        // Ui.dialog() is checked before getWindow() because no dialog may be shown yet.
        Ui.until("error", 20000, () -> Ui.dialog() != null && Ui.text(Ui.dialog().getWindow().getDecorView(), "کد تایید اشتباه است") != null);
        assertFalse(sign.isFinishing());
        // A refused code leaves no user stored.
        assertTrue(UserInstance.isEmpty(sign));
    }

    @Test
    public void invalidPhoneIsNotSent() {
        TextView phone = Ui.field(page(LoginView.class), null, InputType.TYPE_CLASS_PHONE);
        phone.setText("0912");
        Ui.tap(page(LoginView.class), "ورود");
        // Four digits fail the phone check before anything is sent; String.valueOf makes a missing
        // error fail the equality rather than throw.
        assertEquals("شماره صحیح نیست", String.valueOf(phone.getError()));
        // No code recorded for that number shows no request reached the backend.
        assertNull(backend.lastOtp("0912"));
    }
}
