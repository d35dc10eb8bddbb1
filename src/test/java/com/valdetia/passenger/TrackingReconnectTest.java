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

/** Rule of job 14: after the broker drops and comes back, the MQTT gateway reconnects, subscribes again, and updates arrive. */
@RunWith(RobolectricTestRunner.class)
public class TrackingReconnectTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void afterTheBrokerComesBackAnUpdateArrivesOverMqtt() throws Exception {
        // polling every ten minutes: what shows within seconds came over MQTT
        Driver d = TrackingCase.signedIn(backend, "09120000022", 600, 600);
        String id = Passenger.order(backend, "09120000022");
        Passenger.launch(d);
        assertTrue(EmqxGateway.INSTANCE.isConnected());

        backend.stopBroker();
        assertTrue(TrackingCase.until(d, 5000, () -> !EmqxGateway.INSTANCE.isConnected()));
        backend.startBroker();
        assertTrue(TrackingCase.until(d, 20000, EmqxGateway.INSTANCE::isConnected));
        d.settle(1000);

        backend.advanceOrder(id, "ACCEPTED");
        assertTrue(d.screen(), TrackingCase.until(d, 5000, () -> "tracking".equals(Passenger.destination(d.top()))));
        d.settle(1000);
        System.out.print(d.screen());
        assertEquals(TrackingCase.expected(d, id), TrackingCase.card(d));
    }
}
