/*
 * Adapter data observer that scrolls the activity's trip list back to position 0 whenever rows are
 * inserted anywhere; other change events keep the default handling.
 */
package app.tracking2;

import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {

    public final TrackingRequestActivity activity;

    public ScrollToTopObserver(TrackingRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        activity.getBinding().tripList.scrollToPosition(0);
    }
}
