package ui.fragments;

import androidx.fragment.app.p_2;
import androidx.fragment.app.v_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Serves fragments from the given list by position. The list is kept by reference, so its current
 * size sets the page count.
 */
public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List<p_2> fragments;

    public FragmentListAdapter(v_2 activity, List<p_2> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public final p_2 A(int position) {
        return fragments.get(position);
    }

    @Override
    public final int e() {
        return fragments.size();
    }
}
