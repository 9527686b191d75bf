/*
 * Forwards each pull-to-refresh from SwipeRefreshLayout straight to a RefreshCallback.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A binding's pull-to-refresh listener: hands the refresh to the binding. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Unlike the other binding listeners, this callback gets no source id or view; it only learns
     * that a refresh started.
     */
    public interface RefreshCallback {
        void onRefresh();
    }

    private final RefreshCallback callback;
    public final int sourceId;

    public RefreshListener(RefreshCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        callback.onRefresh();
    }
}
