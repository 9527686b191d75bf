/*
 * Reacts to each combined paging state by first hiding four views in the activity's binding. It
 * then shows one of them based on the refresh state. While loading it shows driverRow, on error
 * rejectButton, and when finished with no items and the end reached it shows requestRow. In every
 * other case it shows dateText.
 */
package driverrequest;

import android.view.View;

import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import kotlin.jvm.functions.Function1;

import androidx.paging.LoadState;
import androidx.paging.CombinedLoadStates;

public final class DriversRequestStateObserver implements Function1 {
    public final DriversRequestActivity activity;

    @Override public final Object invoke(Object o) {
        CombinedLoadStates states = (CombinedLoadStates) o;
        // Hiding all four first means each branch only has to show its own view; the extra GONE
        // calls inside the branches change nothing.
        this.activity.binding.rejectButton.setVisibility(View.GONE);
        this.activity.binding.requestRow.setVisibility(View.GONE);
        this.activity.binding.dateText.setVisibility(View.GONE);
        this.activity.binding.driverRow.setVisibility(View.GONE);

        if (states.getRefresh() instanceof LoadState.Loading) {
            this.activity.binding.driverRow.setVisibility(View.VISIBLE);
        } else if (states.getRefresh() instanceof LoadState.Error) {
            this.activity.binding.rejectButton.setVisibility(View.VISIBLE);
            this.activity.binding.requestRow.setVisibility(View.GONE);
        } else if ((states.getRefresh() instanceof LoadState.NotLoading) && states.getAppend().getEndOfPaginationReached() && this.activity.adapter.getItemCount() == 0) {
            this.activity.binding.rejectButton.setVisibility(View.GONE);
            this.activity.binding.dateText.setVisibility(View.GONE);
            this.activity.binding.requestRow.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.requestRow.setVisibility(View.GONE);
            this.activity.binding.rejectButton.setVisibility(View.GONE);
            this.activity.binding.dateText.setVisibility(View.VISIBLE);
        }
        // Returns null where Kotlin callers would usually get Unit.
        return null;
    }

    public DriversRequestStateObserver(DriversRequestActivity driversRequestActivity) {
        this.activity = driversRequestActivity;
    }
}
