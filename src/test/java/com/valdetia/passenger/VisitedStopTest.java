package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MapFragmentBinding;
import backend.Backend;
import harness.Driver;
import harness.Passenger;

/**
 * Rule of job 16: a stop the biker has visited may no longer be edited. The app's copy of the order is
 * stale (the broker is down; the pick-up was moved from another device, then visited); its edit is
 * refused, the refusal shows, the options stay open and the stand-in's order is unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitedStopTest {
    private final Backend backend = Backend.start(0, 0);

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void anEditThatMovesAVisitedStopIsRefused() throws Exception {
        backend.stopBroker();
        Driver d = TrackingCase.signedIn(backend, "09120000024", 600, 600);
        String id = Passenger.order(backend, "09120000024");
        backend.advanceOrder(id, "ACCEPTED");
        Passenger.launch(d);
        d.settle(2000);
        assertEquals("tracking", Passenger.destination(d.top()));

        assertEquals(200, TrackingCase.update(backend, "09120000024", "{\"orderId\": \"" + id + "\", \"terminals\": ["
                + "{\"id\": 1, \"latitude\": 35.7010, \"longitude\": 51.4010, \"address\": \"Enghelab Sq\"},"
                + " {\"id\": 2, \"latitude\": 35.7600, \"longitude\": 51.4100, \"address\": \"Tajrish Sq\"}]}"));
        backend.advanceOrder(id, "PICKED_UP");

        MapFragmentBinding b = DataBindingUtil.getBinding(TrackingCase.tracking(d.top()).requireView());
        b.tvPaymentDetails.performClick();
        d.settle(1500);
        d.tap("Round trip");
        d.settle(1500);
        app.databinding.OrderOptionBottomSheetBinding o = DataBindingUtil.getBinding(TrackingCase.sheet(d, com.valdetia.passenger.bottomsheet.orderoption.OrderOptionBottomSheet.class).requireView());
        o.btnSubmit.performClick();
        TrackingCase.until(d, 10000, () -> d.screen().contains("A visited terminal cannot move"));
        String screen = d.screen();
        System.out.print(screen);
        assertTrue(screen, screen.contains("A visited terminal cannot move"));
        assertTrue(screen, screen.contains("OrderOptionBottomSheet"));
        JsonObject order = TrackingCase.order(d, id);
        assertEquals(false, order.get("hasReturn").getAsBoolean());
        assertEquals(35.7010, order.getAsJsonArray("terminals").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
    }
}
