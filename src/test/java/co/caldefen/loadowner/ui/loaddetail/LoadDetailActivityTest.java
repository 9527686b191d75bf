/*
 * Opens a load's detail from a row in Main's lists and checks what the delete button does for each
 * kind of load. Each test adds loads to the shared Backend with the LoadScreens helpers, starts
 * Main signed in and clicks the row showing the load's price. It then builds LoadDetailActivity
 * from the intent Main started. Published and coworker loads ask for an end reason in
 * DeleteLoadDialog and take the chosen status, while a waiting load asks a yes/no question in
 * DeleteRejectLoadDialog and is removed. The lists must then drop the load, and an attempt made
 * offline must leave the status unchanged.
 */
package co.caldefen.loadowner.ui.loaddetail;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog2.DeleteLoadDialog;
import app.dialog2.DeleteRejectLoadDialog;
import app.historyload.HistoryLoadFragment;
import app.loads.PublishedLoadsFragment;
import app.loads2.HamkarLoadsFragment;
import app.notpublished.LoadsFragment;
import backend.Backend;
import backend.Loads;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;

/** A load's detail, opened from its list row, and deleting the load from there. */
@RunWith(RobolectricTestRunner.class)
public class LoadDetailActivityTest {
    /**
     * Each test adds a user with its own phone number, so loads on the shared Backend do not mix
     * between tests.
     */
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void aPublishedLoadsDetailEndsItWithAReasonAndItMovesToTheHistory() {
        Backend.User user = backend.addUser("09120000801", "Nima", "تهران", "تهران");
        // false marks the load as the user's own rather than a coworker's. publish then moves it
        // out of waiting, so it lists on the published tab.
        Loads.Load load = loads.publish(add(user, false, "فارس", "شیراز", "تریلی", "کفی", 42000L).objectId);
        MainActivity main = startMain(user);
        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        RecyclerView list = tab.fragmentBinding.itemList;
        // Rows are found by the price as the list formats it, with a thousands comma, so 42000L
        // shows as 42,000.
        clickRow(list, "42,000");
        LoadDetailActivity detail = open(main);

        AppTestSupport.waitFor("the load shown", () -> texts(detail.binding.getRoot()).contains("42,000"));
        List<String> texts = texts(detail.binding.getRoot());
        // The message argument prints every text on the screen when one of the four expected
        // strings is missing.
        assertTrue(texts.toString(), texts.contains("42,000") && texts.contains("فارس - شیراز")
                && texts.contains("اصفهان - کاشان") && texts.contains("(تریلی - کفی)"));
        // The status block is shown for a published load; the waiting-load test expects it to be
        // GONE.
        assertEquals(View.VISIBLE, detail.binding.statusLayout.getVisibility());

        detail.binding.deleteButton.performClick();
        DeleteLoadDialog ask = detail.detailDialog;
        // The dialog's binding stays null until its view is created, so the test waits before it
        // clicks a reason.
        AppTestSupport.waitFor("the reasons", () -> ask.binding != null);
        // Picking the success reason is enough to end the load: no confirm button is pressed
        // before the detail closes.
        ask.binding.filterGroup.findViewById(R.id.radio_success).performClick();
        AppTestSupport.waitFor("the detail to close", detail::isFinishing);
        // The Backend's own load object now has the status successful.
        assertEquals("successful", load.status);

        // layout(list) is called first in each condition, and only then is the adapter's count
        // checked.
        AppTestSupport.waitFor("the published list without it", () -> layout(list) && tab.adapter.getItemCount() == 0);
        // Page 2 of the home pager is history, and the ended load must appear there under the same
        // 42,000 text.
        HistoryLoadFragment history = (HistoryLoadFragment) homePage(main, 2);
        AppTestSupport.waitFor("the load in the history", () -> layout(history.binding.recyclerView)
                && texts(history.binding.recyclerView).contains("42,000"));
    }

    @Test
    public void offlineAPublishedLoadIsNotEndedAndTheProgressGoes() {
        Backend.User user = backend.addUser("09120000804", "Nima", "تهران", "تهران");
        Loads.Load load = loads.publish(add(user, false, "فارس", "شیراز", "تریلی", "کفی", 43000L).objectId);
        MainActivity main = startMain(user);
        clickRow(((PublishedLoadsFragment) homePage(main, 0)).fragmentBinding.itemList, "43,000");
        LoadDetailActivity detail = open(main);
        AppTestSupport.waitFor("the load shown", () -> texts(detail.binding.getRoot()).contains("43,000"));
        // The network is cut only after the detail has shown the load, so the load is on screen
        // but ending it runs offline.
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        detail.binding.deleteButton.performClick();
        AppTestSupport.waitFor("the reasons", () -> detail.detailDialog.binding != null);
        detail.detailDialog.binding.filterGroup.findViewById(R.id.radio_success).performClick();
        // settle lets pending work run. After that the progress dialog must not be attached and
        // the load must still be published.
        AppTestSupport.settle();
        assertFalse(detail.progressDialog.isAdded());
        assertEquals("published", load.status);
    }

    @Test
    public void aWaitingLoadsDetailDeletesIt() {
        Backend.User user = backend.addUser("09120000802", "Nima", "تهران", "تهران");
        // Without publish the load stays waiting, so it lists on page 1, the not-published tab.
        Loads.Load load = add(user, false, "کامیون", "مسقف", 9000L);
        MainActivity main = startMain(user);
        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        RecyclerView list = tab.binding.recyclerView;
        clickRow(list, "9,000");
        LoadDetailActivity detail = open(main);

        AppTestSupport.waitFor("the load shown", () -> texts(detail.binding.getRoot()).contains("9,000"));
        assertEquals(View.GONE, detail.binding.statusLayout.getVisibility());

        detail.binding.deleteButton.performClick();
        // A waiting load gets detailFragment, a yes/no DeleteRejectLoadDialog, instead of the
        // reason dialog that published loads use.
        DeleteRejectLoadDialog ask = detail.detailFragment;
        AppTestSupport.waitFor("the question", () -> ask.binding != null);
        ask.binding.yesButton.performClick();
        // The Backend no longer finds the load at all: a waiting load is deleted rather than given
        // an end status.
        AppTestSupport.waitFor("the load deleted", () -> loads.find(load.objectId) == null);
        AppTestSupport.waitFor("the list without it", () -> layout(list) && tab.adapter.getItemCount() == 0);
    }

    @Test
    public void aCoworkerLoadsDetailEndsItAndTheCoworkerTabDropsIt() {
        Backend.User user = backend.addUser("09120000803", "Nima", "تهران", "تهران");
        // true makes this a coworker load, which lists on the tab that coworkerLoads returns and
        // not on the home pages.
        Loads.Load load = add(user, true, "کامیون", "مسقف", 9000L);
        MainActivity main = startMain(user);
        HamkarLoadsFragment tab = coworkerLoads(main);
        RecyclerView list = tab.binding.recyclerView;
        clickRow(list, "9,000");
        LoadDetailActivity detail = open(main);
        AppTestSupport.waitFor("the load shown", () -> texts(detail.binding.getRoot()).contains("(کامیون - مسقف)"));

        detail.binding.deleteButton.performClick();
        AppTestSupport.waitFor("the reasons", () -> detail.detailDialog.binding != null);
        detail.detailDialog.binding.filterGroup.findViewById(R.id.radio_cancel).performClick();
        AppTestSupport.waitFor("the detail to close", detail::isFinishing);
        // The cancel reason gives the Backend's load the status cancel.
        assertEquals("cancel", load.status);
        AppTestSupport.waitFor("the coworker list without it", () -> layout(list) && tab.loadsAdapter.getItemCount() == 0);
    }

    /** The detail screen the list row opened. */
    private static LoadDetailActivity open(MainActivity main) {
        // Takes the intent Main started after the row click and checks that it targets
        // LoadDetailActivity. The activity is built from that intent so its extras reach the
        // detail.
        Intent intent = AppTestSupport.waitForStarted(main);
        assertEquals(LoadDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoadDetailActivity.class, intent).setup().get();
    }
}
