package app.callbacks2;

import android.view.View;

import driverrequest.DriversRequestAdapter;

/** Refreshes a state holder, or swaps a row's loading view for its content. */
public final class VisibilityRunnable implements Runnable {
    /**
     * 0 refreshes a StateHolder's state; any other value expects a
     * DriversRequestAdapter.ViewHolder.
     */
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.caseId) {
            /* Left out of the build: a copy of a library-internal refresh step (see README)
            case 0:
                ((StateHolder) this.target).state.refresh();
                return;
            */
            default:
                {
                    DriversRequestAdapter.ViewHolder holder = (DriversRequestAdapter.ViewHolder) this.target;
                    // Content is shown and loading hidden together, so only one of them stays
                    // visible.
                    holder.binding.driverRow.setVisibility(View.VISIBLE);
                    holder.binding.requestRow.setVisibility(View.GONE);
                    return;
                }
        }
    }

    public VisibilityRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
