package com.valdetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.webengage.sdk.android.WebEngage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;

/** FcmService acts only on ORDER_STATUS_UPDATE messages; others are dropped, without a crash. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
    private Backend backend;
    private Driver d;

    @Before
    public void start() {
        backend = Backend.start(0, 0);
        d = WebAppHost.driver(RuntimeEnvironment.getApplication(), backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aPayloadWithoutTypeShowsNothing() throws Exception {
        d.push(null, "{\"data\": {\"data\": {\"id\": 7, \"statusText\": \"Driver on the way\"}}}");
        // notifications() prints as a list, so [] means nothing was posted.
        assertEquals("[]", d.notifications().toString());
    }

    @Test
    public void aPayloadFromWebEngageIsNotTheAppServicesToShow() throws Exception {
        d.push(null, "{\"source\": \"webengage\", \"message_action\": \"show_system_tray_notification\", \"message_data\": {\"title\": \"Hi\"}}");
        assertEquals("[]", d.notifications().toString());
        // The WebEngage SDK's received payloads stay empty, so the message is dropped rather than
        // passed on.
        assertTrue(WebEngage.get().getReceivedPayloads().isEmpty());
    }
}
