/*
 * Follows one order from delivery to a sent rating. After the backend marks the order delivered,
 * the app opens the rating screen. A five-star choice shows the reason texts; one reason is
 * tapped, then a comment is typed and submitted. The outcome is read from the backend's order list
 * through order(), which other tests also use to inspect an order's fields. After submission the
 * app returns to the ongoing list.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** A delivered order opens its rating; five stars, a strength from feedback/bike and a comment go to rate_order. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RatingTest {
    static final String PHONE = "09120000117";

    /** The order as the stand-in keeps it (with its rating's comment and reasons). */
    static JsonObject order(Driver d, String id) throws Exception {
        // Skips the first four characters of the server answer, which come before the JSON array.
        // Returns the first order whose id matches and fails the test if none does.
        for (JsonElement e : JsonParser.parseString(d.server("GET", "/admin/orders").substring(4)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void deliveredOrderIsRatedWithStarsReasonAndComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.signedIn(app, backend, PHONE);
            // Two ongoing orders keep the app on the order list (one alone opens its tracking)
            String id = Passenger.order(backend, PHONE);
            Passenger.order(backend, PHONE);
            Passenger.launch(d);
            backend.advanceOrder(id, "DELIVERED");
            // Lets the app pick up the delivery and move to the rating screen.
            d.settle(3000);
            System.out.print(d.screen());
            assertEquals("rating", Passenger.destination(d.top()));
            assertTrue(d.screen(), d.screen().contains("Tajrish Sq"));

            d.tap("rateItem5");
            // The reason text is checked on screen after the five-star tap and before it is tapped
            // itself.
            assertTrue(d.screen(), d.screen().contains("تحویل سریع"));
            d.tap("تحویل سریع");
            d.tap(app.getString(R.string.box_ride_rating_write_comment));
            d.type("ratingCommentEditText", "Quick and polite");
            d.tap("ratingCommentSubmitButton");
            d.settle(2000);
            System.out.print(d.screen());
            assertEquals("ongoing", Passenger.destination(d.top()));
            JsonObject o = order(d, id);
            assertEquals(5, o.get("orderRating").getAsInt());
            assertEquals("Quick and polite", o.get("ratingComment").getAsString());
            // The tapped reason arrives as the id list [2]. Comparing its JSON text also checks
            // the count and order of ids.
            assertEquals("[2]", o.get("ratingReasons").toString());
        } finally {
            backend.stop();
        }
    }
}
