/*
 * Shows a screen with two swipeable pages, a RatingFragment first and a LoadingPresenter second.
 * They sit in a ViewPager2 whose tabs a TabLayoutMediator keeps in step. The fragment list is
 * filled before the adapter is built from it, and the mediator is attached last, once the pager
 * has its adapter.
 */
package co.caldefen.loadowner.ui.rating;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.RatingActivityBinding;

import java.util.ArrayList;

import app.load.LoadingPresenter;

import ui.fragments.FragmentListAdapter;

import rating.RatingFragment;

import app.support.DispatchCallback;

import util.ErrorParser;

public final class RatingOwnerToDriverActivity extends FragmentActivity {
    public static final int DEFAULT_TAB_POSITION = 0;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public RatingActivityBinding binding;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_owner_to_driver);
        binding.setActivity(this);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // right-to-left
        tabLayout.setLayoutDirection(1);
        // The order of this list sets the page order, so position 0 (the value of
        // DEFAULT_TAB_POSITION) is the rating page and position 1 is the loading page.
        fragments.add(new RatingFragment());
        fragments.add(new LoadingPresenter());
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // attach() needs the pager's adapter already set, which is why this comes after
        // setAdapter; the callback is asked to configure each tab as the mediator creates it.
        new TabLayoutMediator(tabLayout, viewPager, new DispatchCallback(this, 9)).attach();
    }
}
