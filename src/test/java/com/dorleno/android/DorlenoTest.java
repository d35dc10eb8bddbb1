package com.dorleno.android;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseApplication;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.model.User;
import com.lorredex.push.AdpPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;


/** The backend stand-in around each test, and the app started from LaunchActivity for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = MapsHost.ShadowMapView.class, instrumentedPackages = "com.google.android.gms.maps")
public abstract class DorlenoTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        if (Boolean.getBoolean("dorleno.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        MapsHost.install();
        backend = Backend.start(0, 0);
        Ui.host(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // The app's process ends: its push client and service go, then the backend.
        AdpPushClient.get().unregister();
        Ui.stopServices();
        backend.stop();
    }

    /** A user signed in on this device, as SignActivity leaves it. */
    protected void signIn(String phone, String name) {
        User user = new User();
        user.setCustomerId(backend.createUser(phone, name));
        user.setAuthToken(backend.sessionToken(phone));
        user.setPhoneNumber(phone);
        UserInstance.setUser(RuntimeEnvironment.getApplication(), user);
    }

    /** Launches the app for a signed-in user and returns its main screen. */
    protected MainActivity main(String phone, String name) {
        signIn(phone, name);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return Ui.awaitNext(launch, 20000);
    }
}
