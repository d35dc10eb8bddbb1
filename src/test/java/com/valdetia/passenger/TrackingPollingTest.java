/*
 * Stops the MQTT broker before anything starts, so the order's moves can reach the tracking screen
 * only by polling, set to every second before and after acceptance. follow then drives the order
 * to delivery, and the gateway must still be disconnected at the end.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.emqx.EmqxGateway;
import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** With the broker down: the polling gateway brings each state to the tracking screen. */
@RunWith(RobolectricTestRunner.class)
public class TrackingPollingTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void withTheBrokerStoppedPollingBringsEachState() throws Exception {
        backend.stopBroker();
        Driver d = TrackingCase.signedIn(backend, "09120000015", 1, 1);
        String id = Passenger.order(backend, "09120000015");
        Passenger.launch(d);
        assertEquals("tracking", Passenger.destination(d.top()));
        assertFalse(EmqxGateway.INSTANCE.isConnected());

        // 2500 ms per state leaves more than two one-second poll intervals for each move to show.
        TrackingCase.follow(d, backend, id, 2500);
        assertFalse(EmqxGateway.INSTANCE.isConnected());
    }
}
