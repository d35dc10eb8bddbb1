/*
 * Drives the bookmark screens end to end against the backend. One address is saved directly over
 * HTTP, a second is added through the list, pin and detail steps, and then both are deleted.
 * Before acting, each step waits up to 20 seconds on the adapter count or on the view's current
 * step.
 */
package com.dorleno.android;

import android.support.v7.widget.RecyclerView;

import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.ui.AppButton;
import com.dorleno.android.view.BookmarkView;
import com.dorleno.android.view.bookmark.BookmarkDetailState;
import com.dorleno.android.view.bookmark.BookmarkListState;
import com.dorleno.android.view.bookmark.BookmarkPinState;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A bookmark added on the map, the saved ones listed, and removed down to the last one. */
public class BookmarkTest extends DorlenoTest {

    /** Saves an address as the app's addBookmark does. */
    private void save(MainActivity main, String nick, double lat, double lng) throws Exception {
        // Posts the bookmark straight to the backend with the signed-in user's token, so the list
        // already holds one entry when the screen opens.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "dorleno/bookmarks/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + main.auth.getAuthToken());
        // The JSON is built by concatenation, and the nickname doubles as the street, so "Home"
        // becomes the address "Home street" that is checked at the end.
        c.getOutputStream().write(("{\"addressDetails\":{\"nickName\":\"" + nick + "\",\"address\":\"" + nick + " street\",\"latitude\":"
                + lat + ",\"longitude\":" + lng + "}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void addListAndRemoveToTheLast() throws Exception {
        MainActivity main = main("09121110030", "Leila");
        save(main, "Home", 35.70, 51.40);
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "نشانی های منتخب");
        BookmarkActivity bookmarks = Ui.next(main);
        RecyclerView list = Ui.first(Ui.root(bookmarks), RecyclerView.class);
        // Waits for the pre-saved bookmark, so later counts start from one.
        Ui.until("the saved one", 20000, () -> list.getAdapter().getItemCount() == 1);

        // add one: the + of the list, the pin on the map, its details
        for (AppButton b : Ui.all(Ui.first(Ui.root(bookmarks), BookmarkListState.class), AppButton.class))
            if (b.getId() != 654888) Ui.press(b);
        BookmarkPinState pin = Ui.first(Ui.root(bookmarks), BookmarkPinState.class);
        // moveTo reaches the app only through listeners registered on the map, so the map must
        // exist before the camera is moved.
        Ui.until("pin step", 20000, () -> bookmarks.bookmarkView.currentStep == BookmarkView.Step.PIN && bookmarks.bookmarkView.map != null);
        MapsHost.moveTo(35.7200, 51.4100);
        // The pin step is ready once the address for the new camera position appears in the pin
        // view.
        Ui.until("address", 20000, () -> Ui.text(pin, "تهران") != null);
        Ui.tap(pin, "تایید");
        BookmarkDetailState detail = Ui.first(Ui.root(bookmarks), BookmarkDetailState.class);
        Ui.until("detail step", 20000, () -> bookmarks.bookmarkView.currentStep == BookmarkView.Step.DETAIL);
        Ui.type(detail, "عنوان (الزامی)", "Office");
        Ui.tap(detail, "تایید");
        Ui.until("two bookmarks", 20000, () -> list.getAdapter().getItemCount() == 2);
        assertNotNull(Ui.text(Ui.root(bookmarks), "Office"));

        // Deletes twice, expecting one entry and then zero; n is a final copy because the lambda
        // cannot capture the changing loop variable.
        for (int left = 1; left >= 0; left--) {
            Ui.tap(Ui.root(bookmarks), "حذف کردن");
            Ui.tap(Ui.dialog().getWindow().getDecorView(), "بلی");
            final int n = left;
            Ui.until(n + " left", 20000, () -> list.getAdapter().getItemCount() == n);
        }
        // The pre-saved bookmark's address is gone as well, so the last deletion removed the final
        // entry.
        assertNull(Ui.text(Ui.root(bookmarks), "Home street"));
    }
}
