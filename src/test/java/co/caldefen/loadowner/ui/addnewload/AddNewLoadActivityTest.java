/*
 * Walks the add-load form end to end. A test opens the form from a Home or coworker list, then
 * sets the origin and destination through the city picker and the vehicle through the vehicle
 * picker. It sends the form past the button's debounce, reads the stored load back through
 * LoadScreens.loads and waits for the list to show it. Stored prices are ten times what the screen
 * shows, so a typed 25000 is kept as 250000 and listed as 25,000. Accepting the owner's
 * verification first lets the server take the load. The refusal test's refusals come from the form
 * itself, and no load is stored.
 */
package co.caldefen.loadowner.ui.addnewload;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.binding.AddNewLoadBinding;
import app.binding.DraftItemBinding;
import app.citypicker.CityPickerDialog;
import app.dialog2.DeleteDraftDialog;
import app.loads2.HamkarLoadsFragment;
import app.notpublished.LoadsFragment;
import backend.Backend;
import backend.Loads;
import backend.Verification;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.LoadScreens;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

/** Adding a load: the form with its city and vehicle pickers, sent to the stand-in, then listed. */
@RunWith(RobolectricTestRunner.class)
public class AddNewLoadActivityTest {
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void anOwnLoadAddedFromTheCandidateTabIsListedThere() {
        Backend.User user = backend.addUser("09120000701", "Sara", "تهران", "تهران");
        // Once verified, the owner's loads are taken by the server. An unverified owner gets the
        // verify-first notice that the authentication tests use.
        Verification.accept(user);
        // An own load is already stored, so the tab shows a list and the test can check that the
        // new-load button is still offered beside it.
        add(user, false, "کامیون", "کفی", 1000L);
        MainActivity main = startMain(user);
        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        // The tab lists a load and still offers a new one.
        AppTestSupport.waitFor("the listed load", () -> layout(tab.binding.recyclerView)
                && texts(tab.binding.recyclerView).contains("1,000") && tab.binding.registerButton.isShown());
        tab.binding.registerButton.performClick();
        AddNewLoadActivity form = open(main);

        pickCity(form, 3, "تهران", "ری");
        pickCity(form, 2, "فارس", "شیراز");
        pickVehicle(form, "تریلی", "کمپرسی");
        form.binding.driverSafiEdit.setText("25000");
        send(form);

        AppTestSupport.waitFor("the form to close", form::isFinishing);
        // The new load comes first among the owner's loads, ahead of the one added above.
        List<Loads.Load> mine = loads.of(user);
        assertEquals(2, mine.size());
        Loads.Load load = mine.get(0);
        // A verified owner's own load is left waiting, while the coworker load in the next test is
        // published at once.
        assertEquals("waiting", load.status);
        assertEquals("ری", load.loadingCity);
        assertEquals("شیراز", load.destinationCity);
        assertEquals("کمپرسی", load.barbar);
        assertEquals(Long.valueOf(250000), load.driverSafi);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the new load in the list", () -> layout(list) && texts(list).contains("25,000"));
        // Sent without a description, it opens.
        clickRow(list, "25,000");
        // The row click starts the detail screen from Main. The screen is built from that intent
        // and must show the same price.
        LoadDetailActivity detail = Robolectric.buildActivity(LoadDetailActivity.class, AppTestSupport.waitForStarted(main, LoadDetailActivity.class)).setup().get();
        AppTestSupport.waitFor("the load shown", () -> texts(detail.binding.getRoot()).contains("25,000"));
    }

    @Test
    public void aCoworkerLoadWithoutAPriceIsAddedFromTheCoworkerTab() {
        Backend.User user = backend.addUser("09120000702", "Sara", "تهران", "تهران");
        Verification.accept(user);
        // true makes this a coworker load, which is listed on the coworker tab rather than on
        // Home's page.
        add(user, true, "کامیون", "کفی", 1000L);
        MainActivity main = startMain(user);
        HamkarLoadsFragment tab = coworkerLoads(main);
        AppTestSupport.waitFor("the listed load", () -> layout(tab.binding.recyclerView)
                && texts(tab.binding.recyclerView).contains("1,000") && tab.binding.newLoadButton.isShown());
        tab.binding.newLoadButton.performClick();
        AddNewLoadActivity form = open(main);

        pickCity(form, 3, "اصفهان", "کاشان");
        pickCity(form, 2, "تهران", "ری");
        pickVehicle(form, "وانت", "معمولی");
        // No price is typed, so the list shows the text for a load without a price instead of a
        // number.
        send(form);

        AppTestSupport.waitFor("the form to close", form::isFinishing);
        Loads.Load load = loads.of(user).get(0);
        assertEquals("published", load.status);
        assertTrue(load.isHamkar());
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the new load in the list", () -> layout(list) && texts(list).contains("توافقی"));
    }

    @Test
    public void aFormWithoutADestinationOrVehicleIsRefusedOnScreen() {
        Backend.User user = backend.addUser("09120000703", "Sara", "تهران", "تهران");
        MainActivity main = startMain(user);
        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        AppTestSupport.waitFor("the empty list", () -> tab.binding.registerButton.isShown());
        tab.binding.registerButton.performClick();
        AddNewLoadActivity form = open(main);

        pickCity(form, 3, "تهران", "ری");
        // With only the origin set, the form asks for the destination first and stores nothing.
        send(form);
        AppTestSupport.waitFor("the refusal", () -> texts(form.getWindow().getDecorView()).contains("لطفا مقصد را انتخاب کنید"));
        pickCity(form, 2, "فارس", "شیراز");
        send(form);
        AppTestSupport.waitFor("the refusal", () -> texts(form.getWindow().getDecorView()).contains("لطفا نوع ماشین را انتخاب کنید"));
        pickVehicle(form, "تریلی", "کمپرسی");
        // A phone number in the description stops the send with its own notice, even after the
        // destination and vehicle checks have passed.
        form.binding.descriptionEdit.setText("call 09121234567");
        send(form);
        AppTestSupport.waitFor("the description's notice", () -> form.binding.descriptionPhoneNumberError.isShown());
        assertEquals("Remove the phone number from the description.", form.binding.descriptionPhoneNumberError.getText().toString());
        assertTrue(!form.isFinishing() && loads.of(user).isEmpty());
    }

    @Test
    public void aDraftIsSavedListedChosenAndDeleted() {
        Backend.User user = backend.addUser("09120000704", "Sara", "تهران", "تهران");
        MainActivity main = startMain(user);
        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        AppTestSupport.waitFor("the empty list", () -> tab.binding.registerButton.isShown());
        tab.binding.registerButton.performClick();
        AddNewLoadActivity form = open(main);

        pickCity(form, 3, "تهران", "ری");
        pickCity(form, 2, "فارس", "شیراز");
        pickVehicle(form, "تریلی", "کمپرسی");
        // Saving a draft keeps the form open and adds one row to its drafts list. The stored draft
        // carries the owner name of the signed-in user.
        form.binding.submitDraftText.performClick();
        RecyclerView drafts = form.binding.itemsRecycler;
        AppTestSupport.waitFor("the saved draft", () -> layout(drafts) && drafts.getChildCount() == 1);
        assertEquals("Sara", loads.drafts(user).get(0).form.getOwnerName());
        DraftItemBinding row = DataBindingUtil.getBinding(drafts.getChildAt(0));
        assertEquals("ری", row.loadingCityText.getText().toString());
        assertEquals("شیراز", row.destinationCityText.getText().toString());
        // The form is closed and a new one is opened, so the draft is listed again from what was
        // stored rather than from this form.
        form.finish();

        // A new form lists the draft; choosing it fills the form.
        tab.binding.registerButton.performClick();
        AddNewLoadActivity next = open(main);
        RecyclerView nextDrafts = next.binding.itemsRecycler;
        AppTestSupport.waitFor("the draft", () -> layout(nextDrafts) && nextDrafts.getChildCount() == 1);
        DraftItemBinding draft = DataBindingUtil.getBinding(nextDrafts.getChildAt(0));
        // Choosing the card copies the draft into the new form's view model: the origin city, the
        // destination province and the vehicle's barbar.
        draft.cardView.performClick();
        assertEquals("ری", next.viewModel.getLoadingCity());
        assertEquals("فارس", next.viewModel.getDestinationOstan());
        assertEquals("کمپرسی", next.viewModel.getVehicle().get(0).getBarbar());

        // Deleting it asks first, then removes it from the server and the list.
        draft.removeButton.performClick();
        DeleteDraftDialog[] ask = new DeleteDraftDialog[1];
        AppTestSupport.waitFor("the question", () -> (ask[0] = find(next, DeleteDraftDialog.class)) != null && ask[0].binding != null);
        // Yes is found by its exact text inside the question dialog.
        viewWithText(ask[0].binding.getRoot(), TextView.class, "Yes").performClick();
        // The wait needs both the stored draft to be gone and the list to be empty.
        AppTestSupport.waitFor("the draft gone", () -> loads.drafts(user).isEmpty() && layout(nextDrafts) && nextDrafts.getChildCount() == 0);
    }

    // --- helpers -------------------------------------------------------------------------------

    /** The add-load screen the list opened. */
    public static AddNewLoadActivity open(MainActivity main) {
        // The form is started from Main's list fragment, so the intent is taken from Main. The
        // assert fails if the click opened another screen.
        Intent intent = AppTestSupport.waitForStarted(main);
        assertEquals(AddNewLoadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddNewLoadActivity.class, intent).setup().get();
    }

    /** Opens the origin (3) or destination (2) picker and picks the province, then the city. */
    public static void pickCity(AddNewLoadActivity form, int which, String province, String city) {
        AddNewLoadBinding binding = (AddNewLoadBinding) form.binding;
        (which == 3 ? binding.vehicleContainer : binding.destinationLayout).performClick();
        AppTestSupport.waitFor("the city picker", () -> form.cityPickerDialog != null && form.cityPickerDialog.getView() != null);
        CityPickerDialog picker = form.cityPickerDialog;
        // The province and the city rows share one list: after the province click, the same list
        // offers that province's cities.
        clickRow(picker.binding.recyclerView, province);
        clickRow(picker.binding.recyclerView, city);
        AppTestSupport.waitFor("the picker to close", () -> !picker.isAdded());
    }

    /** Opens the vehicle picker, checks the vehicle's barbar and confirms. */
    public static void pickVehicle(AddNewLoadActivity form, String vehicle, String barbar) {
        form.binding.vehicleTypeLayout.performClick();
        LoadScreens.pickVehicle(form.getSupportFragmentManager(), vehicle, barbar);
    }

    /** Taps send once the tap is past the button's debounce. */
    public static void send(AddNewLoadActivity form) {
        // Waiting 900 ms of uptime before each tap lets back-to-back sends register, as in the
        // refusal test, instead of being swallowed by the debounce.
        long after = android.os.SystemClock.uptimeMillis() + 900;
        AppTestSupport.waitFor("the debounce", () -> android.os.SystemClock.uptimeMillis() > after);
        form.binding.addButton.performClick();
    }

    static <T> T find(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragments are searched, not child fragments. The first match is
        // returned, or null when none exists yet.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
