package com.dorleno.android;

import android.app.Activity;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
/** D1: the handshake, then sign-in for a new user or the main screen for a signed-in one; a forced update. */
public class LaunchTest {
    private Backend backend;

    @Before
    public void start() {
        backend = Backend.start(0, 0);
        Ui.pointAt(backend.baseUrl());
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A user signed in on this device, as SignActivity leaves it. */
    static void signIn(Backend backend, String phone, String name) {
        User user = new User();
        user.setCustomerId(backend.createUser(phone, name));
        user.setAuthToken(backend.sessionToken(phone));
        user.setPhoneNumber(phone);
        UserInstance.setUser(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void signedInUserReachesMainScreen() {
        signIn(backend, "09121110010", "Nima");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Ui.until("main screen", 10000, () -> shadowOf(launch).peekNextStartedActivity() != null);
        MainActivity main = Ui.next(launch);
        assertTrue(launch.isFinishing());
        assertEquals("Nima", main.auth.getName());
        assertNotNull(Ui.text(Ui.root(main), "پروفایل"));
    }

    @Test
    public void unsupportedVersionMustUpdate() {
        backend.setVersionMode("forced");
        signIn(backend, "09121110011", "Mina");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Ui.until("update prompt", 10000, () -> Ui.shown().contains("بروزرسانی"));
        assertFalse(Ui.shown().contains("بعدا"));
        assertNull(shadowOf(launch).peekNextStartedActivity());
    }

    @Test
    public void newUserGoesToSignIn() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Activity sign = Ui.next(launch);
        assertTrue(sign instanceof SignActivity);
    }
}
