package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import harness.Driver;

/** The rules the login rests on: phone check, a wrong code, the resend timer, the code from an SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private static final String PHONE = "09121230006";
    private Application app;
    private Backend backend;
    private Driver d;
    private SharedPreferences prefs;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
        backend.createUser(PHONE, "Sara");
        d = LoginHost.start(app, backend);
        prefs = LoginHost.prefs(app);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The login screen with the phone sent; the OTP screen waits for the code. */
    private void toOtpScreen() {
        LoginHost.codeNotInReplies(d);
        d.type("Mobile number", PHONE);
        d.tap("Confirm");
        assertEquals(R.id.otp, LoginHost.destination(d));
    }

    @Test
    public void invalidPhoneKeepsTheButtonOff() {
        d.type("Mobile number", "0912123");
        assertFalse(d.find("Confirm").isEnabled());
        d.type("Mobile number", "+98" + PHONE.substring(1));
        assertTrue(d.find("Confirm").isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServersErrorAndStays() {
        toOtpScreen();
        String code = backend.lastOtp(PHONE);
        d.type("etOtp", code.equals("11111") ? "22222" : "11111");
        assertTrue(d.screen(), d.screen().contains("کد تایید اشتباه است"));
        assertEquals(R.id.otp, LoginHost.destination(d));
        assertFalse(prefs.getBoolean("isLogin", false));
        d.type("etOtp", code);
        assertEquals(R.id.map, LoginHost.destination(d));
    }

    @Test
    public void resendTimerReEnablesResending() {
        toOtpScreen();
        assertTrue(d.screen(), d.screen().contains("Resend code in 0:5"));
        assertFalse(d.screen().contains("| Resend |"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(d.screen(), d.screen().contains("| Resend |"));
        d.tap("Resend");
        assertTrue(d.screen(), d.screen().contains("A new code was sent"));
        assertTrue(d.screen(), d.screen().contains("Resend code in 0:5"));
        d.type("etOtp", backend.lastOtp(PHONE));
        assertEquals(R.id.map, LoginHost.destination(d));
    }

    @Test
    public void smsCodeFillsTheField() {
        toOtpScreen();
        String code = backend.lastOtp(PHONE);
        TextView field = (TextView) d.find("etOtp");
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Valdetia code: " + code + "\nFA+9qCX9VSu"));
        d.settle(2000);
        assertEquals(code, field.getText().toString());
        assertEquals(R.id.map, LoginHost.destination(d));
    }
}
