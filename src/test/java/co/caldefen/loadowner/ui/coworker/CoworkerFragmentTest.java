/*
 * Exercises the Coworker tab's list page with Robolectric against the in-memory backend held by
 * AppTestSupport. openCoworkers signs the owner in, lets the launcher start MainActivity, taps the
 * Coworker tab and polls for the resumed CoworkerFragment2. add types a phone into the search
 * input and clicks the page's add view. waitForRows lays out the list and polls until the shown
 * names pass a check, then returns the row bindings so a test can click their buttons. Each test
 * checks both the screen and the backend's coworker list through Companies.
 */
package co.caldefen.loadowner.ui.coworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.binding.FragmentDriverCoworkerBinding;
import app.binding.ResultItemBinding;
import backend.Backend;
import backend.Companies;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import coworker.ui.CoworkerFragment2;

/** The Coworker tab's first page: add coworker drivers by phone, remove one, dial one. */
@RunWith(RobolectricTestRunner.class)
public class CoworkerFragmentTest {
    /**
     * The backend is a shared static, so every user and driver added here is what the app's
     * requests see; each test signs in its own owner phone so their coworker lists stay apart.
     */
    private final Backend backend = AppTestSupport.backend;
    private final Companies drivers = Companies.of(backend);

    @Test
    public void addTwoCoworkersByPhoneRemoveOneAndDialTheOther() {
        // Drivers must exist in the backend before the page can add them by phone; the third phone
        // added below has no driver and is refused.
        drivers.addDriver("09350000011", "Hasan");
        drivers.addDriver("09350000012", "Karim");
        Backend.User owner = backend.addUser("09120000201", "Ali", "تهران", "تهران");
        CoworkerFragment2 page = openCoworkers(owner);

        add(page, "09350000011");
        // The row layout's fields are reused: waitForRows reads the driver's name from txtDate, so
        // txtName and txtPrice are checked here for the row's other two texts.
        ResultItemBinding first = waitForRows(page, names -> names.equals(List.of("Hasan"))).get(0);
        assertEquals("تهران - تهران", first.txtName.getText().toString());
        assertEquals("کامیون - کفی", first.txtPrice.getText().toString());
        // The same kind of phone in +98 international form still resolves to the driver stored
        // with a leading 0.
        add(page, "+989350000012");
        waitForRows(page, names -> names.equals(List.of("Hasan", "Karim")));

        // A phone of no driver is refused: the input keeps it and the list stays.
        add(page, "09359999999");
        // The test treats the page having no child fragments left as the end of the refused
        // request; only then are the input and the coworker count checked.
        AppTestSupport.waitFor("the refusal", () -> page.getChildFragmentManager().getFragments().isEmpty());
        assertEquals("09359999999", page.binding.searchInput.getText().toString());
        assertEquals(2, drivers.coworkersOf(owner).size());

        // The first row belongs to the first driver added; its reject button only asks, through
        // askDeleteDialog, whose binding exists only after it is added.
        waitForRows(page, names -> names.size() == 2).get(0).btnReject.performClick();
        AppTestSupport.waitFor("the delete question", () -> page.askDeleteDialog.binding != null && page.askDeleteDialog.isAdded());
        page.askDeleteDialog.binding.btnYes.performClick();
        // After the delete, both the list and the backend hold only the second driver.
        List<ResultItemBinding> rows = waitForRows(page, names -> names.equals(List.of("Karim")));
        assertEquals(1, drivers.coworkersOf(owner).size());

        // The accept button dials the driver. The tel: URI carries the 0-prefixed stored number
        // even though this driver was added in +98 form.
        rows.get(0).btnAccept.performClick();
        Intent dial = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09350000012", dial.getDataString());
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedWithoutARequest() {
        // Both inputs fail the page's own checks: an empty one, and one of ten digits against the
        // eleven used elsewhere. Each shows a message in emptyText, and no child fragment ever
        // appears, so no request was made.
        Backend.User owner = backend.addUser("09120000202", "Ali", "تهران", "تهران");
        CoworkerFragment2 page = openCoworkers(owner);

        add(page, "");
        assertEquals(View.VISIBLE, page.binding.emptyText.getVisibility());
        assertEquals("لطفا شماره خود را وارد کنید", page.binding.emptyText.getText().toString());
        add(page, "0935000001");
        assertEquals("لطفا با فرمت صحیح شماره خود را وارد کنید", page.binding.emptyText.getText().toString());
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * Polls because the fragment can be attached before it is resumed. The one-slot array lets the
     * lambda hand the found page back out.
     */
    private CoworkerFragment2 openCoworkers(Backend.User owner) {
        AppTestSupport.signIn(owner);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = AppTestSupport.waitForStarted(launcher);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.nav_coworker).performClick();
        CoworkerFragment2[] page = new CoworkerFragment2[1];
        AppTestSupport.waitFor("the coworkers page", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CoworkerFragment2 && fragment.isResumed()) {
                    page[0] = (CoworkerFragment2) fragment;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Casting to the generated binding class reaches mboundView2, the add view, which the common
     * binding type does not expose.
     */
    private static void add(CoworkerFragment2 page, String phone) {
        page.binding.searchInput.setText(phone);
        ((FragmentDriverCoworkerBinding) page.binding).mboundView2.performClick();
    }

    /** Waits until the list's rows show the drivers' names that pass. */
    private static List<ResultItemBinding> waitForRows(CoworkerFragment2 page, Predicate<List<String>> names) {
        // The explicit measure and layout at 1080 by 8000 pixels give the RecyclerView room to
        // bind every row as a child; rows it does not lay out are not children and would be
        // missed.
        RecyclerView list = page.binding.coworkersList;
        List<ResultItemBinding> rows = new ArrayList<>();
        AppTestSupport.waitFor("the coworkers", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            // Rows are cleared on every poll, so the returned list matches the layout that finally
            // passed.
            rows.clear();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // getBinding gives no ResultItemBinding for child views of other types, and the
                // instanceof check skips them.
                Object row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (row instanceof ResultItemBinding) {
                    rows.add((ResultItemBinding) row);
                    shown.add(((ResultItemBinding) row).txtDate.getText().toString());
                }
            }
            return names.test(shown);
        });
        return rows;
    }
}
