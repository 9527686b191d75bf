/*
 * Tests the screen listing the drivers who asked for a load. Loads are created and published
 * through the static helpers imported from LoadScreens, and drivers ask for them through Drivers.
 * openRequests goes from MainActivity's home tab through the load's row to LoadDetailActivity and
 * its requests item, then builds DriversRequestActivity from the intent that item started. started
 * drains each activity's queue of started intents until one matches. row finds a list child by its
 * texts, and click presses its one visible button with a label. Each test checks both what the
 * rows show and the request objects' status and call count.
 */
package co.caldefen.loadowner.ui.driversRequest;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks2.CallbackHandler2;
import app.loads.PublishedLoadsFragment;
import backend.Backend;
import backend.Drivers;
import backend.Loads;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;

/** The drivers who asked for a load, opened from the load's detail or a link to it: listed, called, accepted, rejected. */
@RunWith(RobolectricTestRunner.class)
public class DriversRequestActivityTest {
    /**
     * A shared static backend; each test signs in its own owner and finds its load by a distinct
     * price.
     */
    private final Backend backend = AppTestSupport.backend;
    private final Drivers drivers = Drivers.of(backend);

    @Test
    public void requestsForALoadArePagedFromItsDetail() {
        Backend.User owner = backend.addUser("09120000901", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 4000L);
        // Twelve drivers, with phones 09130001001 to 09130001012, ask for the load; only the first
        // offers a price, "1500000", which the row shows grouped as "1,500,000".
        for (int i = 1; i <= 12; i++) {
            drivers.ask(drivers.addDriver("0913000" + (1000 + i), "Driver " + i, "فارس", "شیراز", "کامیون", "کفی"),
                    load, i == 1 ? "1500000" : null);
        }
        DriversRequestActivity screen = openRequests(owner, "4,000");
        RecyclerView list = screen.binding.recyclerView;
        // Paging: the first load brings at least 10 rows; scrolling to the end must then bring the
        // rest, 12 in all.
        AppTestSupport.waitFor("the first page", () -> layout(list) && screen.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        waitForRows(screen, 12);
        // Keeps scrolling and laying out until the first driver's row is a child with all its
        // texts. The vehicle texts appear joined in the reverse of the order given to addDriver.
        AppTestSupport.waitFor("Driver 1's row", () -> {
            scrollToEnd(list);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = texts(list.getChildAt(i));
                if (row.contains("Driver 1") && row.containsAll(
                        Arrays.asList("فارس - شیراز", "کفی - کامیون", "1,500,000", "Call", "Reject", "Accept"))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void acceptingAndRejectingChangeTheRows() {
        Backend.User owner = backend.addUser("09120000902", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 5000L);
        Drivers.Request first = drivers.ask(drivers.addDriver("09130002001", "Hassan", "فارس", "شیراز", "کامیون", "کفی"), load, null);
        Drivers.Request second = drivers.ask(drivers.addDriver("09130002002", "Karim", "یزد", "یزد", "کامیون", "کفی"), load, null);
        DriversRequestActivity screen = openRequests(owner, "5,000");
        RecyclerView list = screen.binding.recyclerView;
        waitForRows(screen, 2);

        // Accepting sets the request's status to "accepted". The row then shows "Accepted", and
        // its Reject button is gone or hidden, which the assertion below checks.
        click(row(list, "Hassan"), "Accept");
        AppTestSupport.waitFor("Hassan accepted", () -> texts(row(list, "Hassan")).contains("Accepted"));
        assertEquals("accepted", first.status);
        assertTrue(texts(row(list, "Hassan")).toString(), !texts(row(list, "Hassan")).contains("Reject"));

        // Rejecting sets the other request to "rejected" and its row shows "Rejected".
        click(row(list, "Karim"), "Reject");
        AppTestSupport.waitFor("Karim rejected", () -> texts(row(list, "Karim")).contains("Rejected"));
        assertEquals("rejected", second.status);
    }

    @Test
    public void callingADriverRecordsTheCallAndOpensTheDialer() {
        Backend.User owner = backend.addUser("09120000903", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 6000L);
        Drivers.Request request = drivers.ask(drivers.addDriver("09130003001", "Hassan", "فارس", "شیراز", "کامیون", "کفی"), load, null);
        DriversRequestActivity screen = openRequests(owner, "6,000");
        waitForRows(screen, 1);

        // Call both counts the call on the request (ownerCalls goes to 1) and starts an
        // ACTION_DIAL intent with the driver's tel: URI.
        click(row(screen.binding.recyclerView, "Hassan"), "Call");
        Intent dial = started(screen, intent -> Intent.ACTION_DIAL.equals(intent.getAction()));
        assertEquals("tel:09130003001", dial.getDataString());
        assertEquals(1, request.ownerCalls);
    }

    @Test
    public void aLoadRequestLinkOpensTheRequestsOfItsCoworkerLoad() throws Exception {
        Backend.User owner = backend.addUser("09120000907", "Reza", "تهران", "تهران");
        // This load is added with true and is not published, unlike the ones from publishedLoad.
        Loads.Load load = add(owner, true, "کامیون", "کفی", 3000L);
        Drivers.Request request = drivers.ask(drivers.addDriver("09130007001", "Hassan", "فارس", "شیراز", "کامیون", "کفی"), load, null);
        MainActivity main = startMain(owner);
        // What Branch hands Main when the owner opens a link to a load's requests.
        new CallbackHandler2(main, 0).onInitFinished(new JSONObject().put("$marketing_title", "load_request_link")
                .put("lid", load.objectId).put("cn", "new_hamkar_load"), null);
        // The link alone makes MainActivity start DriversRequestActivity for the load, without
        // passing through the load's detail.
        DriversRequestActivity screen = Robolectric.buildActivity(DriversRequestActivity.class,
                started(main, intent -> isFor(intent, DriversRequestActivity.class))).setup().get();
        waitForRows(screen, 1);

        click(row(screen.binding.recyclerView, "Hassan"), "Accept");
        AppTestSupport.waitFor("Hassan accepted", () -> "accepted".equals(request.status));
    }

    @Test
    public void aLoadNobodyAskedForShowsAMessageInsteadOfTheList() {
        Backend.User owner = backend.addUser("09120000904", "Reza", "تهران", "تهران");
        publishedLoad(owner, 7000L);
        // With no requests, tapping the item shows a message on the detail screen. The loop drains
        // every started intent to prove none is for DriversRequestActivity.
        LoadDetailActivity detail = openDetail(owner, "7,000");
        detail.binding.requestsLayout.performClick();
        AppTestSupport.waitFor("the message", () -> texts(detail.getWindow().getDecorView())
                .contains("برای بار شما درخواستی ثبت نشده است."));
        for (Intent started; (started = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !isFor(started, DriversRequestActivity.class));
        }
    }

    @Test
    public void aFailedListShowsRetryWhichLoadsItAgain() {
        Backend.User owner = backend.addUser("09120000905", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 8000L);
        drivers.ask(drivers.addDriver("09130005001", "Hassan", "فارس", "شیراز", "کامیون", "کفی"), load, null);
        // listFailure makes the list request fail. It is cleared in finally so a failed wait
        // cannot leave the shared backend failing for later tests.
        drivers.listFailure = new Backend.Failure(141, "server busy");
        DriversRequestActivity screen;
        try {
            screen = openRequests(owner, "8,000");
            AppTestSupport.waitFor("the error layout", () -> screen.binding.btnRetry.isShown());
        } finally {
            drivers.listFailure = null;
        }
        // The retry request succeeds because the failure is already cleared. relativeLayout is
        // hidden once the list shows.
        screen.binding.btnRetry.performClick();
        waitForRows(screen, 1);
        assertTrue(texts(row(screen.binding.recyclerView, "Hassan")).contains("Accept"));
        assertEquals(View.GONE, screen.binding.relativeLayout.getVisibility());
    }

    @Test
    public void anAcceptRefusedForAnEndedSessionLeadsToLoginAndLeavesTheRequestWaiting() {
        Backend.User owner = backend.addUser("09120000906", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 9000L);
        Drivers.Request request = drivers.ask(drivers.addDriver("09130006001", "Hassan", "فارس", "شیراز", "کامیون", "کفی"), load, null);
        DriversRequestActivity screen = openRequests(owner, "9,000");
        waitForRows(screen, 1);
        // Ending the session under the token the app stored makes the next request be refused.
        // Accept then leads to LoginActivity, the status stays null, and the row still offers
        // Accept.
        backend.endSession(prefs.AppPrefs.preferences.getString("token", null));

        click(row(screen.binding.recyclerView, "Hassan"), "Accept");
        started(screen, intent -> isFor(intent, LoginActivity.class));
        assertNull(request.status);
        assertTrue(texts(row(screen.binding.recyclerView, "Hassan")).contains("Accept"));
    }

    private Loads.Load publishedLoad(Backend.User owner, long price) {
        // Added with false and then published, so the load appears on the home tab's published
        // list that openDetail searches.
        Loads.Load load = add(owner, false, "کامیون", "کفی", price);
        loads.publish(load.objectId);
        return load;
    }

    /** Main → Home → the published load's row → its detail → "Drivers' requests". */
    private DriversRequestActivity openRequests(Backend.User owner, String loadPrice) {
        LoadDetailActivity detail = openDetail(owner, loadPrice);
        detail.binding.requestsLayout.performClick();
        return Robolectric.buildActivity(DriversRequestActivity.class,
                started(detail, intent -> isFor(intent, DriversRequestActivity.class))).setup().get();
    }

    private static LoadDetailActivity openDetail(Backend.User owner, String loadPrice) {
        MainActivity main = startMain(owner);
        // homePage(main, 0) is expected to be the published loads tab; its row is found by the
        // formatted price text.
        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        clickRow(tab.fragmentBinding.itemList, loadPrice);
        return Robolectric.buildActivity(LoadDetailActivity.class,
                started(main, intent -> isFor(intent, LoadDetailActivity.class))).setup().get();
    }

    /** The next intent started that matches, passing over others (an earlier test's launcher may still start Main). */
    private static Intent started(Activity activity, Predicate<Intent> wanted) {
        // A one-slot array lets the polling lambda pass the match back out.
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor("the activity to start", () -> {
            // Intents that do not match are consumed and lost. Polling repeats because the start
            // can follow asynchronous work.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (wanted.test(intent)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean isFor(Intent intent, Class<?> activity) {
        // Implicit intents such as ACTION_DIAL have no component, and the null check rejects them.
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
    }

    private static void waitForRows(DriversRequestActivity screen, int count) {
        // The item count is checked only after layout returns true, since && skips it otherwise.
        AppTestSupport.waitFor(count + " rows", () -> layout(screen.binding.recyclerView)
                && screen.adapter.getItemCount() == count);
    }

    /** Clicks the visible button with this text under the view. */
    private static void click(View view, String text) {
        List<Button> found = new ArrayList<>();
        buttons(view, text, found);
        // Exactly one visible button may carry the label; the label is the failure message.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    private static void buttons(View view, String text, List<Button> found) {
        // A view that is not VISIBLE stops the descent, so buttons under hidden parents are never
        // found, such as Reject after an accept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static View row(RecyclerView list, String text) {
        // Lays out first so the children reflect the latest data. The first child whose texts
        // contain the string is returned, and a failure lists all the list's texts.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
