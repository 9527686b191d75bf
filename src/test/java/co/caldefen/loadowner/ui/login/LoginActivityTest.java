package co.caldefen.loadowner.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;
import prefs.AppPrefs;

/** Log in: the phone number, the SMS code, then the route the account calls for. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Backend backend = AppTestSupport.backend;

    private static Fragment current(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String logIn(String phone, Backend backend) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitFor("the phone step", () -> current(activity) instanceof PhoneNumberFragment);
        PhoneNumberFragment phoneStep = (PhoneNumberFragment) current(activity);
        EditText number = phoneStep.binding.emailInput;
        number.setText("0912");
        AppTestSupport.waitFor("the binding", () -> !phoneStep.binding.hasPendingBindings());
        ((app.binding.PhoneNumberBinding) phoneStep.binding).sendCodeButton.performClick();
        assertEquals(null, backend.lastCode("0912"));

        number.setText(phone);
        ((app.binding.PhoneNumberBinding) phoneStep.binding).sendCodeButton.performClick();
        AppTestSupport.waitFor("the code step", () -> current(activity) instanceof VerifyCodeFragment);
        assertNotNull(backend.lastCode(phone));

        VerifyCodeFragment codeStep = (VerifyCodeFragment) current(activity);
        codeStep.binding.pinEntry.setText(backend.lastCode(phone));
        return AppTestSupport.waitForStarted(activity).getComponent().getClassName();
    }

    @Test
    public void newUserLogsInAndCompletesTheProfile() {
        assertEquals(CompleteUserInfoActivity.class.getName(), logIn("09351112233", backend));
        assertNotNull(AppPrefs.preferences.getString("token", null));
    }

    @Test
    public void knownUserLogsInToMain() {
        backend.addUser("09351112244", "Sara", "اصفهان", "کاشان");
        assertEquals(MainActivity.class.getName(), logIn("09351112244", backend));
    }
}
