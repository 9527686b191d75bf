/*
 * Tests the Companies tab of main, with companies seeded in Companies and a signed-in user.
 * waitForRows lays out the list in a fixed 1080 by 40000 frame and scrolls to the last item so
 * that further pages load. It collects the bound rows until a test on their names passes while the
 * swipe-refresh container is shown. pickCity opens CityPickerDialog, clicks the province row, then
 * the city row, and waits for the dialog to close; search sets the text and fires the keyboard's
 * search action. The tests cover paging, city and name filtering, the saved preferences, the dial
 * intent and the empty text.
 */
package co.caldefen.loadowner.ui.companies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.binding.CompanyItemBinding;
import app.citypicker.CityPickerDialog;
import backend.Backend;
import backend.Companies;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import prefs.AppPrefs;

/** The Companies tab: pages of companies, narrowed by the city picker and by a name search; a row dials. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesFragmentTest {
    private final Backend backend = AppTestSupport.backend;
    private final Companies companies = Companies.of(backend);

    @Test
    public void companiesPageNarrowByCityAndNameAndARowDials() {
        // Twelve companies in one city and two in another make 14, more than one page; phones run
        // 02100001001 to 02100001012.
        for (int i = 1; i <= 12; i++) {
            companies.addCompany("باربری تهران " + i, "0210000" + (1000 + i), "تهران", "تهران");
        }
        companies.addCompany("باربری کاشان", "03155550001", "اصفهان", "کاشان");
        companies.addCompany("پیک کاشان", "03155550002", "اصفهان", "کاشان");
        CompaniesFragment fragment = openCompanies("09120000101");

        // The first page has ten; scrolling to its end brings the next.
        waitForRows(fragment, rows -> rows.size() >= 14 && rows.contains("باربری تهران 12") && rows.contains("پیک کاشان"));

        pickCity(fragment, "اصفهان", "کاشان");
        // An exact list, order included: only the two companies of the picked city remain.
        waitForRows(fragment, rows -> rows.equals(List.of("باربری کاشان", "پیک کاشان")));
        // The picked city and province are saved in AppPrefs under city and state.
        assertEquals("کاشان", AppPrefs.preferences.getString("city", null));
        assertEquals("اصفهان", AppPrefs.preferences.getString("state", null));

        // The name search applies within the picked city and leaves one row.
        search(fragment, "پیک");
        List<CompanyItemBinding> rows = waitForRows(fragment, names -> names.equals(List.of("پیک کاشان")));
        // A row's select button starts ACTION_DIAL with a tel: URI of that company's phone.
        rows.get(0).btnSelect.performClick();
        Intent dial = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03155550002", dial.getDataString());
    }

    @Test
    public void aCityWithoutCompaniesShowsTheEmptyTextAndAnEmptySearchGoesBackToTheList() {
        companies.addCompany("باربری ری", "02155550001", "تهران", "ری");
        CompaniesFragment fragment = openCompanies("09120000102");
        // A city with no companies shows the empty text and hides the swipe-refresh container.
        pickCity(fragment, "فارس", "شیراز");
        AppTestSupport.waitFor("the empty text", () -> fragment.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.swipeRefresh.getVisibility());

        pickCity(fragment, "تهران", "ری");
        // A search with no match shows the empty text with its no-company message.
        search(fragment, "هیچ");
        AppTestSupport.waitFor("the empty text", () -> fragment.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("No company found.", fragment.binding.emptyView.getText().toString());
        // An empty search returns to the whole list for the current city.
        search(fragment, "");
        waitForRows(fragment, names -> names.equals(List.of("باربری ری")));
    }

    private CompaniesFragment openCompanies(String phone) {
        AppTestSupport.signIn(backend.addUser(phone, "Ali", "تهران", "تهران"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = AppTestSupport.waitForStarted(launcher);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Clicking the navigation item's view swaps the tab in later, hence the wait on the next
        // line.
        main.findViewById(R.id.nav_companies).performClick();
        AppTestSupport.waitFor("the Companies tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof CompaniesFragment);
        return (CompaniesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void search(CompaniesFragment fragment, String name) {
        fragment.binding.edtSearch.setText(name);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search
        // key would.
        fragment.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the city picker from the filter bar and picks the province, then the city. */
    private static void pickCity(CompaniesFragment fragment, String province, String city) {
        ((View) fragment.binding.txtLocation.getParent()).performClick();
        // A one-slot array lets the polling lambda hand the dialog it found back out.
        CityPickerDialog[] picker = new CityPickerDialog[1];
        AppTestSupport.waitFor("the city picker", () -> {
            // The picker is looked up among the fragment's child fragments, and only once it is
            // added.
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof CityPickerDialog && child.isAdded()) {
                    picker[0] = (CityPickerDialog) child;
                }
            }
            return picker[0] != null;
        });
        // The same list shows provinces first, then, after the province is clicked, that
        // province's cities.
        clickRow(picker[0].binding.recyclerView, province);
        clickRow(picker[0].binding.recyclerView, city);
        AppTestSupport.waitFor("the picker to close", () -> !picker[0].isAdded());
    }

    /** Waits until the list's rows (scrolled to the end, so more pages load) show names that pass. */
    private static List<CompanyItemBinding> waitForRows(CompaniesFragment fragment, java.util.function.Predicate<List<String>> names) {
        // Each poll lays out, scrolls to the last item, and lays out again, so the rows at the end
        // are bound and the next page is requested.
        RecyclerView list = fragment.binding.recyclerCompanies;
        List<CompanyItemBinding> rows = new ArrayList<>();
        AppTestSupport.waitFor("the companies", () -> {
            layout(list);
            // Math.max keeps the position at 0 when the adapter is empty, instead of -1.
            list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            layout(list);
            // Cleared on each poll, so the returned list holds only the rows of the last, passing
            // poll.
            rows.clear();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                Object row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (row instanceof CompanyItemBinding) {
                    rows.add((CompanyItemBinding) row);
                    // A row's name is read from txtSecond.
                    shown.add(((CompanyItemBinding) row).txtSecond.getText().toString());
                }
            }
            // Requiring the swipe-refresh container to be visible keeps the empty state from
            // passing a test on an empty name list.
            return fragment.binding.swipeRefresh.getVisibility() == View.VISIBLE && names.test(shown);
        });
        return rows;
    }

    private static void layout(RecyclerView list) {
        // A RecyclerView creates child views only after measure and layout; the 40000-pixel height
        // leaves room to lay out many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    /** Clicks the list's row whose text is {@code text}, once the row is there. */
    private static void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        AppTestSupport.waitFor("the row " + text, () -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (containsText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // performClick returns true only when the row has a click listener, so a row that ignores
        // clicks fails here.
        assertTrue(row[0].performClick());
    }

    private static boolean containsText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches child views depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
