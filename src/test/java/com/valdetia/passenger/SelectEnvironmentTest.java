package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import com.valdetia.passenger.fragments.splash.SplashFragment;
import harness.Driver;
import harness.Passenger;

/** The environment chosen on the splash's sheet is saved and the next request goes to it. */
@RunWith(RobolectricTestRunner.class)
public class SelectEnvironmentTest {
    private final Backend first = Backend.start(0, 0);
    private final Backend second = Backend.start(0, 0);

    @After
    public void stop() {
        first.stop();
        second.stop();
    }

    @Test
    public void chosenServerIsSavedAndAskedNext() {
        Application app = RuntimeEnvironment.getApplication();
        first.setVersionMode("forced"); // keeps the app on the splash
        Driver d = Passenger.driver(app, first);
        Activity main = Passenger.launch(d);
        SplashFragment splash = (SplashFragment) Driver.allFragments((FragmentActivity) main).stream()
                .filter(f -> f instanceof SplashFragment).findFirst().get();
        splash.showChangeInviroment(); // the splash's environment button (shown in debug builds)
        d.settle(500);
        d.type("edt_url", second.baseUrl());
        d.tap("Confirm");
        d.settle(2000);
        assertEquals(second.baseUrl(), Passenger.prefs(app).getString("environmentUrl", null));
        // the second server offers no update, so the app goes on to the login
        assertEquals("login", Passenger.destination(main));
    }
}
