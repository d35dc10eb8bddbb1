/*
 * Edits a favourite and then adds another in the same session, checking that the added one's saved
 * comment stays empty and takes nothing from the edited one.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** A favourite edited, then a new one added in the same session; the new one takes nothing of the edited one. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteEditThenAddTest extends MenuCase {
    @Test
    public void addAfterAnEditSavesOnlyTheNewFavouritesValues() throws Exception {
        backend.createUser("09121110319", "Sara");
        // Home carries the comment "Gate 2", so any leak into the favourite added later would show
        // up in that favourite's saved comment.
        MenuHost.favourites(backend, "09121110319", "POST", "{\"name\": \"Home\", \"address\": \"Vanak Sq\", \"comment\": \"Gate 2\","
                + " \"contactName\": \"Sara Ahmadi\", \"contactPhoneNumber\": \"09121234567\", \"latitude\": 35.7575, \"longitude\": 51.41}");
        Driver d = MenuHost.start(this, "09121110319");
        MenuHost.openMenu(d);
        d.tap(app.getString(R.string.box_favorite_address));
        d.settle(1000);
        d.tap(app.getString(R.string.box_update));
        d.type("Title", "Office");
        d.tap(app.getString(R.string.box_update));
        d.settle(1500);

        MenuHost.addFavourite(d, "Gym", "Ali Rezaei", "09121234568");
        d.tap(app.getString(R.string.box_confirm));
        d.settle(1500);
        System.out.print(d.screen());
        String gym = MenuHost.favourites(backend, "09121110319", "GET", null);
        // Takes the backend JSON from Gym's name to its closing brace, so only the new favourite's
        // fields are tested.
        gym = gym.substring(gym.indexOf("\"Gym\""));
        assertTrue(gym, gym.substring(0, gym.indexOf('}')).contains("\"comment\":\"\""));
    }
}
