/*
 * Drives the first-run intro screen under Robolectric. It starts from a fresh app state and waits
 * for the pager to hold four pages, then moves to the second page and presses the entry button. It
 * checks that login is started, that the intro finishes and that intro_opened is stored as true in
 * the intro_caldefen preferences. A launcher built afterwards, with that flag set and no session,
 * must route straight to login.
 */
package co.caldefen.loadowner.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;

/** The first-run intro: four pages, and leaving it opens login for good. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void introPagesAndLeavingItForLogin() {
        AppTestSupport.freshStart();
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.intro_pager);
        // setup() can return before the pager's adapter is set, so the test polls until an adapter
        // exists and reports exactly four items before it switches page.
        AppTestSupport.waitFor("the intro pages", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4);
        // Passing false turns off smooth scrolling, so the page change needs no animation and the
        // wait below only has to see the current item become 1.
        pager.setCurrentItem(1, false);
        AppTestSupport.waitFor("the second page", () -> pager.getCurrentItem() == 1);

        activity.findViewById(R.id.btn_entry_caldefen).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The flag is read with a default of false, so this passes only if leaving the intro wrote
        // it as true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("intro_caldefen", Context.MODE_PRIVATE).getBoolean("intro_opened", false));

        // The next start without a session goes straight to login.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.waitForStarted(launcher).getComponent().getClassName());
    }
}
