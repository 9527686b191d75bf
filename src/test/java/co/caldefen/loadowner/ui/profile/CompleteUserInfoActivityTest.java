/*
 * Tests profile completion for a user the Backend holds with only a phone number. The launcher
 * routes to CompleteUserInfoActivity, which is built from the intent it started. One test checks
 * that a one-letter name with no place is refused without anything being sent. It then saves a
 * valid name with a province and city picked in CityPickerDialog and expects Main plus updated
 * Backend and Session fields. Another finds a city through the picker's search box. clickRow,
 * which the login test also uses, lays the picker out, finds a row by exact text and clicks the
 * row or its first clickable descendant.
 */
package co.caldefen.loadowner.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.citypicker.CityPickerDialog;
import backend.Backend;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import session.Session;

/** A new user completes the profile: a name and the province and city from the city picker. */
@RunWith(RobolectricTestRunner.class)
public class CompleteUserInfoActivityTest {
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void newUserCompletesTheProfileWithTheCityPicker() {
        // backend.user creates a user with only a phone number. Its name starts as "-", which the
        // no-send check below relies on.
        Backend.User user = backend.user("09120000077");
        AppTestSupport.signIn(user);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = AppTestSupport.waitForStarted(launcher);
        CompleteUserInfoActivity activity = Robolectric.buildActivity(CompleteUserInfoActivity.class, intent).setup().get();

        // A one-letter name and no place are refused, and nothing is sent.
        activity.getBinding().nameInput.setText("A");
        activity.getBinding().saveButton.performClick();
        AppTestSupport.waitFor("the refusal", () -> activity.getBinding().nameLayout.isErrorEnabled());
        // Pending fragment transactions are run first, so isAdded shows whether a progress dialog
        // was put up for a save.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(activity.getProgressDialog().isAdded());
        // The Backend user's name is still "-", so no save reached it.
        assertEquals("-", user.name);

        activity.getBinding().nameInput.setText("Mina");
        activity.getBinding().cityButton.performClick();
        AppTestSupport.waitFor("the city picker", () -> activity.cityPicker != null && activity.cityPicker.isAdded());
        CityPickerDialog picker = activity.cityPicker;
        clickRow(picker, "تهران");
        clickRow(picker, "ری");
        // cityProperty is read through getValue with the view model and PROPERTIES[1]. It must
        // hold the picked city, while getState holds the province.
        AppTestSupport.waitFor("the picked city", () -> "ری".equals(activity.getViewModel().cityProperty.getValue(activity.getViewModel(), app.viewmodels.CheckoutViewModel.PROPERTIES[1])));
        assertEquals("تهران", activity.getViewModel().getState());

        activity.getBinding().saveButton.performClick();
        // Started intents are polled until one targets MainActivity. getNextStartedActivity takes
        // each intent off the queue, so any other intents are passed over.
        AppTestSupport.waitFor("Main", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Saving writes the name and city to the Backend user and the name to Session.
        assertEquals("Mina", user.name);
        assertEquals("ری", user.city);
        assertEquals("Mina", Session.name);
    }

    @Test
    public void theCityPickerFindsACityBySearch() {
        AppTestSupport.signIn(backend.user("09120000078"));
        Intent intent = AppTestSupport.waitForStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        CompleteUserInfoActivity activity = Robolectric.buildActivity(CompleteUserInfoActivity.class, intent).setup().get();
        activity.getBinding().cityButton.performClick();
        AppTestSupport.waitFor("the city picker", () -> activity.cityPicker != null && activity.cityPicker.isAdded());

        // After search text is typed, the city row is clicked without picking a province first,
        // yet getState still ends up holding the province.
        activity.cityPicker.binding.searchInput.setText("ری");
        clickRow(activity.cityPicker, "ری");
        AppTestSupport.waitFor("the picked city", () -> "ری".equals(activity.getViewModel().cityProperty.getValue(activity.getViewModel(), app.viewmodels.CheckoutViewModel.PROPERTIES[1])));
        assertEquals("تهران", activity.getViewModel().getState());
    }

    /** Clicks the picker's row whose text is {@code text}, once the row is there. */
    public static void clickRow(CityPickerDialog picker, String text) {
        RecyclerView list = picker.binding.recyclerView;
        View[] row = new View[1];
        // Polls because the rows exist only after the adapter has been filled.
        AppTestSupport.waitFor("the row " + text, () -> {
            // Each poll measures the list at a fixed 1080 by 4000 and lays it out, so the
            // adapter's rows are bound as children that can be searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // The first child whose view tree holds the text is kept in the one-element array
                // for use after the wait.
                if (containsText(child, text)) {
                    row[0] = child;
                    return true;
                }
            }
            return false;
        });
        // performClick returns false when the row has no click listener, and then the first
        // clickable view inside it is clicked instead.
        assertTrue(row[0].performClick() || clickFirstClickable(row[0]));
    }

    private static boolean containsText(View view, String text) {
        // Depth-first search for a TextView whose text equals the given text exactly.
        // contentEquals compares against any CharSequence, including styled text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean clickFirstClickable(View view) {
        // Depth-first: clicks the view itself if it is clickable, or else the first clickable
        // descendant. If a clickable view's performClick returns false, that branch yields false
        // and the loop tries the next sibling.
        if (view.isClickable()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
