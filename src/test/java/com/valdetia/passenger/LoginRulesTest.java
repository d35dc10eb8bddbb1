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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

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

import app.solvavio.SignupSharedViewModel;
import backend.Backend;
import harness.Driver;
import harness.Passenger;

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
        d = Passenger.driver(app, backend);
        Passenger.launch(d);
        prefs = Passenger.prefs(app);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The login screen with the phone sent; the OTP screen waits for the code. */
    private void toOtpScreen() {
        codeNotInReplies();
        d.type("Mobile number", PHONE);
        d.tap("Confirm");
        assertEquals("otp", Passenger.destination(d.top()));
    }

    /**
     * From here on the stand-in's replies reach the login screen as a production server sends them: the
     * message does not carry the code, so the OTP screen waits for it (typed, or read from an SMS).
     */
    private void codeNotInReplies() {
        SignupSharedViewModel vm = new ViewModelProvider((FragmentActivity) d.top()).get(SignupSharedViewModel.class);
        vm.getOtpResponseStatus().observeForever(r -> {
            if (r.isSuccess() && r.getData() != null) r.getData().setMessage("The code was sent");
        });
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
        assertEquals("otp", Passenger.destination(d.top()));
        assertFalse(prefs.getBoolean("isLogin", false));
        d.type("etOtp", code);
        assertEquals("map", Passenger.destination(d.top()));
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
        assertEquals("map", Passenger.destination(d.top()));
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
        assertEquals("map", Passenger.destination(d.top()));
    }
}
