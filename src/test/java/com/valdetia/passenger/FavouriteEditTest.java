/*
 * Edits a favourite from the menu's list and then deletes it, checking the list after each step.
 * The favourite is created with a direct authorised POST before the app starts, so the list opens
 * with exactly one entry. Removing that entry must leave the empty-list text.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** A favourite edited from the list, then deleted; deleting the last one leaves the empty list. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteEditTest extends MenuCase {
    @Test
    public void favouriteIsEditedThenTheLastOneDeleted() throws Exception {
        backend.createUser("09121110119", "Sara");
        // The request is sent over plain HTTP with the user's session token. The 200 check stops
        // the test early if the favourite was not stored.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v2/favorite-address").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + backend.sessionToken("09121110119"));
        c.getOutputStream().write(("{\"name\": \"Home\", \"address\": \"Vanak Sq\", \"contactName\": \"Sara Ahmadi\","
                + " \"contactPhoneNumber\": \"09121234567\", \"latitude\": 35.7575, \"longitude\": 51.41}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());

        Driver d = MenuHost.start(this, "09121110119");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_favorite_address));
        d.settle(1000);
        assertTrue(d.screen(), d.screen().contains("Home"));
        // This first update label is the list row's button, which opens the edit sheet. The next
        // update tap hits the sheet's own button, which saves.
        d.tap(app.getString(R.string.box_update));
        d.type("Title", "Office");
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_update));
        d.settle(1500);
        System.out.print(d.screen());
        // Saved: the sheet closed and the list reloaded with the new title.
        assertFalse(d.screen(), d.screen().contains("FavoriteAddressBottomSheet"));
        assertTrue(d.screen(), d.screen().contains("Office"));

        // The same label opens the sheet again, now for Office. The remove label is then tapped
        // twice before the list is checked.
        d.tap(app.getString(R.string.box_update));
        d.tap(app.getString(R.string.box_remove));
        System.out.print(d.screen());
        d.tap(app.getString(R.string.box_remove));
        d.settle(1500);
        System.out.print(d.screen());
        assertEquals("favoriteAddressList", MenuHost.destination(d));
        assertFalse(d.screen(), d.screen().contains("Office"));
        assertTrue(d.screen(), d.screen().contains(app.getString(R.string.nothing_found)));
    }
}
