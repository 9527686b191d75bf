/*
 * Turns paging load states into which layouts are visible, for one of two fragments chosen by
 * kind: 0 for CoworkerFragment2 and any other value for HistoryLoadFragment. invoke receives
 * CombinedLoadStates from the adapter's load-state listener and first hides most of the views it
 * manages. It then shows the views for one state, based on the refresh state: a loading view while
 * refreshing, an error layout on failure, an empty layout when nothing was loaded, or the content
 * otherwise. Both branches return null.
 */
package coworker.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.historyload.HistoryLoadFragment;

import kotlin.jvm.functions.Function1;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

public final class LoadStateObserver implements Function1 {

    /**
     * 0 selects the CoworkerFragment2 branch and every other value selects HistoryLoadFragment, so
     * the fragment passed in must match.
     */
    public final int kind;
    public final Fragment fragment;

    public LoadStateObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        switch (kind)
        {
            case 0:
            {

                CoworkerFragment2 coworkerFragment2 = ((CoworkerFragment2) fragment);
                CombinedLoadStates loadStates=((CombinedLoadStates)o);
                // All four views are reset first, so each branch below only has to make one of
                // them visible.
                coworkerFragment2.binding.emptyLayout.setVisibility(View.GONE);
                coworkerFragment2.binding.loadingLayout.setVisibility(View.GONE);
                coworkerFragment2.binding.refreshLayout.setVisibility(View.GONE);
                coworkerFragment2.binding.loadingAnimation.setVisibility(View.GONE);
                // Both must hold: getAppend().getEndOfPaginationReached() set and the adapter reporting zero items.
                boolean isListEmpty = loadStates.getAppend().getEndOfPaginationReached() &&
                        coworkerFragment2.coworkerAdapter.getItemCount() == 0;

                View u;
                // Checked first, so LoadState.Loading shows loadingAnimation even when the list is empty.
                if (loadStates.getRefresh() instanceof LoadState.Loading) {
                    u = coworkerFragment2.binding.loadingAnimation;
                    u.setVisibility(View.VISIBLE);
                } else {
                    coworkerFragment2.binding.loadingAnimation.setVisibility(View.GONE);
                    // In this branch the view named emptyLayout is the one shown on a refresh
                    // error, while loadingLayout is the one shown when the list is empty.
                    if (loadStates.getRefresh() instanceof LoadState.Error) {
                        u = coworkerFragment2.binding.emptyLayout;
                        u.setVisibility(View.VISIBLE);
                        coworkerFragment2.binding.loadingLayout.setVisibility(View.GONE);
                    } else if (loadStates.getRefresh() instanceof LoadState.NotLoading && isListEmpty) {
                        coworkerFragment2.binding.emptyLayout.setVisibility(View.GONE);
                        coworkerFragment2.binding.refreshLayout.setVisibility(View.GONE);
                        u = coworkerFragment2.binding.loadingLayout;
                        u.setVisibility(View.VISIBLE);
                    } else {
                        // Reached when the refresh is NotLoading and isListEmpty is false, for
                        // example zero items while append has not yet reached the end;
                        // refreshLayout is shown then.
                        coworkerFragment2.binding.emptyLayout.setVisibility(View.GONE);
                        u = coworkerFragment2.binding.refreshLayout;
                        u.setVisibility(View.VISIBLE);
                        coworkerFragment2.binding.loadingLayout.setVisibility(View.GONE);
                    }
                }
                return null;
            }
            default:
            {

                HistoryLoadFragment historyLoadFragment = ((HistoryLoadFragment) fragment);
                CombinedLoadStates loadStates = ((CombinedLoadStates)o);
                // Only listView, emptyLayout and errorLayout are reset here; loadingView and
                // contentView are changed only in the branches below.
                historyLoadFragment.binding.listView.setVisibility(View.GONE);
                historyLoadFragment.binding.emptyLayout.setVisibility(View.GONE);
                historyLoadFragment.binding.errorLayout.setVisibility(View.GONE);
                View u;
                if (loadStates.getRefresh() instanceof LoadState.Loading) {
                    u = historyLoadFragment.binding.loadingView;
                    u.setVisibility(View.VISIBLE);
                } else {
                    historyLoadFragment.binding.loadingView.setVisibility(View.GONE);
                    if (loadStates.getRefresh() instanceof LoadState.Error) {
                        historyLoadFragment.binding.errorLayout.setVisibility(View.VISIBLE);
                        historyLoadFragment.binding.listView.setVisibility(View.GONE);
                        historyLoadFragment.binding.emptyLayout.setVisibility(View.GONE);
                        // contentView is hidden only on the LoadState.Error branch and shown only when the
                        // adapter has items.
                        historyLoadFragment.binding.contentView.setVisibility(View.GONE);
                    } else {
                        historyLoadFragment.binding.errorLayout.setVisibility(View.GONE);
                        // With a refresh that is not loading and has no error, zero items shows
                        // emptyLayout; unlike kind 0, this does not wait for the end of
                        // pagination.
                        if (historyLoadFragment.adapter.getItemCount() == 0) {
                            historyLoadFragment.binding.listView.setVisibility(View.GONE);
                            u = historyLoadFragment.binding.emptyLayout;
                            u.setVisibility(View.VISIBLE);
                        } else {
                            historyLoadFragment.binding.listView.setVisibility(View.VISIBLE);
                            historyLoadFragment.binding.emptyLayout.setVisibility(View.GONE);
                            u = historyLoadFragment.binding.contentView;
                            u.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return null;

            }
        }


    }
}
