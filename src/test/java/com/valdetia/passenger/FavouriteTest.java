package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** Job 19: a favourite address added on the map, with its details sheet. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest extends MenuCase {
    @Test
    public void favouriteIsAddedOnTheMap() {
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
        d.settle(3000);
        System.out.print(d.screen());
        assertEquals("favoriteAddressList", MenuHost.destination(d));
        assertTrue(d.screen(), d.screen().contains("Home"));
    }
}
