package co.caldefen.loadowner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

/**
 * The README's start example (not part of the test run): starts the app's launcher under
 * Robolectric against the backend stand-in, follows the screens it opens, and prints the screen
 * reached with its visible texts. {@code -Dphone=09...} starts as that signed-in user (added to the
 * stand-in with a complete profile); without it the start is a first run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** The backend stand-in, started before the app makes its first request. */
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void start() {
        String phone = System.getProperty("phone");
        if (phone != null && !phone.isEmpty()) {
            Backend.User user = backend.addUser(phone, "کاربر نمونه", "تهران", "تهران");
            AppTestSupport.signIn(user);
        }
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int hop = 0; hop < 3; hop++) {
            Intent next = waitForNext(screen);
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Screen reached: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        try {
            AppTestSupport.waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        } catch (AssertionError stayed) {
            return null;
        }
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
