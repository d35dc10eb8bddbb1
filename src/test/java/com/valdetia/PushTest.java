/*
 * Follows one push flow end to end. A new token is registered on the backend and recorded in the
 * session preferences. An order status message then becomes a notification, and tapping it opens
 * the main screen on the order's web page. start() starts the backend, points the app at it and
 * stores a signed-in session for one phone number before any activity exists.
 */
package com.valdetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;

/** Push messages through the app's messaging service (FcmService), as Firebase delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Backend backend;
    private Driver d;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
        d = WebAppHost.driver(app, backend);
        WebAppHost.signIn(app, backend, "09120000025");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void newTokenIsRegisteredAndAnOrderUpdateIsShownAndOpensTheOrder() throws Exception {
        // A push can start the process: no activity has started Koin yet.
        d.pushToken("token-25");
        // The admin state must hold the new token; that same text is the failure message, so a
        // mismatch shows what the server has.
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"fcmToken\":\"token-25\""));
        // The preference records which token the server has, under registeredFcmTokenOnServer.
        assertEquals("token-25", WebAppHost.prefs(d.app).getString("registeredFcmTokenOnServer", null));

        d.push(null, "{\"data\": {\"type\": \"ORDER_STATUS_UPDATE\", \"data\": {\"id\": 7, \"statusText\": \"Driver on the way\","
                + " \"notificationTitle\": \"Order accepted\", \"driverName\": \"Reza\", \"driverPlateNumber\": \"12B345\","
                + " \"deepLink\": \"valdetia://boxnative/orders/7\"}}}");
        // Title, then driver name and plate joined by a dash.
        assertEquals("[Order accepted | Reza - 12B345]", d.notifications().toString());

        d.tapNotification("Order accepted");
        assertTrue(d.top() instanceof MainActivity);
        // The deep link's order 7 opens the web app's orders page on the backend with the same id.
        assertEquals(backend.baseUrl() + "webapp/orders/7", android.webkit.WebView.class.cast(d.webView()).getUrl());
    }
}
