/*
 * Checks where LaunchActivity leads for three kinds of user. A signed-in user reaches the main
 * screen, with the profile entry shown. With the backend in forced-update mode, the user stays on
 * the update prompt, which offers no later option and starts no next activity. A user who has not
 * signed in lands on the sign-in screen.
 */
package com.dorleno.android;

import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.activity.SignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The handshake, then sign-in for a new user or the main screen for a signed-in one; a forced update. */
public class LaunchTest extends DorlenoTest {

    @Test
    public void signedInUserReachesMainScreen() {
        MainActivity main = main("09121110010", "Nima");
        assertEquals("Nima", main.auth.getName());
        assertNotNull(Ui.text(Ui.root(main), "پروفایل"));
    }

    @Test
    public void unsupportedVersionMustUpdate() {
        backend.setVersionMode("forced");
        signIn("09121110011", "Mina");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Polls up to 20 s for the prompt, then checks that the dismiss option is absent and that
        // no activity was started.
        Ui.until("update prompt", 20000, () -> Ui.shown().contains("بروزرسانی"));
        assertFalse(Ui.shown().contains("بعدا"));
        assertNull(shadowOf(launch).peekNextStartedActivity());
    }

    @Test
    public void newUserGoesToSignIn() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(Ui.next(launch) instanceof SignActivity);
    }
}
