package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.emqx.EmqxGateway;
import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** An order followed from creation to delivery; each move on the stand-in reaches the screen through MQTT. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void eachStateOfTheOrderReachesTheTrackingScreenThroughMqtt() throws Exception {
        // polling every ten minutes: what shows within seconds came over MQTT
        Driver d = TrackingCase.signedIn(backend, "09120000014", 600, 600);
        String id = Passenger.order(backend, "09120000014");
        Passenger.launch(d);
        System.out.print(d.screen());
        assertEquals("tracking", Passenger.destination(d.top()));
        assertTrue(d.screen(), d.screen().contains(TrackingCase.order(d, id).get("statusText").getAsString()));
        assertTrue(EmqxGateway.INSTANCE.isConnected());

        TrackingCase.follow(d, backend, id, 2000);
    }
}
