package com.valdetia.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import com.valdetia.passenger.data.response.Store;
import harness.Driver;

/** Jobs 19, 20, 22, 23 and 24: side menu, profile, favourite addresses, wallet top-up and the store. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Backend backend;
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void sideMenuShowsTheBalanceLeadsToTheScreensAndSignsOut() {
        backend.creditWallet("09121110023", 75_000);
        Driver d = MenuHost.open(app, backend, "09121110023", R.id.sideMenu, null);
        assertTrue(d.screen(), d.screen().contains("75,000") || d.screen().contains("75000") || d.screen().contains("۷۵"));
        d.tap("Favourite addresses");
        assertEquals(R.id.favoriteAddressList, MenuHost.destination(d));
        d.back();
        d.tap("Sign out");
        assertTrue(d.screen(), d.screen().contains("dialog"));
        d.tap("box_positive_button");
        assertNull(MenuHost.prefs(app).getString("token", null));
        assertEquals(R.id.splash, MenuHost.destination(d));
    }

    @Test
    public void profileNameIsSaved() throws Exception {
        Driver d = MenuHost.open(app, backend, "09121110022", R.id.profile, null);
        d.type("Name", "Sara Ahmadi");
        d.type("Email", "sara@example.com");
        d.tap(app.getString(R.string.box_submit_change));
        d.settle(1000);
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"name\":\"Sara Ahmadi\""));
    }

    @Test
    public void storeIsRegistered() {
        Bundle args = new Bundle();
        args.putParcelableArray("storeList", new Store[0]);
        Driver d = MenuHost.open(app, backend, "09121110024", R.id.saleFragment, args);
        d.type("Store name", "Sara's shop");
        d.type("National id", "0499370899");
        d.type("IBAN", "820540102680020817909002");
        d.tap(app.getString(R.string.box_confirm));
        d.settle(1000);
        assertTrue(d.screen(), d.screen().contains("Sara's shop"));
    }

    @Test
    public void walletIsToppedUpThroughThePaymentPage() throws Exception {
        Driver d = MenuHost.open(app, backend, "09121110020", R.id.topUp, null);
        MenuHost.first(d, com.valdetia.passenger.view.BoxMoneyEditText.class).setText("50000");
        d.settle(500);
        d.tap(app.getString(R.string.box_add_credit));
        System.out.println("  " + d.browse());
        d.settle(1500);
        assertTrue(d.server("GET", "/admin/state"), d.server("GET", "/admin/state").contains("\"balance\":50000"));
    }
}
