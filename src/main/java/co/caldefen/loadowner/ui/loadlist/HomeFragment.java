/*
 * Hosts a three-tab load list screen. onCreate styles the activity window through ErrorParser, and
 * onCreateView inflates the layout and keeps the tab strip and pager. onActivityCreated runs after
 * both, so those views are set by then. It fills the fragments list, wraps the list in a
 * FragmentListAdapter on the pager, and links tabs to pages with a TabLayoutMediator that labels
 * each tab by position.
 */
package co.caldefen.loadowner.ui.loadlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ui.fragments.FragmentListAdapter;

import co.caldefen.loadowner.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.historyload.HistoryLoadFragment;

import java.util.ArrayList;

import app.loads.PublishedLoadsFragment;

import app.notpublished.LoadsFragment;

import util.ErrorParser;

public class HomeFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Pages in tab order; onActivityCreated rebuilds this list from scratch.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupStatusBarColor(requireActivity().getWindow().getDecorView(), requireActivity(), R.color.white);
        ErrorParser.applyWindowFlags(false, requireActivity().getWindow());
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        tabLayout = view.findViewById(R.id.tabLayout);
        // Right-to-left layout puts the first tab, position 0, at the right edge of the strip.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        viewPager = view.findViewById(R.id.viewPager);

        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared first because onActivityCreated can run again for a new view on the same
        // fragment; without it a second pass would leave six pages instead of three.
        fragments.clear();

        fragments.add(new PublishedLoadsFragment());
        fragments.add(new LoadsFragment());
        fragments.add(new HistoryLoadFragment());

        FragmentListAdapter sectionsPagerAdapter = new FragmentListAdapter(requireActivity(), fragments);
        viewPager.setAdapter(sectionsPagerAdapter);

        // Positions match the order of the add calls above; a position outside 0 to 2 would get no
        // label.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

            switch (position) {

                case 0:
                    tab.setText(R.string.available);
                    break;

                case 1:
                    tab.setText(R.string.candidate);
                    break;

                case 2:
                    tab.setText(R.string.positioned);
                    break;
            }

        }).attach();
    }
}
