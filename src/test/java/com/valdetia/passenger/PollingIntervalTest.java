package com.valdetia.passenger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/**
 * Rule of job 14: with the broker down, the polling gateway asks on the config's interval before
 * acceptance (1 s here) and, once no order is pending, on the one after acceptance (8 s here).
 * Two orders keep the list on screen when they are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingIntervalTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theIntervalSwitchesOnceTheOrdersAreAccepted() throws Exception {
        backend.stopBroker();
        Driver d = TrackingCase.signedIn(backend, "09120000023", 1, 8);
        String first = Passenger.order(backend, "09120000023");
        String second = Passenger.order(backend, "09120000023");
        Passenger.launch(d);

        backend.advanceOrder(first, "ACCEPTED");
        backend.advanceOrder(second, "ACCEPTED");
        String accepted = TrackingCase.order(d, first).get("statusText").getAsString();
        boolean shown = TrackingCase.until(d, 3000, () -> d.screen().contains(accepted) && !d.screen().contains("در جستجوی سفیر"));
        System.out.print(d.screen());
        assertTrue(shown);

        backend.advanceOrder(first, "PICKED_UP");
        backend.advanceOrder(second, "PICKED_UP");
        String pickedUp = TrackingCase.order(d, first).get("statusText").getAsString();
        d.settle(3000);
        assertFalse(d.screen(), d.screen().contains(pickedUp));
        shown = TrackingCase.until(d, 8000, () -> d.screen().contains(pickedUp));
        System.out.print(d.screen());
        assertTrue(shown);
    }
}
