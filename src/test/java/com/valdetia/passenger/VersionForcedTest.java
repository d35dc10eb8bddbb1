/*
 * With the backend's version check forced, the launched app shows an update sheet offering Exit
 * and stays on the splash. Exit then finishes the main activity, leaving no screen open.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Version check: an unsupported version keeps the user on the splash, and its Exit closes the app. */
@RunWith(RobolectricTestRunner.class)
public class VersionForcedTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void unsupportedVersionKeepsTheSplashAndExitClosesTheApp() {
        backend.setVersionMode("forced");
        Driver d = Passenger.driver(RuntimeEnvironment.getApplication(), backend);
        Activity main = Passenger.launch(d);
        assertTrue(d.screen(), d.screen().contains("dialog: UpdateBottomSheet") && d.screen().contains("Exit"));
        // The extra second shows that the splash does not move on by itself behind the sheet.
        d.settle(1000);
        assertEquals("splash", Passenger.destination(main));
        d.tap("Exit");
        d.settle(500);
        assertTrue(main.isFinishing() || main.isDestroyed());
        // Driver.top skips finishing and destroyed activities, so null means none the driver
        // started is still open.
        assertNull(d.top());
    }
}
