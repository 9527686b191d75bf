package driverrequest;

import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import dg.a_2;

import uf.k_2;

public final class DriversRequestRefreshAction implements a_2 {
    public final DriversRequestActivity activity;

    /**
     * Calls C() on the activity's adapter, so that adapter must be set before this runs.
     */
    @Override public final Object b() {
        this.activity.adapter.C();
        return k_2.a;
    }

    public DriversRequestRefreshAction(DriversRequestActivity driversRequestActivity) {
        this.activity = driversRequestActivity;
    }
}
