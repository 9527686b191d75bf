package co.caldefen.loadowner.ui.loadlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.loads.PublishedLoadsFragment;
import app.loads2.HamkarLoadsFragment;
import app.notpublished.LoadsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import co.caldefen.loadowner.ui.coworker.CoworkerFragment;
import backend.Backend;
import backend.Loads;
import co.caldefen.loadowner.AppTestSupport;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

/** Main's Home tab: the owner's load lists, paged from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeLoadListsTest {
    private final Backend backend = AppTestSupport.backend;
    private final Loads loads = Loads.of(backend);

    @Test
    public void publishedTabPagesThroughTheOwnersPublishedLoads() {
        Backend.User user = backend.addUser("09120000601", "Reza", "تهران", "تهران");
        for (int i = 1; i <= 12; i++) {
            loads.publish(add(user, false, "کامیون", "کفی", i * 1000L).objectId);
        }
        add(user, false, "تریلی", "کفی", 5L); // still waiting: not on this tab
        MainActivity main = startMain(user);

        PublishedLoadsFragment tab = (PublishedLoadsFragment) homePage(main, 0);
        RecyclerView list = tab.fragmentBinding.itemList;
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.adapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.adapter.getItemCount() == 12);
        assertEquals(View.VISIBLE, list.getVisibility());
        scrollToEnd(list);
        assertTrue(texts(list).toString(), texts(list).contains("1,000"));
    }

    @Test
    public void notPublishedTabPagesThroughWaitingAndRejectedLoads() {
        Backend.User user = backend.addUser("09120000602", "Reza", "تهران", "تهران");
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
        assertTrue(texts.toString(), texts.contains("1,000") && texts.contains("در انتظار تایید "));
        list.scrollToPosition(0);
        layout(list);
        assertTrue(texts(list).contains("رد شده "));
    }

    @Test
    public void coworkerTabPagesThroughTheCoworkerLoads() {
        Backend.User user = backend.addUser("09120000603", "Reza", "تهران", "تهران");
        for (int i = 1; i <= 11; i++) {
            add(user, true, "کامیون", "کفی", i * 1000L);
        }
        add(user, false, "تریلی", "کفی", 700L); // an own load: not on this tab
        MainActivity main = startMain(user);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_coworker);
        main.getSupportFragmentManager().executePendingTransactions();
        CoworkerFragment coworker = (CoworkerFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        coworker.viewPager.setCurrentItem(1, false);
        AppTestSupport.waitFor("the coworker loads page", () -> layout(main.getWindow().getDecorView())
                && coworker.fragments.get(1).getView() != null);

        HamkarLoadsFragment tab = (HamkarLoadsFragment) coworker.fragments.get(1);
        RecyclerView list = tab.binding.recyclerView;
        AppTestSupport.waitFor("the first page", () -> layout(list) && tab.loadsAdapter.getItemCount() >= 10);
        scrollToEnd(list);
        AppTestSupport.waitFor("the second page", () -> layout(list) && tab.loadsAdapter.getItemCount() == 11);
        scrollToEnd(list);
        assertTrue(texts(list).contains("1,000"));
    }

    // --- helpers -------------------------------------------------------------------------------

    private Loads.Load add(Backend.User owner, boolean hamkar, String vehicle, String barbar, long safi) {
        List<VehicleItem> vehicles = new ArrayList<>();
        vehicles.add(new VehicleItem(vehicle, barbar));
        ReqAddNewLoad form = new ReqAddNewLoad(1, true, "اصفهان", vehicles, "تهران", owner.phone, owner.name,
                "کاشان", "تهران", false, safi * 10, "", null);
        return loads.submit(owner, hamkar, form).get(0);
    }

    /** Starts the app signed in, as the launcher does, and returns Main. */
    static MainActivity startMain(Backend.User user) {
        AppTestSupport.signIn(user);
        AppTestSupport.introSeen();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = AppTestSupport.waitForStarted(launcher);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The Home tab's page at this position, once the pager has made it. */
    static Fragment homePage(MainActivity main, int position) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        home.viewPager.setCurrentItem(position, false);
        AppTestSupport.waitFor("page " + position, () -> layout(main.getWindow().getDecorView())
                && home.fragments.get(position).getView() != null);
        return home.fragments.get(position);
    }

    static boolean layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return true;
    }

    static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
    }

    /** The texts shown in the list's rows. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
