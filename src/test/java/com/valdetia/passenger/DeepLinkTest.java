package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** The launch's deep_link sets the default delivery category; a geo: VIEW intent opens the map at its point. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void deepLinkAndGeoIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000027", "Sara");
        Activity main = Passenger.launch(d);
        // the launcher's deep_link carries deliveryCategory=bike-without-box; it is consumed by the splash
        assertEquals("bike-without-box", Passenger.prefs(app).getString("defaultSelectDC", null));
        assertFalse(main.getIntent().hasExtra("deep_link"));
        assertEquals("map", Passenger.destination(main));

        // Android hands a later geo: link to the running activity
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.7219,51.3347?z=16"));
        java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, geo);
        d.settle(500);
        assertEquals("map", Passenger.destination(main));
        assertEquals(new LatLng(35.7219, 51.3347), Passenger.arguments(main).get("receivedLocation"));
    }
}
