package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Rule of job 14: the tracking screen follows its own order; updates for the user's other order are ignored. */
@RunWith(RobolectricTestRunner.class)
public class TrackingOtherOrderTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void anUpdateForAnotherOrderLeavesTheTrackedOrder() throws Exception {
        Driver d = TrackingCase.signedIn(backend, "09120000021", 600, 600);
        String id = Passenger.order(backend, "09120000021");
        backend.advanceOrder(id, "ACCEPTED");
        Passenger.launch(d);
        d.settle(2000);
        assertEquals("tracking", Passenger.destination(d.top()));

        // another order of the user is created and accepted: both reach the app over MQTT
        String other = Passenger.order(backend, "09120000021");
        backend.advanceOrder(other, "ACCEPTED");
        d.settle(2000);
        System.out.print(d.screen());
        assertEquals("tracking", Passenger.destination(d.top()));
        assertEquals(TrackingCase.expected(d, id), TrackingCase.card(d));

        // the tracked order's own move, sent after the other's, still arrives
        backend.advanceOrder(id, "PICKED_UP");
        d.settle(2000);
        assertEquals(TrackingCase.expected(d, id), TrackingCase.card(d));
    }
}
