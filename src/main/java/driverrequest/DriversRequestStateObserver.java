package driverrequest;

import android.view.View;

import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import dg.l_2;

import m1.c0;
import m1.n_2;

public final class DriversRequestStateObserver implements l_2 {
    public final DriversRequestActivity activity;

    /**
     * All four views are hidden first, so each branch only has to show its own view.
     */
    @Override public final Object n(Object o) {
        n_2 states = (n_2) o;
        this.activity.binding.rejectButton.setVisibility(View.GONE);
        this.activity.binding.requestRow.setVisibility(View.GONE);
        this.activity.binding.dateText.setVisibility(View.GONE);
        this.activity.binding.driverRow.setVisibility(View.GONE);

        if (states.a instanceof c0.b_2) {
            this.activity.binding.driverRow.setVisibility(View.VISIBLE);
        } else if (states.a instanceof c0.a_2) {
            this.activity.binding.rejectButton.setVisibility(View.VISIBLE);
            this.activity.binding.requestRow.setVisibility(View.GONE);
        } else if ((states.a instanceof c0.c_2) && states.c.a && this.activity.adapter.e() == 0) {
            this.activity.binding.rejectButton.setVisibility(View.GONE);
            this.activity.binding.dateText.setVisibility(View.GONE);
            this.activity.binding.requestRow.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.requestRow.setVisibility(View.GONE);
            this.activity.binding.rejectButton.setVisibility(View.GONE);
            this.activity.binding.dateText.setVisibility(View.VISIBLE);
        }
        return null;
    }

    public DriversRequestStateObserver(DriversRequestActivity driversRequestActivity) {
        this.activity = driversRequestActivity;
    }
}
