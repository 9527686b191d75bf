/*
 * Exercises the launcher's routing under Robolectric against the Backend that AppTestSupport
 * holds. Each test prepares a session, user or device state, builds LauncherActivity and checks
 * which screen or dialog follows. A named user goes to Main with places and vehicles stored, and a
 * token the Backend does not know goes to the intro first and to login once the intro is seen. A
 * user without a name goes to profile completion, a banned user gets the support dialog, and no
 * network shows the offline dialog. tearDown puts the support-number config back after every test.
 */
package co.caldefen.loadowner.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.dialog2.CallSupportDialog;
import app.dialog2.NetworkOfflineDialog;
import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.intro.IntroActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;

/** The start: splash, fetch the user, configs, places and vehicles, then route. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The Backend object comes from AppTestSupport rather than being made per test, so each test
     * signs in its own phone number to keep its users apart.
     */
    private final Backend backend = AppTestSupport.backend;

    @After
    public void tearDown() {
        // The key is removed and then re-added, so the support number is back to the value the
        // blocked-dialog test dials, whatever an earlier test set it to.
        backend.configs.remove("active_support_number");
        backend.config("active_support_number", 0, "02100000000");
    }

    private static ActivityController<LauncherActivity> start() {
        // setup() runs the lifecycle through create, start and resume, so the launcher's start-up
        // work has begun when the controller is returned.
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    private static String startedClass(LauncherActivity activity) {
        // Waits through AppTestSupport for the launcher to start another activity and returns that
        // intent's target class name, for comparing with a class's getName().
        return AppTestSupport.waitForStarted(activity).getComponent().getClassName();
    }

    @Test
    public void knownUserReachesMainAndPlacesLandInTheDatabase() {
        AppTestSupport.signIn(backend.addUser("09120000001", "Ali", "تهران", "تهران"));
        LauncherActivity activity = start().get();

        assertEquals(MainActivity.class.getName(), startedClass(activity));
        DatabaseRepository database = new DatabaseRepository(RuntimeEnvironment.getApplication());
        LiveData<List<Address>> tehran = database.cityDao.getCitiesByProvince("تهران");
        // A one-element array lets the observer lambda store the value, because a lambda can only
        // capture effectively final locals.
        List<Address>[] cities = new List[1];
        tehran.observeForever(value -> cities[0] = value);
        // This passes once the observed list for the province the user was added with holds
        // exactly two distinct city names. Repeated rows for the same city count once.
        AppTestSupport.waitFor("the cities of Tehran", () -> cities[0] != null && cities[0].stream().map(city -> city.city).distinct().count() == 2);
        assertNotNull(prefs.AppPrefs.getVehicles());
        // The start-up chain must have saved exactly three vehicles into AppPrefs.
        assertEquals(3, prefs.AppPrefs.getVehicles().size());
        // One load chain, so Main is started once.
        AppTestSupport.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownSessionGoesToIntroOnTheFirstRunAndToLoginAfterIt() {
        AppTestSupport.freshStart();
        // The token is written straight into prefs and then loaded into the application, so the
        // launcher holds a session the Backend has no user for.
        prefs.AppPrefs.editor().putString("token", "r:unknown").commit();
        co.caldefen.loadowner.base.LoadOwnerApplication.loadSessionToken();
        assertEquals(IntroActivity.class.getName(), startedClass(start().get()));

        // After introSeen, the same unknown session must route to login instead of the intro.
        AppTestSupport.introSeen();
        assertEquals(LoginActivity.class.getName(), startedClass(start().get()));
    }

    @Test
    public void userWithoutANameCompletesTheProfile() {
        // backend.user is given only a phone number, unlike addUser with a name and places, and
        // the launcher must send such a user to profile completion.
        AppTestSupport.signIn(backend.user("09120000002"));
        assertEquals(CompleteUserInfoActivity.class.getName(), startedClass(start().get()));
    }

    @Test
    public void bannedUserGetsTheBlockedDialog() {
        Backend.User user = backend.addUser("09120000003", "Reza", "فارس", "شیراز");
        // banned is set on the Backend's user object before sign-in, so the launcher's user fetch
        // sees it.
        user.banned = true;
        AppTestSupport.signIn(user);
        LauncherActivity activity = start().get();

        AppTestSupport.waitFor("the blocked dialog", () -> blockedDialog(activity) != null);
        assertEquals("مسدود شدن", blockedDialog(activity).title);
        // While the blocked dialog is shown, no activity may have been started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // "Call support" dials the support number from the configs; "close" ends the app.
        blockedDialog(activity).binding.callSupportButton.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from the active_support_number config that tearDown restores.
        assertEquals("tel:02100000000", dial.getDataString());
        blockedDialog(activity).binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static CallSupportDialog blockedDialog(LauncherActivity activity) {
        // Returns the first CallSupportDialog among the launcher's fragments, or null while none
        // is attached, which the wait above polls on.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallSupportDialog) {
                return (CallSupportDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void offlineShowsTheNetworkDialogWhoseRetryStartsOver() {
        AppTestSupport.freshStart();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LauncherActivity activity = start().get();
        AppTestSupport.waitFor("the network dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("network") != null);
        NetworkOfflineDialog dialog = (NetworkOfflineDialog) activity.getSupportFragmentManager().findFragmentByTag("network");

        dialog.binding.getRoot().findViewById(co.caldefen.loadowner.R.id.btn_reload).performClick();
        // The restart intent is read from the application's shadow rather than the activity's.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the retry starts the launcher in a new task
        // instead of on top of the old one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
