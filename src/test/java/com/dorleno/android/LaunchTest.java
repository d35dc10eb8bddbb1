package com.dorleno.android;

import android.app.Activity;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.activity.SignActivity;
import com.dorleno.android.component.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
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

    @Test
    public void newUserGoesToSignIn() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Activity sign = Ui.next(launch);
        assertTrue(sign instanceof SignActivity);
    }
}
