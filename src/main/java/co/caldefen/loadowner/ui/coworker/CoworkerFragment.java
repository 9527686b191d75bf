/*
 * Hosts a two-page swipeable screen with a tab strip above a ViewPager2: the first page is a
 * CoworkerFragment2 and the second a HamkarLoadsFragment. onCreate styles the activity window,
 * onCreateView only finds the tab strip and pager, and onViewCreated builds the page list, adapter
 * and tab titles once both views exist.
 */
package co.caldefen.loadowner.ui.coworker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.fragments.FragmentListAdapter;

import coworker.ui.CoworkerFragment2;

import app.loads2.HamkarLoadsFragment;

import util.ErrorParser;

import java.util.ArrayList;

public class CoworkerFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls act on the host activity's window rather than this fragment's view, so they
        // affect the whole screen.
        ErrorParser.setupStatusBarColor(requireActivity().getWindow().getDecorView(), requireActivity(), R.color.white);
        ErrorParser.applyWindowFlags(false, requireActivity().getWindow());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        tabLayout = root.findViewById(R.id.tabLayout);
        // Right-to-left layout puts the first tab at the right edge, matching the right-to-left
        // tab titles.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        viewPager = root.findViewById(R.id.viewPager);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view can be rebuilt while this fragment object lives on, so the list is cleared
        // first; otherwise each rebuild would append two more pages.
        fragments.clear();
        fragments.add(new CoworkerFragment2());
        fragments.add(new HamkarLoadsFragment());

        FragmentListAdapter viewPagerAdapter = new FragmentListAdapter(requireActivity(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        // Titles are picked by pager position, so they must follow the order the fragments were
        // added above: 0 for the coworker page, 1 for the loads page.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("همکار ها");
                            break;
                        case 1:
                            tab.setText("بار های هموطنان");
                            break;
                    }
                }
        ).attach();
    }
}
