/*
 * Edits the profile from the side menu and checks the backend's admin state to confirm the new
 * name was saved.
 */
package com.valdetia.passenger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.Driver;

/** Editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MenuCase {
    @Test
    public void profileNameIsSaved() throws Exception {
        Driver d = MenuHost.start(this, "09121110022");
        MenuHost.openMenu(d);
        d.tap("Sara");
        System.out.print(d.screen());
        d.type("Name", "Sara Ahmadi");
        d.type("Email", "sara@example.com");
        d.tap(app.getString(R.string.box_submit_change));
        // Waits for the save request to reach the backend before its state is read.
        d.settle(1000);
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"name\":\"Sara Ahmadi\""));
    }
}
