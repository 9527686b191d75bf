/*
 * Holds the last value of a constraint and hands each change to the registered listeners on a
 * background executor. Subclasses supply startTracking, stopTracking and readState. The listener
 * set and value are read and written under lock, and removing the last listener stops tracking.
 */
package app.tracking;

import android.content.Context;

import executors.DefaultTaskRunner;
import executors.TaskRunner;

import listeners.StateListener;

import logging.LogTags;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Abstract class that watches a particular ConstraintState.
 *
 * @param <T> Type of the ConstraintState
 */
public abstract class ConstraintTracker<T> {

    public final Context appContext;
    public final TaskRunner taskExecutor;

    public final Object lock = new Object();

    public final LinkedHashSet<StateListener<T>> listeners = new LinkedHashSet<>();
    // guarded by lock
    public T value;

    public ConstraintTracker(Context context, TaskRunner taskExecutor) {
        // Keeps the application context rather than the caller's context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
    
    /**
     * Starts tracking the state of the constraint.
     */
    public abstract void startTracking();

    /**
     * Stops tracking the state of the constraint.
     */
    public abstract void stopTracking();
    
    /**
     * Synchronously read the current state.
     *
     * @return The current state
     */
    public abstract T readState();

    public final void removeListener(final StateListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when this call really removed a listener and left the set empty,
            // so removing an absent listener never stops it.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(final T newValue) {
        final List<StateListener<T>> listenersList;
        synchronized (lock) {
            // Same reference or equal values return early; null to null returns, null to non-null
            // goes on.
            if (value == newValue || (value != null && value.equals(newValue))) {
                return;
            }
            value = newValue;
            // The snapshot lets the set change after this point without touching the pending
            // delivery.
            listenersList = new ArrayList<>(listeners);
            DefaultTaskRunner runner;
            // The cast needs taskExecutor to be a DefaultTaskRunner; any other TaskRunner throws
            // ClassCastException.
            runner = (DefaultTaskRunner) this.taskExecutor;
            runner.executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (StateListener<T> listener : listenersList) {
                        // Reads the field when the task runs, so a later setState delivers its
                        // newer value.
                        listener.onStateChanged(value);
                    }
                }
            });
        }
    }

    public static final String TAG = LogTags.tagFor("ConstraintTracker");
}
