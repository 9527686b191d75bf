package app.notpublished;

import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

/**
 * Switches between the loading, error, empty and list views according to the adapter's load state.
 */
public final class LoadStateObserver implements Function1<CombinedLoadStates, kotlin.Unit> {
    public final LoadsFragment fragment;

    public LoadStateObserver(LoadsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final kotlin.Unit invoke(CombinedLoadStates value) {
        LoadsFragment fragment2 = this.fragment;
        // Only state.getRefresh() decides which views are shown.
        CombinedLoadStates state = value;
        // Everything but the loading view is hidden first, so each branch only turns on what it
        // needs.
        fragment2.binding.loadList.setVisibility(View.GONE);
        fragment2.binding.contentHeader.setVisibility(View.GONE);
        fragment2.binding.emptyView.setVisibility(View.GONE);
        fragment2.binding.errorView.setVisibility(View.GONE);
        View view;
        // While state.getRefresh() is LoadState.Loading only the loading view is made visible.
        if (!(state.getRefresh() instanceof LoadState.Loading)) {
            fragment2.binding.loadingView.setVisibility(View.GONE);
            // For LoadState.Error the error view is shown alone; the loading view was hidden just above.
            if (state.getRefresh() instanceof LoadState.Error) {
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
                if (fragment2.adapter.getItemCount() != 0) {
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
