/*
 * Runs the login flow through LoginActivity's navigation host against the shared Backend. logIn
 * drives the phone step and then the code step, and returns the class of the activity started once
 * a code is accepted. The tests call it once for a new install and once for a known user with a
 * wrong code tried first. The new-install test chains launcher, intro, login, a second launcher
 * start and profile completion, building each activity from the intent the one before it started.
 */
package co.caldefen.loadowner.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.authentication.AuthenticationActivityTest;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.intro.IntroActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivityTest;
import prefs.AppPrefs;

/** Log in: the phone number, the SMS code, then the route the account calls for; a new install from the start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Backend backend = AppTestSupport.backend;

    private static Fragment current(LoginActivity activity) {
        // The current step is the primary navigation fragment in the nav host's child fragment
        // manager; the steps are told apart with instanceof.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs in with the phone; a wrong code, when given, is tried first and must be refused. */
    private static String logIn(LoginActivity activity, String phone, Backend backend, String wrongCode) {
        AppTestSupport.waitFor("the phone step", () -> current(activity) instanceof PhoneNumberFragment);
        PhoneNumberFragment phoneStep = (PhoneNumberFragment) current(activity);
        EditText number = phoneStep.binding.emailInput;
        // A four-digit prefix is sent first. The Backend must issue no code for it, which the null
        // lastCode below confirms.
        number.setText("0912");
        // Waits until data binding has no pending updates, so the button acts on the typed value.
        AppTestSupport.waitFor("the binding", () -> !phoneStep.binding.hasPendingBindings());
        ((app.binding.PhoneNumberBinding) phoneStep.binding).sendCodeButton.performClick();
        assertEquals(null, backend.lastCode("0912"));

        number.setText(phone);
        ((app.binding.PhoneNumberBinding) phoneStep.binding).sendCodeButton.performClick();
        AppTestSupport.waitFor("the code step", () -> current(activity) instanceof VerifyCodeFragment);
        // A valid number moves on to the code step, and the Backend now holds a code for that
        // number.
        assertNotNull(backend.lastCode(phone));

        VerifyCodeFragment codeStep = (VerifyCodeFragment) current(activity);
        if (wrongCode != null) {
            // No button is pressed: entering the code is enough to submit it. The refusal text
            // must then appear, and no activity may start.
            codeStep.binding.pinEntry.setText(wrongCode);
            AppTestSupport.waitFor("the server's refusal", () -> AuthenticationActivityTest.texts(activity).contains("کد وارد شده صحیح نیست"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // The right code is read back from the Backend and entered. The class name of the activity
        // started next is returned.
        codeStep.binding.pinEntry.setText(backend.lastCode(phone));
        return AppTestSupport.waitForStarted(activity).getComponent().getClassName();
    }

    @Test
    public void aNewInstallGoesThroughIntroAndLoginAndTheNextStartOffersThePlacesForTheProfile() {
        AppTestSupport.freshStart();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // waitForStarted with a class waits for the launcher to start the intro, and the intro is
        // built from that intent.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, AppTestSupport.waitForStarted(launcher, IntroActivity.class)).setup().get();
        intro.findViewById(R.id.btn_entry_caldefen).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // A number with no account routes to profile completion after login, and a session token
        // is then saved in AppPrefs.
        assertEquals(CompleteUserInfoActivity.class.getName(), logIn(login, "09351112233", backend, null));
        assertNotNull(AppPrefs.preferences.getString("token", null));

        // The next start loads the places: the profile's city picker lists the stand-in's provinces.
        AppTestSupport.settle();
        // A second launcher is built from scratch, and it must again route to profile completion.
        CompleteUserInfoActivity profile = Robolectric.buildActivity(CompleteUserInfoActivity.class, AppTestSupport.waitForStarted(
                Robolectric.buildActivity(LauncherActivity.class).setup().get(), CompleteUserInfoActivity.class)).setup().get();
        profile.getBinding().nameInput.setText("Mina");
        profile.getBinding().cityButton.performClick();
        AppTestSupport.waitFor("the city picker", () -> profile.cityPicker != null && profile.cityPicker.isAdded());
        // The province row is clicked and then the city row. clickRow lays the picker's list out
        // so it can find rows by their text.
        CompleteUserInfoActivityTest.clickRow(profile.cityPicker, "تهران");
        CompleteUserInfoActivityTest.clickRow(profile.cityPicker, "ری");
        // The view model's state holds the province rather than the city.
        AppTestSupport.waitFor("the picked city", () -> "تهران".equals(profile.getViewModel().getState()));
        profile.getBinding().saveButton.performClick();
        AppTestSupport.waitForStarted(profile, MainActivity.class);
    }

    @Test
    public void knownUserIsRefusedAWrongCodeThenLogsInToMain() {
        backend.addUser("09351112244", "Sara", "اصفهان", "کاشان");
        // The account is added to the Backend before freshStart, and LoginActivity is built
        // directly, without the launcher or the intro.
        AppTestSupport.freshStart();
        // 0000 is passed as the wrong code, which must be refused before the right one logs in.
        assertEquals(MainActivity.class.getName(), logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "09351112244", backend, "0000"));
    }
}
