package driverrequest;

import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DriversRequestRefreshAction implements Function0 {
    public final DriversRequestActivity activity;

    /**
     * Calls retry() on the activity's adapter, so that adapter must be set before this runs.
     */
    @Override public final Object invoke() {
        this.activity.adapter.retry();
        return Unit.INSTANCE;
    }

    public DriversRequestRefreshAction(DriversRequestActivity driversRequestActivity) {
        this.activity = driversRequestActivity;
    }
}
