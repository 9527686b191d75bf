package app.notpublished;

import android.view.View;

import dg.l_2;

import m1.c0;
import m1.n_2;

/**
 * Switches between the loading, error, empty and list views according to the adapter's load state.
 */
public final class LoadStateObserver implements l_2 {
    public final LoadsFragment fragment;

    public LoadStateObserver(LoadsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final Object n(Object value) {
        LoadsFragment fragment2 = this.fragment;
        // Only state.a decides which views are shown.
        n_2 state = (n_2)value;
        // Everything but the loading view is hidden first, so each branch only turns on what it
        // needs.
        fragment2.binding.loadList.setVisibility(View.GONE);
        fragment2.binding.contentHeader.setVisibility(View.GONE);
        fragment2.binding.emptyView.setVisibility(View.GONE);
        fragment2.binding.errorView.setVisibility(View.GONE);
        View view;
        // While state.a is c0.b_2 only the loading view is made visible.
        if (!(state.a instanceof c0.b_2)) {
            fragment2.binding.loadingView.setVisibility(View.GONE);
            // For c0.a_2 the error view is shown alone; the loading view was hidden just above.
            if (state.a instanceof c0.a_2) {
                fragment2.binding.errorView.setVisibility(View.VISIBLE);
                fragment2.binding.loadList.setVisibility(View.GONE);
                fragment2.binding.emptyView.setVisibility(View.GONE);
                View headerView = fragment2.binding.contentHeader;
                headerView.setVisibility(View.GONE);
                return null;
            } else {
                fragment2.binding.errorView.setVisibility(View.GONE);
                fragment2.binding.contentHeader.setVisibility(View.VISIBLE);
                // Any other state shows the header, then the list when the adapter holds rows or
                // the empty view when it holds none.
                if (fragment2.adapter.e() != 0) {
                    fragment2.binding.loadList.setVisibility(View.VISIBLE);
                    view = fragment2.binding.emptyView;
                    view.setVisibility(View.GONE);
                    return null;
                } else {
                    fragment2.binding.loadList.setVisibility(View.GONE);
                    view = fragment2.binding.emptyView;
                    view.setVisibility(View.VISIBLE);
                    return null;
                }
            }
        } else {
            view = fragment2.binding.loadingView;
            view.setVisibility(View.VISIBLE);
            return null;
        }
    }
}
