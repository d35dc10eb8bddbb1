package com.dorleno.android;

import android.support.v7.widget.RecyclerView;

import com.dorleno.android.activity.BookmarkActivity;
import com.dorleno.android.activity.MainActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** D6: the saved addresses listed and removed, down to the last one. */
public class BookmarkTest extends DorlenoTest {

    /** Saves an address as the app's addBookmark does. */
    private void save(MainActivity main, String nick, double lat, double lng) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "dorleno/bookmarks/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + main.auth.getAuthToken());
        c.getOutputStream().write(("{\"addressDetails\":{\"nickName\":\"" + nick + "\",\"address\":\"" + nick + " street\",\"latitude\":"
                + lat + ",\"longitude\":" + lng + "}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void listAndRemoveToTheLast() throws Exception {
        MainActivity main = main("09121110030", "Leila");
        save(main, "Home", 35.70, 51.40);
        save(main, "Office", 35.75, 51.42);
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "نشانی های منتخب");
        BookmarkActivity bookmarks = Ui.next(main);
        RecyclerView list = Ui.first(Ui.root(bookmarks), RecyclerView.class);
        Ui.until("two bookmarks", 20000, () -> list.getAdapter().getItemCount() == 2);

        for (int left = 1; left >= 0; left--) {
            Ui.tap(Ui.root(bookmarks), "حذف کردن");
            Ui.tap(Ui.dialog().getWindow().getDecorView(), "بلی");
            final int n = left;
            Ui.until(n + " left", 20000, () -> list.getAdapter().getItemCount() == n);
        }
        assertNull(Ui.text(Ui.root(bookmarks), "Home street"));
    }
}
