/*
 * Robolectric tests of the rate-drivers screen. The screen is a pager with a to-rate list (a
 * RatingFragment) and a my-ratings list (a LoadingPresenter), both backed by the in-memory Ratings
 * store. workedWith seeds a driver and a load, open walks from Main's profile tab to the screen,
 * and row and dialog poll until the wanted view exists. Each test acts through the UI, then checks
 * both the lists and the Ratings entries, which hold status, stars, message and points.
 */
package co.caldefen.loadowner.ui.rating;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.RatingBinding;
import app.dialog2.DeleteAllRateDialog;
import app.dialog2.SubmitRateDialog;
import app.load.LoadingPresenter;
import backend.Backend;
import backend.Drivers;
import backend.Ratings;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragmentTest;
import rating.RatingFragment;

/** The profile tab's "Rate drivers": the drivers the owner worked with, rated, one deleted, all deleted. */
@RunWith(RobolectricTestRunner.class)
public class RatingOwnerToDriverActivityTest {
    /**
     * Both fields point at the shared test backend, so the users, drivers and ratings added here
     * are what the app's requests see.
     */
    private final Backend backend = AppTestSupport.backend;
    private final Ratings ratings = Ratings.of(backend);

    @Test
    public void theDriversToRateArePagedAndOneRatedMovesToMyRatings() {
        Backend.User owner = backend.addUser("09120001001", "Reza", "تهران", "تهران");
        for (int i = 1; i <= 5; i++) {
            // Prices 4001 to 4005 give five distinct loads. With Hassan added after them, there
            // are six drivers to rate.
            workedWith(owner, "0913001000" + i, "Driver " + i, 4000L + i);
        }
        Ratings.Entry hassan = workedWith(owner, "09130010009", "Hassan", 5000L);
        RatingOwnerToDriverActivity screen = open(owner);
        RatingFragment rate = (RatingFragment) screen.fragments.get(0);
        RecyclerView list = rate.getBinding().recyclerView;
        // Six items means the list has loaded past its first page. The page size itself is set by
        // the app.
        AppTestSupport.waitFor("two pages", () -> layout(list) && rate.adapter.getItemCount() == 6);
        // Each to-rate row shows the driver's phone, the truck type and body joined with a dash,
        // and the Rate and Delete buttons.
        assertTrue(texts(row(list, "Hassan")).containsAll(List.of("09130010009", "کامیون - کفی", "Rate", "Delete")));

        tap(row(list, "Hassan"), "Rate");
        SubmitRateDialog dialog = (SubmitRateDialog) dialog(screen.getSupportFragmentManager(), "SubmitRateDialogFragment");
        assertEquals("Hassan", dialog.binding.nameText.getText().toString());
        // Submit stays disabled until stars are given.
        assertFalse(dialog.binding.submitButton.isEnabled());
        dialog.binding.ratingBar.setRating(4);
        // Checking this box adds one rating point, which is the single entry in hassan.points
        // asserted below.
        viewWithText(dialog.binding.buttonsLayout, CheckBox.class, "وقت شناس").performClick();
        dialog.binding.messageEdit.setText("On time");
        dialog.binding.submitButton.performClick();
        // Rating removes the driver from the to-rate list, leaving five, and the dialog dismisses
        // itself.
        AppTestSupport.waitFor("Hassan rated", () -> layout(list) && rate.adapter.getItemCount() == 5 && !dialog.isAdded());
        assertFalse(texts(list).contains("Hassan"));
        assertEquals("rated", hassan.status);
        // The three fields are compared as one list, so a mismatch shows all of them together.
        assertEquals(List.of(4, "On time", 1), List.of(hassan.stars, hassan.message, hassan.points.size()));

        LoadingPresenter mine = myRatings(screen);
        AppTestSupport.waitFor("Hassan in my ratings", () -> layout(mine.binding.itemsList) && mine.adapter.getItemCount() == 1);
        // The row's RatingBinding is fetched from its root view to read the stars as a float. A
        // delta of 0 demands exactly 4.
        assertEquals(4f, DataBindingUtil.<RatingBinding>getBinding(row(mine.binding.itemsList, "Hassan")).ratingBar.getRating(), 0f);
    }

    @Test
    public void aDriverToRateIsDeleted() {
        Backend.User owner = backend.addUser("09120001002", "Reza", "تهران", "تهران");
        Ratings.Entry hassan = workedWith(owner, "09130010011", "Hassan", 4000L);
        workedWith(owner, "09130010012", "Karim", 5000L);
        RatingFragment rate = (RatingFragment) open(owner).fragments.get(0);
        RecyclerView list = rate.getBinding().recyclerView;
        tap(row(list, "Hassan"), "Delete");
        // Delete removes the entry from the backend store as well as from the adapter, as the next
        // two assertions check.
        AppTestSupport.waitFor("Hassan's row gone", () -> layout(list) && rate.adapter.getItemCount() == 1);
        assertTrue(texts(list).contains("Karim") && !texts(list).contains("Hassan"));
        assertFalse(ratings.entriesOf(owner).contains(hassan));
        assertEquals(1, ratings.entriesOf(owner).size());
    }

    @Test
    public void deleteAllEmptiesBothTabs() {
        Backend.User owner = backend.addUser("09120001003", "Reza", "تهران", "تهران");
        workedWith(owner, "09130010021", "Hassan", 4000L);
        Ratings.Entry sohrab = workedWith(owner, "09130010022", "Sohrab", 5000L);
        // Sohrab is marked rated directly in the store, so he starts on the my-ratings tab while
        // Hassan starts on the to-rate tab.
        sohrab.stars = 5;
        sohrab.status = "rated";
        RatingOwnerToDriverActivity screen = open(owner);
        RatingFragment rate = (RatingFragment) screen.fragments.get(0);
        // These lookups only wait for each list to show its seeded entry before anything is
        // deleted.
        row(rate.getBinding().recyclerView, "Hassan");
        LoadingPresenter mine = myRatings(screen);
        row(mine.binding.itemsList, "Sohrab");

        // The pager returns to the first tab without animation, so its delete-all button is laid
        // out before it is clicked.
        screen.viewPager.setCurrentItem(0, false);
        layout(screen.getWindow().getDecorView());
        rate.getBinding().primaryButton.performClick();
        // The confirm dialog is a child of the RatingFragment, so it is found in that fragment's
        // child manager rather than the activity's.
        DeleteAllRateDialog dialog = (DeleteAllRateDialog) dialog(rate.getChildFragmentManager(), "DeleteAllRateItemDialogFragment");
        dialog.binding.btnFirst.performClick();
        AppTestSupport.waitFor("the empty list", () -> layout(screen.getWindow().getDecorView())
                && rate.getBinding().panelThird.isShown() && !dialog.isAdded());
        assertTrue(ratings.entriesOf(owner).isEmpty());
        // Back on "my ratings", the list is read again.
        myRatings(screen);
        // Switching back resumes the my-ratings fragment, which reads its list again and now holds
        // no items.
        AppTestSupport.waitFor("my ratings empty", () -> layout(screen.getWindow().getDecorView())
                && mine.adapter.getItemCount() == 0 && mine.binding.contentLayout.isShown());
    }

    private Ratings.Entry workedWith(Backend.User owner, String phone, String name, long price) {
        Drivers.Driver driver = Drivers.of(backend).addDriver(phone, name, "فارس", "شیراز", "کامیون", "کفی");
        // The driver's province, city, truck type and body are fixed here. The load is added
        // through LoadScreens.add with the same truck type and body and the given price.
        return ratings.workedWith(owner, driver, add(owner, false, "کامیون", "کفی", price));
    }

    /** Main's profile tab → "Rate drivers". */
    private static RatingOwnerToDriverActivity open(Backend.User owner) {
        MainActivity main = startMain(owner);
        ProfileFragmentTest.tapRow(ProfileFragmentTest.openProfile(main), "Rate drivers");
        // setup takes the activity built from Main's intent through create, start and resume.
        return Robolectric.buildActivity(RatingOwnerToDriverActivity.class,
                AppTestSupport.waitForStarted(main, RatingOwnerToDriverActivity.class)).setup().get();
    }

    /** The second tab, "my ratings". */
    private static LoadingPresenter myRatings(RatingOwnerToDriverActivity screen) {
        screen.viewPager.setCurrentItem(1, false);
        // Waiting for isResumed means the fragment has begun its load before the caller reads its
        // adapter.
        AppTestSupport.waitFor("my ratings", () -> layout(screen.getWindow().getDecorView()) && screen.fragments.get(1).isResumed());
        return (LoadingPresenter) screen.fragments.get(1);
    }

    private static void tap(View row, String button) {
        viewWithText(row, TextView.class, button).performClick();
    }

    private static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda hand back a child. It keeps the last child checked,
        // which is the match whenever the wait succeeds.
        View[] row = new View[1];
        AppTestSupport.waitFor("the row " + text, () -> {
            // Laying out on every poll binds any rows that arrived since the last check.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(row[0] = list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static DialogFragment dialog(FragmentManager fragments, String tag) {
        // getDialog stays null until the fragment's dialog is created, so the caller always
        // receives a dialog that exists.
        AppTestSupport.waitFor(tag, () -> fragments.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }
}
