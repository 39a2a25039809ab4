/*
 * Logs in from the menu header through Screen.login and checks where the login screen goes next.
 * With good credentials it starts MainActivity on fragment "4", marks the event manager as logged
 * in and finishes itself. With a wrong password it stays put, shows the wrong-credentials text,
 * and starts nothing until the without-login button is pressed.
 */
package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.content.Intent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 42: log in from the menu header, or go on without logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginOpensMenuAsTheUser() throws Exception {
        MainActivity main = Screen.launch();
        Activity screen = Screen.login(main, "ben.carter@example.org", "garden42");

        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("4", menu.getStringExtra("fragment"));
        assertTrue(App.getEventManager().isLogged());
        // A finishing login screen is not returned to by going back from the menu.
        assertTrue(screen.isFinishing());
        // the device is registered with the push server for this user
        assertTrue(Backend.start().getPushDevices().stream().anyMatch(d -> "u-ben".equals(d.userId)));
    }

    @Test
    public void wrongPasswordShowsErrorThenWithoutLogin() throws Exception {
        MainActivity main = Screen.launch();
        Activity screen = Screen.login(main, "ben.carter@example.org", "wrong");

        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains(screen.getString(R.string.login_wrong_credentials)));
        // Nothing started means the failed login left the user on this screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(App.getEventManager().isLogged());

        screen.findViewById(R.id.btn_without_login).performClick();
        Intent menu = shadowOf(screen).getNextStartedActivity();
        assertEquals("4", menu.getStringExtra("fragment"));
        // Going on without login opens the same menu fragment, but the logged state stays false.
        assertFalse(App.getEventManager().isLogged());
    }
}
