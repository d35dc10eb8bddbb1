package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MapFragmentBinding;
import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** Rule of job 16: back while a stop is being added on the tracking screen leaves that step for the order options. */
@RunWith(RobolectricTestRunner.class)
public class TrackingBackTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void backLeavesTheAddedStopStep() throws Exception {
        Driver d = TrackingCase.signedIn(backend, "09120000017", 600, 600);
        String id = Passenger.order(backend, "09120000017");
        backend.advanceOrder(id, "ACCEPTED");
        d.location(35.7000, 51.4000);
        Passenger.launch(d);
        d.settle(3000);
        MapFragmentBinding b = DataBindingUtil.getBinding(TrackingCase.tracking(d.top()).requireView());
        b.tvPaymentDetails.performClick();
        d.settle(1500);
        d.tap("Destinations");
        d.settle(1500);
        d.back(); // the step's listener removes itself while the activity walks its listeners
        d.settle(1500);
        String screen = d.screen();
        assertEquals(screen, "tracking", Passenger.destination(d.top()));
        assertTrue(screen, screen.contains("OrderOptionBottomSheet"));
    }
}
