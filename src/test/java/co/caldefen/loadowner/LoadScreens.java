/*
 * Holds the shared steps of the load tests. It stores loads through the Loads helper bound to the
 * test backend, starts Main signed in through the launcher, and turns Home and coworker pages into
 * laid-out fragments. It also finds, reads and clicks views by their text. The view helpers only
 * see views that a measure and layout pass has made, so the waits call layout on each poll before
 * they look. Most helpers wait through AppTestSupport.waitFor, which throws AssertionError when
 * its condition never holds.
 */
package co.caldefen.loadowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.loads2.HamkarLoadsFragment;
import app.vehicle.VehicleDialogFragment;
import backend.Backend;
import backend.Loads;
import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.coworker.CoworkerFragment;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.loadlist.HomeFragment;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

/** What the load tests share: loads put in the stand-in, Main's Home pages, lists and their rows. */
public final class LoadScreens {
    /**
     * Every test class shares this field, so the loads added here and the loads the app sends can
     * be read back from the same backend, as the add-load tests do.
     */
    public static final Loads loads = Loads.of(AppTestSupport.backend);

    private LoadScreens() {
    }

    /** A load the owner submitted (from Tehran to Kashan unless said), as the add-load function stores it. */
    public static Loads.Load add(Backend.User owner, boolean hamkar, String vehicle, String barbar, long price) {
        // Delegates with the same place string, تهران, as both the origin state and the origin
        // city.
        return add(owner, hamkar, "تهران", "تهران", vehicle, barbar, price);
    }

    public static Loads.Load add(Backend.User owner, boolean hamkar, String originState, String originCity,
                                 String vehicle, String barbar, long price) {
        // The form carries a one-item vehicle list built from the vehicle and its barbar.
        List<VehicleItem> vehicles = new ArrayList<>();
        vehicles.add(new VehicleItem(vehicle, barbar));
        // The price is stored times ten. For example, add(..., 1000L) stores 10000, and the load
        // lists show it as 1,000, as the add-load tests check.
        ReqAddNewLoad form = new ReqAddNewLoad(1, true, "اصفهان", vehicles, originCity, owner.phone, owner.name,
                "کاشان", originState, false, price * 10, "", null);
        // submit returns a list, and only its first entry is returned.
        return loads.submit(owner, hamkar, form).get(0);
    }

    /** Starts the app signed in, as the launcher does, and returns Main. */
    public static MainActivity startMain(Backend.User user) {
        // Sign-in and the intro flag are set before the launcher is built. The assert below fails
        // the test if the launcher opens any screen other than Main.
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = AppTestSupport.waitForStarted(launcher);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The places the launcher fetched are in the database before the user picks a city.
        AppTestSupport.waitFor("the places saved", () -> prefs.AppPrefs.preferences.getBoolean("save_cities", false)
                && prefs.AppPrefs.preferences.getBoolean("save_state", false));
        // Main is built from the launcher's own intent, so it gets whatever extras the launcher
        // put on it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The Home tab's page at this position, once the pager has made it. */
    public static Fragment homePage(MainActivity main, int position) {
        // The cast throws ClassCastException if another tab's fragment holds main_container.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // false skips the smooth scroll, so the page becomes current without an animation to wait
        // out.
        home.viewPager.setCurrentItem(position, false);
        // layout always returns true, so it only forces a layout pass on each poll, and the wait
        // rests on the page's view existing.
        AppTestSupport.waitFor("page " + position, () -> layout(main.getWindow().getDecorView())
                && home.fragments.get(position).getView() != null);
        return home.fragments.get(position);
    }

    /** The coworker tab's loads page (Main's bottom navigation, then the second page). */
    public static HamkarLoadsFragment coworkerLoads(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_coworker);
        // Running the pending transactions at once makes the swapped-in coworker fragment findable
        // in main_container on the next line.
        main.getSupportFragmentManager().executePendingTransactions();
        CoworkerFragment coworker = (CoworkerFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        coworker.viewPager.setCurrentItem(1, false);
        AppTestSupport.waitFor("the coworker loads page", () -> layout(main.getWindow().getDecorView())
                && coworker.fragments.get(1).getView() != null);
        return (HamkarLoadsFragment) coworker.fragments.get(1);
    }

    /**
     * Measures and lays out the tree at a fixed 1080 by 1920 pixels, so lists and pagers make
     * their child views. It returns true only so it can lead an && chain inside a wait condition.
     */
    public static boolean layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return true;
    }

    public static void scrollToEnd(RecyclerView list) {
        layout(list);
        // count - 1 is the last row. The layout before gives the list its size, and the layout
        // after binds the rows near the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
    }

    /** The visible texts under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree, so none of its descendants' texts are
        // returned.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // EditTexts are TextViews, so typed text is included. Texts come in depth-first order,
        // each view before its children.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** What a pull on the swipe layout does: calls the listener the screen set on it. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The listener is read by reflection from SwipeRefreshLayout's private field
            // mListener. If the layout has no listener, the cast value is null and onRefresh
            // throws an unwrapped NullPointerException.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Clicks the list's row that shows this text, once it is there. */
    public static void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        AppTestSupport.waitFor("the row " + text, () -> {
            // The list is laid out again on each poll, so rows bound since the last poll are seen.
            // Only the list's child views, the rows on screen, are searched, and the text must
            // equal one whole visible text.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // performClick returns false when the row itself has no click listener. In that case the
        // first clickable view inside the row is clicked, and the assert fails only if neither
        // click reached a listener.
        assertTrue(row[0].performClick() || clickFirstClickable(row[0]));
    }

    private static boolean clickFirstClickable(View view) {
        // A clickable view is clicked and its children are not searched. If its click reaches no
        // listener, the search goes on with the next sibling.
        if (view.isClickable()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** In the vehicle picker the screen opened: checks the vehicle's barbar and confirms. */
    public static void pickVehicle(FragmentManager fragments, String vehicle, String barbar) {
        VehicleDialogFragment[] dialog = new VehicleDialogFragment[1];
        AppTestSupport.waitFor("the vehicle picker", () -> {
            for (Fragment fragment : fragments.getFragments()) {
                // The loop keeps the last matching fragment that has a view, so a picker whose
                // view is not yet made is not returned.
                if (fragment instanceof VehicleDialogFragment && fragment.getView() != null) {
                    dialog[0] = (VehicleDialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        RecyclerView list = dialog[0].getBinding().listView;
        clickRow(list, vehicle);
        CheckBox[] box = new CheckBox[1];
        AppTestSupport.waitFor("the barbar " + barbar, () -> {
            layout(list);
            // The assignment inside the condition keeps the check box found on the poll that
            // succeeds.
            return (box[0] = (CheckBox) viewWithText(list, CheckBox.class, barbar)) != null;
        });
        box[0].setChecked(true);
        // The confirm button is found anywhere in the dialog by its exact text, Confirm.
        viewWithText(dialog[0].requireView(), TextView.class, "Confirm").performClick();
        AppTestSupport.waitFor("the vehicle picker to close", () -> !dialog[0].isAdded());
    }

    /** The view of this type that shows the text, under the view. */
    public static View viewWithText(View view, Class<? extends TextView> type, String text) {
        // The view itself is checked before its children. contentEquals compares the whole text,
        // so a view showing more than the given text does not match.
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The first match in depth-first order wins, and null means nothing in the subtree
        // matches.
        return null;
    }
}
