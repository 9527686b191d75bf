/*
 * Checks the four lists on Main's Home tab, each filled from the shared Backend and paged as the
 * user scrolls. Tests create loads in set states with the LoadScreens helpers (add, publish,
 * reject, end) and start Main signed in. Each gets its tab by homePage index or coworkerLoads and
 * waits for ten or more items, then scrolls to the end and waits for the exact total. Other tests
 * cover the history filter through its pickers, the empty, error and retry states, a failed later
 * page with its retry footer, the status filter on the not-published tab and the push refresh
 * flag. Every failure field set on loads is cleared in a finally block.
 */
package co.caldefen.loadowner.ui.loadlist;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.binding.TripDetailsBinding;
import app.historyload.HistoryLoadFragment;
import app.loads.PublishedLoadsFragment;
import app.loads2.HamkarLoadsFragment;
import app.notpublished.LoadsFragment;
import backend.Backend;
import co.caldefen.loadowner.helper.NotificationServiceExtension;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.MainActivity;
import ui.filter.FilterLoadDialogFragment;

/** Main's Home tab: the owner's load lists, paged from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeLoadListsTest {
    /**
     * Each test adds a user with its own phone number, so each tab shows only that test's loads.
     */
    private final Backend backend = AppTestSupport.backend;

    @Test
    public void publishedTabPagesThroughTheOwnersPublishedLoads() {
        Backend.User user = backend.addUser("09120000601", "Reza", "تهران", "تهران");
        // Twelve published loads priced 1,000 to 12,000 overflow the ten-item first page, so a
        // second page must be fetched.
        for (int i = 1; i <= 12; i++) {
            loads.publish(add(user, false, "کامیون", "کفی", i * 1000L).objectId);
        }
        add(user, false, "تریلی", "کفی", 5L); // still waiting: not on this tab
        MainActivity main = startMain(user);

        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        RecyclerView list = tab.fragmentBinding.itemList;
        // The first wait accepts ten or more items. scrollToEnd then asks for the next page, and
        // the count must reach exactly 12 because the waiting load priced 5 stays off this tab.
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.adapter.getItemCount() == 12);
        assertEquals(View.VISIBLE, list.getVisibility());
        scrollToEnd(list);
        // The load created first, 1,000, must be visible once the list is scrolled to its end.
        assertTrue(texts(list).toString(), texts(list).contains("1,000"));
        assertTrue(tab.fragmentBinding.primaryButton.isShown());
    }

    @Test
    public void notPublishedTabPagesThroughWaitingAndRejectedLoads() {
        Backend.User user = backend.addUser("09120000602", "Reza", "تهران", "تهران");
        // Eleven waiting loads plus one rejected load make 12 items on this tab; the published 700
        // load stays off it.
        for (int i = 1; i <= 11; i++) {
            add(user, false, "کامیون", "کفی", i * 1000L);
        }
        loads.reject(add(user, false, "وانت", "معمولی", 500L).objectId, "wrong price");
        loads.publish(add(user, false, "تریلی", "کفی", 700L).objectId); // on the published tab only
        MainActivity main = startMain(user);

        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.adapter.getItemCount() == 12);
        scrollToEnd(list);
        List<String> texts = texts(list);
        // The status labels are matched exactly as the rows set them, including the trailing space
        // in each string.
        assertTrue(texts.toString(), texts.contains("1,000") && texts.contains("در انتظار تایید "));
        // The rejected row is looked for after scrolling back to position 0 and laying the list
        // out again, so it must sit near the top.
        list.scrollToPosition(0);
        layout(list);
        assertTrue(texts(list).contains("رد شده "));
    }

    @Test
    public void coworkerTabPagesThroughTheCoworkerLoads() {
        Backend.User user = backend.addUser("09120000603", "Reza", "تهران", "تهران");
        // true marks these eleven as coworker loads, so the second page holds just one and the
        // total must reach 11.
        for (int i = 1; i <= 11; i++) {
            add(user, true, "کامیون", "کفی", i * 1000L);
        }
        add(user, false, "تریلی", "کفی", 700L); // an own load: not on this tab
        MainActivity main = startMain(user);
        HamkarLoadsFragment tab = coworkerLoads(main);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.loadsAdapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.loadsAdapter.getItemCount() == 11);
        scrollToEnd(list);
        assertTrue(texts(list).contains("1,000"));
    }
    @Test
    public void historyTabListsEndedLoadsAndItsFilterNarrowsThem() {
        Backend.User user = backend.addUser("09120000604", "Reza", "تهران", "تهران");
        for (int i = 1; i <= 11; i++) {
            // History lists ended loads, so each load is published and then ended. Eleven
            // successful plus two cancelled give 13, and the still-published 700 load stays out.
            loads.end(loads.publish(add(user, false, "کامیون", "کفی", i * 1000L).objectId).objectId, "successful");
        }
        loads.end(loads.publish(add(user, false, "فارس", "شیراز", "وانت", "معمولی", 600L).objectId).objectId, "cancel");
        loads.end(loads.publish(add(user, false, "فارس", "شیراز", "تریلی", "کفی", 800L).objectId).objectId, "cancel");
        loads.publish(add(user, false, "فارس", "شیراز", "وانت", "معمولی", 700L).objectId); // not ended
        MainActivity main = startMain(user);

        HistoryLoadFragment tab = (HistoryLoadFragment) homePage(main, 2);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.adapter.getItemCount() == 13);

        // Filter by origin: the filter dialog, its origin through the city picker, then apply.
        tab.binding.messageText.performClick();
        AppTestSupport.waitFor("the filter", () -> tab.filterDialog != null && tab.filterDialog.getView() != null);
        TripDetailsBinding filter = DataBindingUtil.getBinding(tab.filterDialog.requireView());
        // labelSecond opens the city picker inside the filter. Picking the province and then the
        // city sets the tab's originFilter.
        filter.labelSecond.performClick();
        AppTestSupport.waitFor("the city picker", () -> tab.filterDialog.vehiclePanel.getView() != null);
        clickRow(tab.filterDialog.vehiclePanel.binding.recyclerView, "فارس");
        clickRow(tab.filterDialog.vehiclePanel.binding.recyclerView, "شیراز");
        AppTestSupport.waitFor("the origin", () -> "شیراز".equals(tab.originFilter));
        filter.submitButton.performClick();
        // Only the two loads with that origin remain: the 600 and the 800. The title must then
        // name the chosen city.
        AppTestSupport.waitFor("the loads from Shiraz", () -> layout(list) && tab.adapter.getItemCount() == 2);
        assertTrue(tab.viewModel.getTitle(), tab.viewModel.getTitle().contains("شیراز"));

        // Then by vehicle too, through the vehicle picker.
        tab.binding.messageText.performClick();
        AppTestSupport.waitFor("the filter", () -> tab.filterDialog.getView() != null);
        TripDetailsBinding again = DataBindingUtil.getBinding(tab.filterDialog.requireView());
        // labelThird opens the vehicle picker, and pickVehicle chooses the vehicle and its type
        // among the dialog's child fragments.
        again.labelThird.performClick();
        pickVehicle(tab.filterDialog.getChildFragmentManager(), "وانت", "معمولی");
        again.submitButton.performClick();
        // With both filters set, only the 600 load matches: the 800 load has another vehicle and
        // the 700 load was never ended.
        AppTestSupport.waitFor("the van from Shiraz", () -> layout(list) && tab.adapter.getItemCount() == 1);
        assertTrue(texts(list).contains("600"));
    }

    @Test
    public void publishedTabShowsEmptyThenRefreshedThenFailedAndRetried() {
        Backend.User user = backend.addUser("09120000605", "Reza", "تهران", "تهران");
        MainActivity main = startMain(user);
        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        // With no loads, the tab must reach the empty state, shown by contentLayout becoming
        // visible.
        AppTestSupport.waitFor("the empty state", () -> tab.fragmentBinding.contentLayout.getVisibility() == View.VISIBLE);

        loads.publish(add(user, false, "کامیون", "کفی", 4000L).objectId);
        // A pull-to-refresh reloads from the Backend, so the load published after Main started
        // appears.
        pullToRefresh(tab.fragmentBinding.refreshLayout);
        RecyclerView list = tab.fragmentBinding.itemList;
        AppTestSupport.waitFor("the new load", () -> layout(list) && texts(list).contains("4,000"));

        // listFailure makes the Backend fail list requests with the given failure. The finally
        // block clears it even if the wait times out, so later steps and tests get normal lists.
        loads.listFailure = new Backend.Failure(141, "server busy");
        try {
            pullToRefresh(tab.fragmentBinding.refreshLayout);
            AppTestSupport.waitFor("the error state", () -> tab.fragmentBinding.emptyLayout.getVisibility() == View.VISIBLE);
            // In the error state the list itself is hidden.
            assertEquals(View.GONE, list.getVisibility());
        } finally {
            loads.listFailure = null;
        }
        // secondaryButton retries. With the failure cleared, the list comes back visible with the
        // 4,000 load.
        tab.fragmentBinding.secondaryButton.performClick();
        AppTestSupport.waitFor("the loads again", () -> list.getVisibility() == View.VISIBLE && layout(list)
                && texts(list).contains("4,000"));

        // A push tells the open lists to load again (the push handler's flag): a load published meanwhile shows.
        loads.publish(add(user, false, "کامیون", "کفی", 5000L).objectId);
        NotificationServiceExtension.refreshLoadList().setValue(true);
        try {
            AppTestSupport.waitFor("the load the push told of", () -> layout(list) && texts(list).contains("5,000"));
        } finally {
            // The flag goes back to false in the finally block, so it stays false for later tests.
            NotificationServiceExtension.refreshLoadList().setValue(false);
        }
    }

    @Test
    public void aFailedPageShowsTheRetryFooterAndRetryLoadsIt() {
        Backend.User user = backend.addUser("09120000606", "Reza", "تهران", "تهران");
        for (int i = 1; i <= 12; i++) {
            // Twelve ended loads: ten fill the first page and two are left for a second page that
            // will fail.
            loads.end(loads.publish(add(user, false, "کامیون", "کفی", i * 1000L).objectId).objectId, "unsuccessful");
        }
        // laterPagesFailure lets the first page load but fails every page after it. It is cleared
        // in finally before the retry below.
        loads.laterPagesFailure = new Backend.Failure(141, "server busy");
        HistoryLoadFragment tab;
        RecyclerView list;
        try {
            MainActivity main = startMain(user);
            tab = (HistoryLoadFragment) homePage(main, 2);
            list = tab.binding.recyclerView;
            // Scrolling on every poll keeps asking for the next page until the failed request
            // shows the error footer's text.
            AppTestSupport.waitFor("the retry footer", () -> {
                scrollToEnd(list);
                return texts(list).contains("خطا در دریافت اطلاعات");
            });
            // When the footer appears, only the first page's ten loads are in the adapter.
            assertEquals(10, tab.adapter.getItemCount());
        } finally {
            loads.laterPagesFailure = null;
        }
        // The footer's retry, with the failure now cleared, loads the two remaining loads for a
        // total of 12.
        list.findViewById(R.id.btn_retry).performClick();
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.adapter.getItemCount() == 12);
    }

    @Test
    public void theStatusFilterSwitchesTheCandidateTabToThePublishedLoads() {
        Backend.User user = backend.addUser("09120000607", "Reza", "تهران", "تهران");
        add(user, false, "کامیون", "کفی", 3000L);
        // One waiting load and one published load. The tab starts on waiting and rejected loads,
        // so only 3,000 lists at first.
        loads.publish(add(user, false, "تریلی", "کفی", 7000L).objectId);
        MainActivity main = startMain(user);
        LoadsFragment tab = (LoadsFragment) homePage(main, 1);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the waiting load", () -> layout(list) && tab.adapter.getItemCount() == 1);
        assertTrue(texts(list).contains("3,000"));

        tab.requireView().findViewById(R.id.btn_status_filter).performClick();
        FilterLoadDialogFragment[] filter = new FilterLoadDialogFragment[1];
        // The filter dialog is looked up by tag in the tab's child fragment manager. The array
        // keeps it for use after the wait, and its binding must exist before its boxes are
        // touched.
        AppTestSupport.waitFor("the status filter", () -> (filter[0] = (FilterLoadDialogFragment) tab.getChildFragmentManager()
                .findFragmentByTag("FilterLoadDialogFragment")) != null && filter[0].binding != null);
        // The waiting/rejected box is checked when the dialog opens.
        assertTrue(filter[0].binding.waitingRejectedCheckBox.isChecked());
        filter[0].binding.publishedCheckBox.performClick();
        // Clicking published must clear the waiting/rejected box.
        assertTrue(!filter[0].binding.waitingRejectedCheckBox.isChecked());
        filter[0].binding.actionButton.performClick();
        AppTestSupport.waitFor("the published load", () -> layout(list) && texts(list).contains("7,000"));
        // After applying, only the published 7,000 load is listed.
        assertEquals(1, tab.adapter.getItemCount());
    }
}
