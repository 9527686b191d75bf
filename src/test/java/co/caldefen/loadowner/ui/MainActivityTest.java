/*
 * Drives Main's back press through the exit dialog twice, each time on a fresh Main built from the
 * launcher's intent. The first answer closes Main. The second goes on to the log-out dialog and
 * ends the session both at the server and in the app. Dialogs are found by their fragment tags and
 * waited on until their binding exists, since the buttons are reached through it.
 */
package co.caldefen.loadowner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.LogoutDialogFragment;
import app.dialog2.ExitAppDialog;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;
import prefs.AppPrefs;
import session.Session;

/** Main's back press asks before the app closes; its "change phone number" logs out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backAsksThenClosesTheApp() {
        AppTestSupport.signIn(AppTestSupport.backend.addUser("09120000088", "Nima", "تهران", "تهران"));
        Intent intent = AppTestSupport.waitForStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        main.onBackPressed();
        AppTestSupport.waitFor("the exit dialog", () -> exitDialog(main) != null && exitDialog(main).binding != null);
        assertEquals("میخوای از برنامه خارج بشی ؟", exitDialog(main).binding.messageText.getText().toString());
        exitDialog(main).binding.rightButton.performClick();
        assertTrue(main.isFinishing());

        // "Change phone number" asks to log out, ends the session at the server and opens login.
        String token = AppPrefs.preferences.getString("token", null);
        // The first Main is finishing, so a second one is built from the same intent.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        again.onBackPressed();
        AppTestSupport.waitFor("the exit dialog", () -> exitDialog(again) != null && exitDialog(again).binding != null);
        exitDialog(again).binding.leftButton.performClick();
        AppTestSupport.waitFor("the log-out dialog", () -> logoutDialog(again) != null && logoutDialog(again).binding != null);
        logoutDialog(again).binding.secondButton.performClick();
        AppTestSupport.waitForStarted(again, LoginActivity.class);
        // The server no longer maps the token read before logging out to any user.
        assertNull(AppTestSupport.backend.sessionUser(token));
        assertFalse(Session.isLoggedIn());
        assertTrue(again.isFinishing());
    }

    private static LogoutDialogFragment logoutDialog(MainActivity main) {
        return (LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog");
    }

    private static ExitAppDialog exitDialog(MainActivity main) {
        // This returns null when no fragment has the tag, which the waits treat as the dialog not
        // shown yet.
        return (ExitAppDialog) main.getSupportFragmentManager().findFragmentByTag("exitDialog");
    }
}
