/*
 * Scrolls the coworker list back to the top the first time items are inserted into the adapter,
 * then unregisters itself so later insertions leave the scroll position alone.
 */
package coworker.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CoworkerDataObserver extends RecyclerView.AdapterDataObserver {

    public CoworkerDataObserver(CoworkerFragment2 fixable) {
        this.fragment=fixable;
    }

    public final CoworkerFragment2 fragment;


    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.binding.coworkersList.scrollToPosition(0);
        fragment.coworkerAdapter.unregisterAdapterDataObserver(this);
    }
}
