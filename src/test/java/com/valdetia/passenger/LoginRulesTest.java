package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.solvavio.SignupSharedViewModel;
import harness.Passenger;

/**
 * The rules the login rests on, in one visit (the app keeps its services for the process): an invalid
 * phone keeps the button off, a wrong code shows the server's error and stays, the resend timer
 * re-enables resending, and the code of an SMS fills the field and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginCase {
    private static final String PHONE = "09121230006";

    @Test
    public void phoneRuleWrongCodeResendTimerAndSmsCode() {
        backend.createUser(PHONE, "Sara");
        d.type("Mobile number", "0912123");
        assertFalse(d.find("Confirm").isEnabled());
        d.type("Mobile number", "+98" + PHONE.substring(1));
        assertTrue(d.find("Confirm").isEnabled());

        // The replies reach the login screen as a production server sends them: the message does not
        // carry the code, so the OTP screen waits for it (typed, or read from an SMS).
        new ViewModelProvider((FragmentActivity) d.top()).get(SignupSharedViewModel.class).getOtpResponseStatus()
                .observeForever(r -> {
                    if (r.isSuccess() && r.getData() != null) r.getData().setMessage("The code was sent");
                });
        d.tap("Confirm");
        assertEquals("otp", Passenger.destination(d.top()));

        String code = backend.lastOtp(PHONE);
        d.type("etOtp", code.equals("11111") ? "22222" : "11111");
        assertTrue(d.screen(), d.screen().contains("کد تایید اشتباه است"));
        assertEquals("otp", Passenger.destination(d.top()));
        assertFalse(prefs.getBoolean("isLogin", false));
        // The refused login is reported to analytics without the request's phone and code.
        String reported = ShadowLog.getLogsForTag("EVENT_LOGGER").toString();
        assertTrue(reported, reported.contains("v2/auth/login"));
        assertFalse(reported, reported.contains(PHONE.substring(1)));

        assertTrue(d.screen(), d.screen().contains("Resend code in 0:5"));
        assertFalse(d.screen().contains("| Resend |"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(d.screen(), d.screen().contains("| Resend |"));
        d.tap("Resend");
        assertTrue(d.screen(), d.screen().contains("A new code was sent"));
        assertTrue(d.screen(), d.screen().contains("Resend code in 1:0"));
        assertFalse(d.screen().contains("| Resend |"));

        String newCode = backend.lastOtp(PHONE);
        TextView field = (TextView) d.find("etOtp");
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Valdetia code: " + newCode + "\nFA+9qCX9VSu"));
        d.settle(2000);
        assertEquals(newCode, field.getText().toString());
        assertEquals("map", Passenger.destination(d.top()));
        assertTrue(prefs.getBoolean("isLogin", false));
    }
}
