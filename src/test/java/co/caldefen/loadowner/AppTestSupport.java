package co.caldefen.loadowner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.database.CaldefenRoomDatabase;
import prefs.AppPrefs;
import session.Session;

/** What the tests share: the backend stand-in, a signed-in session, and waiting for the app. */
public final class AppTestSupport {
    public static final Backend backend = Backend.shared();

    static {
        System.setProperty("loadowner.backend", backend.url);
        System.setProperty("loadowner.wallet", backend.url);
        System.setProperty("loadowner.pages", backend.url + "pages/");
    }

    private AppTestSupport() {
    }

    /**
     * Stores a session of the user as the login does, so the next start is signed in. The start
     * is a fresh process: the Room database that an earlier test opened is forgotten.
     */
    public static void signIn(Backend.User user) {
        freshStart();
        AppPrefs.editor().putString("token", backend.session(user)).commit();
        LoadOwnerApplication.loadSessionToken();
        Session.load();
    }

    /**
     * Starts the test as a fresh install in a fresh process: what an earlier test's screens still
     * had under way (answers arriving, routes starting) is let finish first, then the preferences,
     * the started screens and the Room database it left are forgotten.
     */
    public static void freshStart() {
        Context context = RuntimeEnvironment.getApplication();
        settle(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppPrefs.editor().clear().commit();
        context.getSharedPreferences("intro_caldefen", Context.MODE_PRIVATE).edit().clear().commit();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the earlier test's routes
        }
        CaldefenRoomDatabase.INSTANCE = null;
        Session.load();
    }

    /** Marks the first-run intro as seen. */
    public static void introSeen() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("intro_caldefen", Context.MODE_PRIVATE).edit().putBoolean("intro_opened", true).commit();
    }

    /**
     * Lets the app's work run out: the main looper runs for at least half a second, until the
     * backend has had nothing to answer for 300 ms, so that a request a click sent has arrived.
     */
    public static void settle() {
        settle(500);
    }

    /** Runs the main looper for at least {@code minimumMillis}, then until the backend is quiet (at most 10 s). */
    private static void settle(long minimumMillis) {
        long start = System.currentTimeMillis();
        while ((System.currentTimeMillis() - start < minimumMillis || !backend.quietFor(300)) && System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity starts another activity, and returns the intent. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Waits until the activity starts {@code screen} and returns the intent; other starts are passed
     * over (the launcher's route may start a screen more than once).
     */
    public static Intent waitForStarted(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null && screen.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }
}
