/*
 * Tracks seven constraint controllers, built in the constructor, against a set of work specs.
 * replaceWorkSpecs first detaches every controller's callback, then gives each controller the new
 * specs, then attaches this monitor as every controller's callback. areAllConstraintsMet reports
 * whether any controller currently holds back a given work id. reset clears each controller's ids
 * and removes that controller as a listener of its tracker. All three methods synchronize on the
 * same lock.
 */
package work;

import android.content.Context;

import controllers.BaseConstraintController;
import controllers.BatteryChargingConstraint;
import controllers.BatteryNotLowConstraint;
import controllers.NetworkConnectedConstraint;
import controllers.NetworkMeteredConstraint;
import controllers.NetworkNotRoamingConstraint;
import controllers.NetworkUnmeteredConstraint;
import controllers.StorageNotLowConstraint;

import executor.BackgroundExecutor;

import logging.WorkLogger;

import model.WorkSpecEntry;

public final class WorkConstraintsMonitor implements BaseConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * Controllers are checked in the order fixed by the constructor, and the first one that blocks
     * work is the one logged.
     */
    public final BaseConstraintController<?>[] trackers;
    public final Object lock;
    public final ConstraintController controller;

    // Returns false as soon as one constraint holds back the work with the given id
    public final boolean areAllConstraintsMet(String str) {
        synchronized (this.lock) {
            for (BaseConstraintController constraint : this.trackers) {
                Object value = constraint.currentValue;
                // A controller whose currentValue is still null has no reading yet and does not
                // block work.
                if (value != null && constraint.isConstrained(value) && constraint.matchingWorkSpecIds.contains(str)) {
                    WorkLogger logger = WorkLogger.get();
                    String str2 = TAG;
                    Object[] objArr = new Object[2];
                    objArr[0] = str;
                    objArr[1] = constraint.getClass().getSimpleName();
                    logger.debug(str2, String.format("Work %s constrained by %s", objArr));
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWorkSpecs(Iterable<WorkSpecEntry> iterable) {
        synchronized (this.lock) {
            for (BaseConstraintController constraint : this.trackers) {
                // Each controller's callback is cleared before its specs change, so the
                // controllers are told of the callback change with their current value before the
                // replacement.
                if (constraint.callback != null) {
                    constraint.callback = null;
                    constraint.updateCallback(null, constraint.currentValue);
                }
            }
            for (BaseConstraintController<?> constraint : this.trackers) {
                constraint.replace(iterable);
            }
            for (BaseConstraintController constraint : this.trackers) {
                // The first loop left every callback null, so every controller is reattached here
                // and receives its current value.
                if (constraint.callback != this) {
                    constraint.callback = this;
                    constraint.updateCallback(this, constraint.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (BaseConstraintController constraint : this.trackers) {
                // Controllers with no ids are skipped; for the others, clearing the ids goes
                // together with removing the controller as a tracker listener.
                if (!constraint.matchingWorkSpecIds.isEmpty()) {
                    constraint.matchingWorkSpecIds.clear();
                    constraint.tracker.removeListener(constraint);
                }
            }
        }
    }

    public WorkConstraintsMonitor(Context context, BackgroundExecutor taskExecutor, ConstraintController constraintController) {
        // The controllers are given the application context rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        this.controller = constraintController;
        this.trackers = new BaseConstraintController[]{new BatteryChargingConstraint(applicationContext, taskExecutor), new BatteryNotLowConstraint(applicationContext, taskExecutor), new StorageNotLowConstraint(applicationContext, taskExecutor), new NetworkConnectedConstraint(applicationContext, taskExecutor), new NetworkUnmeteredConstraint(applicationContext, taskExecutor), new NetworkNotRoamingConstraint(applicationContext, taskExecutor), new NetworkMeteredConstraint(applicationContext, taskExecutor)};
        this.lock = new Object();
    }
}
