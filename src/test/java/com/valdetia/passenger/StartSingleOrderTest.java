package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Splash routing: a single order a driver has accepted opens the order list forced to its tracking. */
@RunWith(RobolectricTestRunner.class)
public class StartSingleOrderTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void singleAcceptedOrderOpensItsTracking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Driver d = Passenger.driver(app, backend);
        Passenger.signIn(app, backend, "09120000002", "Sara");
        TrackingCase.picasso(); // the tracking screen loads the driver photo
        String id = Passenger.order(backend, "09120000002");
        backend.advanceOrder(id, "ACCEPTED");
        Passenger.launch(d);
        // the order list, opened with forceToTracking and the order, goes on to its tracking
        assertEquals("tracking", Passenger.destination(d.top()));
    }
}
