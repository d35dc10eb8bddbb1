/*
 * Seeds a user with a wallet credit, opens the side menu and checks three things: the balance, one
 * menu destination and sign-out. Sign-out must clear the stored token and leave the app on the
 * splash or the login.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** The side menu, its balance, its items and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest extends MenuCase {
    @Test
    public void sideMenuShowsTheBalanceLeadsToTheScreensAndSignsOut() {
        backend.createUser("09121110023", "Sara");
        backend.creditWallet("09121110023", 75_000);
        Driver d = MenuHost.start(this, "09121110023");
        MenuHost.openMenu(d);
        // Accepts any of three renderings of the 75,000 credit.
        assertTrue(d.screen(), d.screen().contains("75,000") || d.screen().contains("75000") || d.screen().contains("۷۵"));
        d.tap("Favourite addresses");
        assertEquals("favoriteAddressList", MenuHost.destination(d));
        d.back();
        System.out.print(d.screen());
        d.tap("Sign out");
        // Sign-out first asks for confirmation in a dialog. The token is checked only after the
        // dialog's positive button is tapped.
        assertTrue(d.screen(), d.screen().contains("dialog"));
        d.tap(app.getString(R.string.box_profile_logout_dialog_positive_button_text));
        assertNull(harness.Passenger.prefs(app).getString("token", null));
        // Back to the splash, which sends a signed-out user on to the login.
        assertTrue(d.screen(), "splash".equals(MenuHost.destination(d)) || "login".equals(MenuHost.destination(d)));
    }
}
