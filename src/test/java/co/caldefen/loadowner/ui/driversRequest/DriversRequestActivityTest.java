package co.caldefen.loadowner.ui.driversRequest;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.loads.PublishedLoadsFragment;
import backend.Backend;
import backend.Drivers;
import backend.Loads;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

/** The drivers who asked for a load, opened from the load's detail: listed, called, accepted, rejected. */
@RunWith(RobolectricTestRunner.class)
public class DriversRequestActivityTest {
    private final Backend backend = AppTestSupport.backend;
    private final Drivers drivers = Drivers.of(backend);

    @Test
    public void requestsForALoadArePagedFromItsDetail() {
        Backend.User owner = backend.addUser("09120000901", "Reza", "تهران", "تهران");
        Loads.Load load = publishedLoad(owner, 4000L);
        for (int i = 1; i <= 12; i++) {
            drivers.ask(drivers.addDriver("0913000" + (1000 + i), "Driver " + i, "فارس", "شیراز", "کامیون", "کفی"),
                    load, i == 1 ? "1500000" : null);
        }
        DriversRequestActivity screen = openRequests(owner, "4,000");
        RecyclerView list = screen.binding.recyclerView;
        AppTestSupport.waitFor("the first page", () -> layout(list) && screen.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        waitForRows(screen, 12);
        scrollToEnd(list);
        assertTrue(texts(row(list, "Driver 1")).toString(), texts(row(list, "Driver 1")).containsAll(
                java.util.Arrays.asList("فارس - شیراز", "کفی - کامیون", "1,500,000", "Call", "Reject", "Accept")));
    }

    private Loads.Load publishedLoad(Backend.User owner, long price) {
        Loads.Load load = add(owner, false, "کامیون", "کفی", price);
        loads.publish(load.objectId);
        return load;
    }

    /** Main → Home → the published load's row → its detail → "Drivers' requests". */
    private DriversRequestActivity openRequests(Backend.User owner, String loadPrice) {
        MainActivity main = startMain(owner);
        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        clickRow(tab.fragmentBinding.itemList, loadPrice);
        LoadDetailActivity detail = Robolectric.buildActivity(LoadDetailActivity.class,
                AppTestSupport.waitForStarted(main)).setup().get();
        detail.binding.requestsLayout.performClick();
        return Robolectric.buildActivity(DriversRequestActivity.class, AppTestSupport.waitForStarted(detail))
                .setup().get();
    }

    private static void waitForRows(DriversRequestActivity screen, int count) {
        AppTestSupport.waitFor(count + " rows", () -> layout(screen.binding.recyclerView)
                && screen.adapter.getItemCount() == count);
    }

    private static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
