/*
 * Launches the app as a host build, with empty application meta-data. A backend-issued host token
 * and a locale are passed as launch extras. The app must trade that token for its own session,
 * stored under the token preference, and then open the map.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

import static org.robolectric.Shadows.shadowOf;

/** Inside a host app (not standalone): the host's token from the launch extras is exchanged through auth/token. */
@RunWith(RobolectricTestRunner.class)
public class StartHostTokenTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void hostTokenIsExchangedForASession() {
        Application app = RuntimeEnvironment.getApplication();
        // the host app's build: no isStandAlone meta-data
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        Driver d = Passenger.driver(app, backend);
        Intent intent = new Intent().putExtra("token", backend.hostToken("09120000005", "Sara")).putExtra("locale", "fa-IR");
        d.launch(ValdetiaMainActivity.class, intent);
        // Gives the token exchange time to finish before the stored token is checked.
        d.settle(2000);
        assertNotNull(Passenger.prefs(app).getString("token", null));
        assertEquals("map", Passenger.destination(d.top()));
    }
}
