package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** Job 19: favourite addresses added on the map, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends MenuCase {
    @Test
    public void favouriteIsAddedOnTheMapEditedAndDeleted() {
        Driver d = MenuHost.start(this, "09121110019");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_favorite_address));
        d.location(35.7575, 51.4100);
        d.tap(app.getString(R.string.box_add_favorite_address));
        assertEquals("addFavoriteAddress", MenuHost.destination(d));
        d.settle(2000);
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_confirm));
        System.out.print(d.screen());
        d.type("Title", "Home");
        d.type("Name", "Sara Ahmadi");
        d.type("Mobile", "09121234567");
        d.tap(app.getString(R.string.box_confirm));
        d.settle(1000);
        System.out.print(d.screen());
        assertEquals("favoriteAddressList", MenuHost.destination(d));
        assertTrue(d.screen(), d.screen().contains("Home"));

        d.tap(app.getString(R.string.box_update));
        d.type("Title", "Office");
        d.tap(app.getString(R.string.box_update));
        d.settle(1000);
        assertTrue(d.screen(), d.screen().contains("Office"));

        d.tap(app.getString(R.string.box_update));
        d.tap(app.getString(R.string.box_remove));
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_remove));
        d.settle(1000);
        System.out.print(d.screen());
        // The last favourite gone, the list shows its empty state.
        assertFalse(d.screen(), d.screen().contains("Office"));
        assertTrue(d.screen(), d.screen().contains(app.getString(R.string.nothing_found)));
    }
}
