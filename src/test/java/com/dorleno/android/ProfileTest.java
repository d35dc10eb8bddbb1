/*
 * Drives the profile screens from the screen main(phone, name) returns. edit() opens the editor
 * from the profile tab. The tests check the stored user and the visible name after a save, or a
 * field error after an invalid email. A valid save must finish the editor, while an invalid email
 * must leave it open. Choosing a server writes the main domain preference and hands over to the
 * launch screen.
 */
package com.dorleno.android;

import android.widget.EditText;

import com.dorleno.android.activity.ChoiceDomainActivity;
import com.dorleno.android.activity.EditProfileActivity;
import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.instance.UserInstance;
import com.dorleno.android.util.AppPreferences;
import com.dorleno.android.view.SignView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile edit and the server domain; an invalid profile field. */
public class ProfileTest extends DorlenoTest {

    /**
     * The editor's fields are found by an id computed from the enum's ordinal plus a fixed offset,
     * so reordering SignView.Field moves every id this lookup uses.
     */
    private EditText field(EditProfileActivity edit, SignView.Field field) {
        return edit.findViewById(field.ordinal() + 33355434);
    }

    /**
     * Ui.next builds the activity the main screen started and returns null if the taps started
     * none, so every later field lookup depends on these two taps opening the editor.
     */
    private EditProfileActivity edit(MainActivity main) {
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "ویرایش پروفایل");
        return Ui.next(main);
    }

    @Test
    public void editNameAndEmail() {
        MainActivity main = main("09121110040", "Omid");
        EditProfileActivity edit = edit(main);
        field(edit, SignView.Field.NAME).setText("Omid Rahimi");
        field(edit, SignView.Field.EMAIL).setText("omid@example.com");
        Ui.tap(Ui.root(edit), "تایید و ویرایش");
        // The save goes through the backend, so wait up to 20 seconds for the editor to finish
        // before reading the stored user; the main screen's name is then polled because it updates
        // after that answer.
        Ui.until("saved", 20000, edit::isFinishing);
        assertEquals("omid@example.com", UserInstance.getUser(main).getEmail());
        Ui.until("profile tab", 20000, () -> Ui.text(Ui.root(main), "Omid Rahimi") != null);
    }

    @Test
    public void invalidEmailIsNotSent() {
        EditProfileActivity edit = edit(main("09121110041", "Tara"));
        field(edit, SignView.Field.EMAIL).setText("tara@");
        Ui.tap(Ui.root(edit), "تایید و ویرایش");
        // String.valueOf turns a missing error into the text null, so an unset error fails the
        // equality instead of throwing.
        assertEquals("ایمیل وارد شده صحیح نیست", String.valueOf(field(edit, SignView.Field.EMAIL).getError()));
        // Still open: the failed check stops the save before the editor finishes.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void chooseServerDomain() {
        MainActivity main = main("09121110042", "Kian");
        Ui.tap(Ui.root(main), "پروفایل");
        Ui.tap(Ui.root(main), "انتخاب سرور");
        ChoiceDomainActivity choice = Ui.next(main);
        // The domain is typed without the scheme, and the assertion below expects the preference
        // to hold exactly what was typed.
        String domain = backend.baseUrl().replace("http://", "");
        Ui.first(Ui.root(choice), EditText.class).setText(domain);
        Ui.tap(Ui.root(choice), "ورود");
        assertEquals(domain, AppPreferences.getMainDomain(choice));
        // Ui.next skips intents without a component, so the launch screen must be the first app
        // screen the choice screen started.
        assertTrue(Ui.next(choice) instanceof LaunchActivity);
    }
}
