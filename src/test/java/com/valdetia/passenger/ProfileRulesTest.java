/*
 * Clears the profile name and submits. The backend's admin state must still hold the old name, and
 * the app must stay on ProfileFragment.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** The name is required. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest extends MenuCase {
    @Test
    public void profileWithoutANameIsNotSaved() throws Exception {
        Driver d = MenuHost.start(this, "09121110122");
        MenuHost.openMenu(d);
        d.tap("Sara");
        d.type("Name", "");
        d.tap(app.getString(R.string.box_submit_change));
        d.settle(1000);
        // The backend's admin state, not the screen, shows that no save reached the server.
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"name\":\"Sara\""));
        assertTrue(d.screen(), d.screen().contains("fragment: ProfileFragment"));
    }
}
