/*
 * Sets the backend's version check to optional and launches the app. The update sheet, with Update
 * and Cancel, must show over the splash, and Cancel lets the app go on to login.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** A newer version is offered on the splash; the user may go on without it. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void newerVersionIsOfferedAndCanBeDeclined() {
        backend.setVersionMode("optional");
        Driver d = Passenger.driver(RuntimeEnvironment.getApplication(), backend);
        Passenger.launch(d);
        String screen = d.screen();
        // The dialog line of Driver.screen names each showing DialogFragment, so this proves the
        // sheet itself is shown, not just its texts.
        assertTrue(screen, screen.contains("dialog: UpdateBottomSheet") && screen.contains("Update") && screen.contains("Cancel"));
        assertEquals("splash", Passenger.destination(d.top()));
        d.tap("Cancel");
        d.settle(1500);
        assertEquals("login", Passenger.destination(d.top()));
    }
}
