/*
 * Rates one delivered order twice through the rating screen. Sending with no star leaves the
 * rating screen open and no orderRating on the backend's order. Sending with four stars stores 4.
 * deliveredCell is called again for each check, so every assertion reads the Delivered tab as
 * bound at that moment. Before rating, the cell shows its rate button and hides its stars;
 * afterwards the reverse holds, and the order details offer no rate entry.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.RideDetailsItemBinding;
import app.view2.BaseBindingView;
import backend.Backend;
import com.valdetia.passenger.data.response.OrderStatus;
import harness.Driver;
import harness.Passenger;

/** Sending without stars rates nothing; a rated order shows its stars instead of the rate button. */
@RunWith(RobolectricTestRunner.class)
public class RatingRulesTest {
    static final String PHONE = "09120000217";

    /**
     * Takes the first delivered cell of the Delivered tab. get(0) throws when the tab lists no
     * delivered cell.
     */
    static RideDetailsItemBinding deliveredCell(Activity a) {
        BaseBindingView<?> cell = OrdersTest.cells(OrdersTest.tab(a, OrderStatus.DELIVERED), app.cells.DeliveredOrderView.class).get(0);
        return (RideDetailsItemBinding) cell.getBinding();
    }

    @Test
    public void noStarsRatesNothingAndARatedOrderShowsItsStars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.signedIn(app, backend, PHONE);
            String id = Passenger.order(backend, PHONE);
            // A second ongoing order keeps the app on the order list rather than opening one
            // order's tracking.
            Passenger.order(backend, PHONE);
            Activity a = Passenger.launch(d);
            backend.advanceOrder(id, "DELIVERED");
            // Gives the app time to notice the delivery and open the rating screen.
            d.settle(3000);
            assertEquals("rating", Passenger.destination(d.top()));

            // without stars
            d.tap(app.getString(R.string.box_send_comment));
            d.settle(1000);
            System.out.print(d.screen());
            assertEquals("rating", Passenger.destination(d.top()));
            // A missing orderRating on the backend's copy of the order means nothing was sent.
            assertNull(RatingTest.order(d, id).get("orderRating"));

            // Returns from the rating screen to the list, where the Delivered tab holds the order.
            d.back();
            d.tap("Delivered");
            assertEquals(View.VISIBLE, deliveredCell(a).rateRide.getVisibility());
            assertEquals(View.GONE, deliveredCell(a).viewRideHistoryDetailsRateRatingBar.getVisibility());
            d.tap(app.getString(R.string.box_show_rate));
            assertEquals("rating", Passenger.destination(d.top()));
            // Tapping rateItem4 gives the rating that the check below reads back as 4.
            d.tap("rateItem4");
            d.tap(app.getString(R.string.box_send_comment));
            d.settle(2000);
            assertEquals(4, RatingTest.order(d, id).get("orderRating").getAsInt());

            // already rated
            d.tap("Delivered");
            System.out.print(d.screen());
            assertEquals(View.GONE, deliveredCell(a).rateRide.getVisibility());
            assertEquals(View.VISIBLE, deliveredCell(a).viewRideHistoryDetailsRateRatingBar.getVisibility());
            assertEquals(4f, deliveredCell(a).viewRideHistoryDetailsRateRatingBar.getRating(), 0f);
            d.tap(app.getString(R.string.history_details));
            System.out.print(d.screen());
            assertEquals("orderDetails", Passenger.destination(d.top()));
            assertTrue(d.screen(), !d.screen().contains(app.getString(R.string.history_rate)));
        } finally {
            backend.stop();
        }
    }
}
