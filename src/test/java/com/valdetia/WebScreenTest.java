/*
 * Opens the main screen from links and checks the page's native bridge. Contact picking, GPS
 * status and SMS retrieval each answer through a JavaScript callback that the driver records for
 * pageGot(). The backend starts once for the class, and each test gets a fresh driver pointed at
 * it. A cancelled pick and GPS off are also reported to the page, and with GPS off the screen asks
 * the system to turn location on.
 */
package com.valdetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;

/**
 * The web screen, opened by its deep link, answers the page's bridge calls. One stand-in for
 * the class: the app keeps the page's address for the life of its process, as these tests share one.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /**
     * Static so one backend serves every test, since the page address kept by the app points at it
     * for the whole process.
     */
    private static Backend backend;
    private Driver d;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0, 0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void start() {
        d = WebAppHost.driver(RuntimeEnvironment.getApplication(), backend);
    }

    /**
     * The main screen gets an ACTION_VIEW intent carrying the link, as the system sends for a
     * tapped link.
     */
    private void open(String link) {
        d.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void theDeepLinkOpensThePageWhoseContactGpsAndSmsCallsAreAnswered() throws Exception {
        open("valdetia://boxnative/orders/7");
        assertEquals(backend.baseUrl() + "webapp/orders/7", d.webView().getUrl());

        d.js("Android.pickContact");
        d.pickContact("Ali", "09121112233");
        // pageGot() is the page's last call and doubles as the failure message; the pattern
        // requires name then number inside the callback's arguments.
        assertTrue(d.pageGot(), d.pageGot().matches("onContactPicked\\(.*Ali.*09121112233.*\\).*"));

        d.js("Android.checkGpsStatus");
        assertTrue(d.pageGot(), d.pageGot().startsWith("onGpsStatus(true"));

        d.js("Android.registerSmsRetriever");
        // The whole SMS text must reach the page's callback unchanged.
        d.sms("Your code: 4821");
        assertTrue(d.pageGot(), d.pageGot().matches("onSmsReceived\\(.*Your code: 4821.*\\).*"));
    }

    @Test
    public void aGeoLinkReachesThePage() {
        open("geo:35.7001,51.4102");
        // The coordinates reach the page in the link's order and with its digits.
        assertTrue(d.pageGot(), d.pageGot().matches("sendGeoLocationLinkToJs\\(35.7001,51.4102\\).*"));
    }

    @Test
    public void aCancelledContactPickAndGpsOffAreToldToThePage() throws Exception {
        open("valdetia://boxnative");
        d.js("Android.pickContact");
        d.pickContact(null, null);
        // Null name and number stand for a cancelled pick; the page gets a failure text after the
        // first argument.
        assertTrue(d.pageGot(), d.pageGot().matches("onContactPicked\\(.*,.*Contact picker failed.*\\).*"));

        // GPS is turned off before the check, so the page must be told false.
        d.gps(false);
        d.js("Android.checkGpsStatus");
        assertTrue(d.pageGot(), d.pageGot().startsWith("onGpsStatus(false"));
        // and the screen asks to turn location on
        assertTrue(shadowOf(d.top()).getLastIntentSenderRequest() != null);
    }
}
