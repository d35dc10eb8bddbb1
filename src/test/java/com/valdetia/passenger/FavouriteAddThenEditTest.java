/*
 * Checks that editing one favourite after adding another in the same session saves only the edited
 * favourite's own values. Home is posted straight to the backend. Gym is then added through the
 * menu at a different location, with a description. Finally Home is renamed through its own update
 * button, and the backend's list is read back.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** A favourite added, then another one edited in the same session; the edit keeps the other's description and point. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteAddThenEditTest extends MenuCase {
    @Test
    public void editAfterAnAddKeepsTheEditedFavouritesOwnValues() throws Exception {
        backend.createUser("09121110219", "Sara");
        MenuHost.favourites(backend, "09121110219", "POST", "{\"name\": \"Home\", \"address\": \"Vanak Sq\", \"contactName\": \"Sara Ahmadi\","
                + " \"contactPhoneNumber\": \"09121234567\", \"latitude\": 35.7575, \"longitude\": 51.41}");
        Driver d = MenuHost.start(this, "09121110219");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_favorite_address));
        d.location(35.7009, 51.3912);
        MenuHost.addFavourite(d, "Gym", "Ali Rezaei", "09121234568");
        d.type("Description", "Ring twice");
        d.tap(app.getString(R.string.box_confirm));
        d.settle(1500);
        assertEquals("favoriteAddressList", MenuHost.destination(d));

        // Home's own update button (each favourite on the list has one)
        java.util.ArrayList<android.view.View> update = new java.util.ArrayList<>();
        // Walks up from the Home label through its parents until one of them holds an update
        // button, so the first match is the one nearest Home, not Gym's.
        for (android.view.View row = d.find("Home"); update.isEmpty(); row = (android.view.View) row.getParent())
            row.findViewsWithText(update, app.getString(R.string.box_update), android.view.View.FIND_VIEWS_WITH_TEXT);
        update.get(0).performClick();
        d.settle(800);
        assertTrue(d.screen(), d.screen().contains("[Title: Home]"));
        d.type("Title", "Office");
        d.tap(app.getString(R.string.box_update));
        d.settle(1500);
        System.out.print(d.screen());
        String home = MenuHost.favourites(backend, "09121110219", "GET", null);
        // Cuts the backend's JSON from Office's name to the next closing brace, so only the
        // renamed favourite's fields are tested. Its comment must be empty rather than Gym's "Ring
        // twice", and its point must be Home's rather than the location set for Gym.
        home = home.substring(home.indexOf("\"Office\""));
        home = home.substring(0, home.indexOf('}'));
        assertTrue(home, home.contains("\"comment\":\"\"") && home.endsWith("\"latitude\":35.7575,\"longitude\":51.41"));
    }
}
