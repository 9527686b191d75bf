package co.caldefen.loadowner.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.ProfileFragmentBinding2;
import app.dialog.LogoutDialogFragment;
import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;

/** Main's profile tab and the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** Main's fifth tab, once its user request has come back. */
    public static ProfileFragment openProfile(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_profile);
        main.getSupportFragmentManager().executePendingTransactions();
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        AppTestSupport.waitFor("the profile", () -> LoadScreens.layout(main.getWindow().getDecorView())
                && profile.binding != null && profile.binding.loadingAnimation.getVisibility() == View.GONE);
        return profile;
    }

    /** Taps the tab's row that shows this text. */
    public static void tapRow(ProfileFragment profile, String text) {
        ((View) LoadScreens.viewWithText(profile.binding.getRoot(), TextView.class, text).getParent()).performClick();
    }

    @Test
    public void showsTheUserTheVerificationAndNoPremiumPlan() {
        Backend.User user = AppTestSupport.backend.addUser("09120000301", "Parsa", "تهران", "تهران");
        ProfileFragment profile = openProfile(LoadScreens.startMain(user));
        ProfileFragmentBinding2 binding = (ProfileFragmentBinding2) profile.binding;

        assertEquals("Parsa", binding.nameText2.getText().toString());
        assertEquals("09120000301", binding.phoneText2.getText().toString());
        assertEquals("انجام نشده", binding.authenticationStatusText.getText().toString());
        // No subscription (4009): the buy row shows, the plan's row stays hidden.
        assertEquals(View.VISIBLE, binding.topLayout.getVisibility());
        assertEquals(View.GONE, binding.middleLayout.getVisibility());
        assertEquals("نسخه: 9.0.6", binding.nameText.getText().toString());
        assertTrue(LoadScreens.texts(binding.getRoot()).contains("Rate drivers"));
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Backend.User user = AppTestSupport.backend.addUser("09120000302", "Sara", "تهران", "تهران");
        MainActivity main = LoadScreens.startMain(user);
        tapRow(openProfile(main), "Log out");
        AppTestSupport.waitFor("the log-out dialog", () -> main.getSupportFragmentManager().findFragmentByTag("logoutDialog") != null
                && ((LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog")).binding != null);
        ((LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialog")).binding.secondButton.performClick();

        AppTestSupport.waitForStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(null, prefs.AppPrefs.preferences.getString("token", null));
        assertEquals(null, session.Session.currentUser);
    }
}
