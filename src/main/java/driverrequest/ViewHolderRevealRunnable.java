/*
 * When run, shows the given holder's detailRow and hides its requestRow, leaving driverRow as it
 * was.
 */
package driverrequest;

import android.view.View;

public final class ViewHolderRevealRunnable implements Runnable {
    public final DriversRequestAdapter.ViewHolder holder;

    @Override public final void run() {
        DriversRequestAdapter.ViewHolder viewHolder = this.holder;
        viewHolder.binding.detailRow.setVisibility(View.VISIBLE);
        viewHolder.binding.requestRow.setVisibility(View.GONE);
    }

    public ViewHolderRevealRunnable(DriversRequestAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
