package com.dorleno.android;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import harness.Driver;

/**
 * The Dorleno start command (README): the backend stand-in on 127.0.0.1, the app's domain settings
 * pointed at it, then the app from LaunchActivity with BaseApplication, driven by the steps of the
 * file -Dsteps names (or standard input); -Dphone signs that user in first, as SignActivity leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = MapsHost.ShadowMapView.class, instrumentedPackages = "com.google.android.gms.maps")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDorleno extends DorlenoTest {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) signIn(phone, "Dorleno user");
        Driver d = new Driver(RuntimeEnvironment.getApplication(), backend.baseUrl());
        d.host = Ui::runServices;
        d.drag = MapsHost::moveTo;
        d.launch(LaunchActivity.class, null);
        d.runSteps();
    }
}
