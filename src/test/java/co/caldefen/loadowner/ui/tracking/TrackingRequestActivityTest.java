/*
 * Robolectric tests of driver tracking. The owner asks a driver by phone, the request list follows
 * the statuses in the backend Tracking store, and an accepted request opens a map of the driver's
 * last point. The tests act on the screen through ask, click and row. They change the store
 * directly for the driver's answer or location, then pull to refresh so the list is read again.
 */
package co.caldefen.loadowner.ui.tracking;

import static co.caldefen.loadowner.LoadScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Drivers;
import backend.Tracking;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragmentTest;

/** Driver tracking, opened from Main's profile tab: ask a driver by phone, the list, cancel, finish, the map. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRequestActivityTest {
    /**
     * All three share the one test backend, so the drivers added and requests answered here are
     * what the screen's requests return.
     */
    private final Backend backend = AppTestSupport.backend;
    private final Drivers drivers = Drivers.of(backend);
    private final Tracking tracking = Tracking.of(backend);

    @Test
    public void askedDriversAreListedCanceledAndFinished() {
        Backend.User owner = backend.addUser("09120001101", "Reza", "تهران", "تهران");
        // Only drivers added to the backend can be asked. An unknown phone is refused, as the last
        // test checks.
        drivers.addDriver("09130011001", "Hassan", "فارس", "شیراز", "کامیون", "کفی");
        drivers.addDriver("09130011002", "Karim", "یزد", "یزد", "کامیون", "کفی");
        TrackingRequestActivity screen = open(owner);
        RecyclerView list = screen.binding.tripList;
        ask(screen, "09130011001", 1);
        ask(screen, "09130011002", 2);
        // The list's texts are the failure message, so a missing row shows what the list did hold.
        assertTrue(texts(list).toString(), texts(row(list, "Hassan")).containsAll(Arrays.asList("09130011001", "در انتظار")));
        // Asked again while waiting: the server refuses (2013) and the screen says so in a dialog.
        ask(screen, "09130011001", 2);
        // The refusal dialog belongs to the view model and is ready once its binding is set.
        AppTestSupport.waitFor("the dialog", () -> screen.viewModel.loadDialog.binding != null);
        assertTrue(screen.viewModel.loadDialog.binding.messageText.getText().toString().contains("درخواست فعال"));
        screen.viewModel.loadDialog.binding.button.performClick();
        AppTestSupport.waitFor("the dialog closed", () -> !screen.viewModel.loadDialog.isAdded());
        // The refused request adds nothing, so the store still holds two.
        assertEquals(2, tracking.requestsOf(owner).size());

        // Requests come back in the order they were asked, so index 1 is Karim's.
        Tracking.Request karim = tracking.requestsOf(owner).get(1);
        tracking.answer(karim, true);
        // An answer made in the store changes nothing on screen until the list is read again.
        pullToRefresh(screen.binding.refreshLayout);
        AppTestSupport.waitFor("Karim accepted", () -> texts(row(list, "Karim")).contains("تایید شد"));

        click(row(list, "Hassan"), "Cancel");
        AppTestSupport.waitFor("Hassan canceled", () -> texts(row(list, "Hassan")).contains("لغو شد"));
        // Cancel and Finish each change both the request in the store and its row's label. Hassan
        // was never accepted and can still be canceled.
        assertEquals("canceled", tracking.requestsOf(owner).get(0).status);
        click(row(list, "Karim"), "Finish");
        AppTestSupport.waitFor("Karim done", () -> texts(row(list, "Karim")).contains("اتمام"));
        assertEquals("done", karim.status);
    }

    @Test
    public void theMapShowsTheDriversLastLocation() {
        Backend.User owner = backend.addUser("09120001102", "Reza", "تهران", "تهران");
        Drivers.Driver driver = drivers.addDriver("09130011003", "Hassan", "فارس", "شیراز", "کامیون", "کفی");
        TrackingRequestActivity screen = open(owner);
        ask(screen, "09130011003", 1);
        tracking.answer(tracking.requestsOf(owner).get(0), true);
        // These coordinates must reach the map unchanged, as the zero-tolerance checks below
        // require.
        tracking.addPoint(driver, 29.61, 52.53);
        pullToRefresh(screen.binding.refreshLayout);
        RecyclerView list = screen.binding.tripList;
        AppTestSupport.waitFor("Hassan accepted", () -> texts(row(list, "Hassan")).contains("تایید شد"));

        click(row(list, "Hassan"), "Map");
        TrackingMapActivity map = Robolectric.buildActivity(TrackingMapActivity.class,
                AppTestSupport.waitForStarted(screen, TrackingMapActivity.class)).setup().get();
        // The latitude is polled because the location arrives after the map is set up. The
        // longitude is then checked directly.
        AppTestSupport.waitFor("the location", () -> map.latitude == 29.61);
        assertEquals(52.53, map.longitude, 0);
        // The driver's marker is the map's first overlay.
        org.osmdroid.views.overlay.Marker marker = (org.osmdroid.views.overlay.Marker) map.mapView.getOverlays().get(0);
        assertEquals(29.61, marker.getPosition().getLatitude(), 0);
        assertEquals(52.53, marker.getPosition().getLongitude(), 0);
        assertTrue(texts(map.getWindow().getDecorView()).containsAll(Arrays.asList("Hassan", "09130011003")));
        click(map.getWindow().getDecorView(), "Call");
        // Call starts an intent whose tel: URI holds the driver's phone, which Robolectric records
        // without launching anything.
        assertEquals("tel:09130011003", shadowOf(map).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyOrUnknownPhoneIsRefused() {
        Backend.User owner = backend.addUser("09120001103", "Reza", "تهران", "تهران");
        TrackingRequestActivity screen = open(owner);
        // With the phone field empty, the screen shows its own message and sends no request.
        click(screen.binding.getRoot(), "Send tracking request");
        AppTestSupport.waitFor("the empty field's message", () -> screen.binding.emptyText.isShown()
                && "شماره را وارد کنید.".contentEquals(screen.binding.emptyText.getText()));
        screen.binding.searchInput.setText("09130011999");
        click(screen.binding.getRoot(), "Send tracking request");
        AppTestSupport.waitFor("the message", () -> screen.binding.emptyText.isShown()
                && "این شماره در سامانه نمونه موجود نیست.".contentEquals(screen.binding.emptyText.getText()));
        // Neither attempt creates a request in the store or a row in the list.
        assertTrue(tracking.requestsOf(owner).isEmpty());
        assertEquals(0, screen.adapter.getItemCount());
    }

    private TrackingRequestActivity open(Backend.User owner) {
        MainActivity main = startMain(owner);
        ProfileFragmentTest.tapRow(ProfileFragmentTest.openProfile(main), "Driver tracking");
        return Robolectric.buildActivity(TrackingRequestActivity.class,
                AppTestSupport.waitForStarted(main, TrackingRequestActivity.class)).setup().get();
    }

    /** Types the phone, sends the request and waits for the list to show this many rows. */
    private static void ask(TrackingRequestActivity screen, String phone, int rows) {
        screen.binding.searchInput.setText(phone);
        click(screen.binding.getRoot(), "Send tracking request");
        // The wait also needs the progress dialog gone, so the request is fully handled before the
        // next ask or assertion.
        AppTestSupport.waitFor(rows + " rows", () -> layout(screen.binding.tripList) && screen.adapter.getItemCount() == rows
                && !screen.viewModel.progressDialog.isAdded());
    }

    private static void click(View view, String text) {
        View button = viewWithText(view, Button.class, text);
        // A missing or hidden button fails with the texts the view holds, before any click is
        // tried.
        assertTrue(text + " in " + texts(view), button != null && button.isShown());
        button.performClick();
    }

    /**
     * Lays the list out once and returns the first child whose texts include the given one. If
     * none matches, it throws at once and lists what the list does show.
     */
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
