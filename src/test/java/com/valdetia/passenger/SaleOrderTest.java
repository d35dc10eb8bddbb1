/*
 * Fills in the sell screen's store details, then its merchandise, builds a route and submits the
 * order. It reads the backend's order list to find the merchandise on the newest order's first
 * terminal. The typed cost and description must arrive unchanged.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchandise confirmed on the Sell screen goes with the order, on the terminal placed next (the origin). */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest extends OrderCase {
    @Test
    public void soldMerchandiseGoesWithTheOrder() throws Exception {
        d.tap("map_sale_merchandise_btn");
        d.settle(1500);
        d.type("Store name", "Kamali Books");
        d.type("National id", "0499370899");
        d.type("IBAN", "820540102680020817909002");
        d.tap(s(R.string.box_confirm));
        d.settle(1000);
        d.type("Merchandise cost", "250000");
        d.type("Merchandise", "Two books");
        d.tap(s(R.string.box_confirm));
        d.settle(1500);
        route();
        d.tap(s(R.string.box_submit_request));
        d.settle(4000);
        String answer = d.server("GET", "/admin/orders");
        // Drops everything up to and including the first space of the answer, which precedes the
        // JSON array.
        JsonArray orders = JsonParser.parseString(answer.substring(answer.indexOf(' ') + 1)).getAsJsonArray();
        // The newest order is last in the list. Terminal 0 is the one placed right after the sell
        // screen.
        JsonObject merchandise = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonArray("terminals").get(0).getAsJsonObject().getAsJsonObject("merchandise");
        assertEquals(answer, 250000, merchandise.get("cost").getAsLong());
        assertEquals("Two books", merchandise.get("description").getAsString());
    }
}
