package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** With the network off the app says so, and its buttons open the Wi-Fi and mobile data settings. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void noNetworkPromptOpensTheSettings() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000026", "Sara"); // stays on the splash, which offers Retry
        d.network(false);
        Passenger.launch(d);
        assertTrue(d.screen(), d.screen().contains("No internet connection"));
        d.tap("Wi-Fi settings");
        d.settle(500);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, d.external.get(d.external.size() - 1).getAction());
        // a new start of the screen (its prompt's buttons work once per screen)
        d.top().finish();
        Passenger.launch(d);
        d.tap("Mobile data settings");
        d.settle(500);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, d.external.get(d.external.size() - 1).getAction());
    }
}
