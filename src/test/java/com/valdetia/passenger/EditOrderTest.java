/*
 * Drives an accepted order through the tracking screen's edit flow and checks the result on both
 * the backend and the screen. The order is placed and moved to ACCEPTED before launch, so the app
 * opens on tracking. The options sheet then adds a destination by moving the map under the pin,
 * fills in its contact, changes the waiting time and saves with Update. The backend's copy of the
 * order is read back, and the fragment's adapter, shared view model and card must all agree with
 * it.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import com.valdetia.passenger.fragments.tracking.TrackingFragment;
import harness.Driver;
import harness.Passenger;

/** A stop added to an accepted order and its waiting time changed on the tracking screen; the stand-in's order agrees. */
@RunWith(RobolectricTestRunner.class)
public class EditOrderTest {
    /**
     * A new backend is started for each test instance and stopped in stop(), so no user or order
     * carries over between tests.
     */
    private final Backend backend = Backend.start(0, 0);
    Driver d;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void addingAStopAndChangingTheWaitingTimeOfAnAcceptedOrder() throws Exception {
        d = TrackingCase.signedIn(backend, "09120000016", 600, 600);
        String id = Passenger.order(backend, "09120000016");
        // The order is accepted before launch, which is why the app is expected to open on the
        // tracking screen.
        backend.advanceOrder(id, "ACCEPTED");
        d.location(35.7000, 51.4000);
        Passenger.launch(d);
        d.settle(3000);
        System.out.print(d.screen());
        assertEquals("tracking", Passenger.destination(d.top()));
        TrackingFragment f = TrackingCase.tracking(d.top());
        d.tap("Order options");
        d.settle(1500);
        System.out.print(d.screen());
        d.tap("Destinations");
        d.settle(1500);
        System.out.print(d.screen());
        // the pin is moved to the new stop
        com.mapbox.maps.MapView box = MapHost.find(f.getMapView(), com.mapbox.maps.MapView.class);
        // A small drag moves the pin off its current point, so the new stop gets a location of its
        // own.
        com.mapbox.maps.plugin.gestures.GesturesPluginKt.getGestures(box).performMove(-3, -4);
        d.settle(4000);
        d.tap("Confirm Second destination"); // the form's button, above the tracking sheet
        d.settle(3000);
        System.out.print(d.screen());
        d.type("Name", "Reza Karimi");
        d.type("Mobile", "09121111111");
        d.tap("Confirm");
        d.settle(2500);
        System.out.print(d.screen());
        d.tap("زمان توقف سفیر در مقصد");
        d.settle(1500);
        System.out.print(d.screen());
        app.databinding.WaitingTimeBottomSheetBinding w = DataBindingUtil.getBinding(TrackingCase.sheet(d, com.valdetia.passenger.bottomsheet.orderoption.WaitingTimeBottomSheet.class).requireView());
        // The test expects picker value 3 to be saved as a waiting time of 10, which is checked
        // against the backend's order below.
        w.itemPicker.setValue(3);
        d.tap("Confirm");
        d.settle(1500);
        System.out.print(d.screen());
        d.tap("Update"); // the options sheet saves the edit
        d.settle(3000);
        System.out.print(d.screen());
        JsonObject o2 = TrackingCase.order(d, id);
        System.out.println(o2);
        // One stop was added, so three terminals means the order started with two; the new stop
        // comes last, at index 2, and carries the typed contact name.
        assertEquals(3, o2.getAsJsonArray("terminals").size());
        assertEquals("Reza Karimi", o2.getAsJsonArray("terminals").get(2).getAsJsonObject().get("contactName").getAsString());
        assertEquals(10, o2.get("waitingTime").getAsInt());
        // the screen follows the stand-in's order
        assertEquals(3, f.getTerminalAdapter().getSections().size());
        assertEquals(10, f.getSharedVM().getOrder().getValue().getWaitingTime());
        assertEquals(TrackingCase.expected(d, id), TrackingCase.card(d));
    }
}
