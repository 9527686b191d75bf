/*
 * Keeps a LiveData value in step with database tables: it runs a Callable on a query executor and
 * recomputes it whenever the TableObserver reports that one of the given tables changed. Three
 * atomic flags coordinate the work. invalid registers the observer once, computing lets only one
 * thread run the Callable at a time, and initialComputation marks that a computation is owed. f
 * adds this object to container.r and schedules a refresh; g only removes it from that set.
 */
package app.callbacks2;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseLiveData<T> extends LiveData<T> {
    public final androidx.appcompat.widget.k_2 container;
    public final boolean inTransaction;
    public final Callable<T> callable;
    /**
     * Despite its name, invalidationRunnable sets this back to true, so it marks a pending
     * computation; starting at true makes the first refresh compute.
     */
    public final AtomicBoolean initialComputation = new AtomicBoolean(true);
    public final AtomicBoolean computing;
    public final AtomicBoolean invalid;
    public final RoomDatabase database;
    public final TableObserver observer;

    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            boolean z;
            // invalid is never reset, so only the first refresh registers the observer, wrapped in
            // a WeakObserver.
            if (invalid.compareAndSet(false, true)) {
                RoomDatabase database = DatabaseLiveData.this.database;
                InvalidationTracker iv = database.e;
                TableObserver observer = DatabaseLiveData.this.observer;
                Objects.requireNonNull(iv);
                iv.a(new InvalidationTracker.WeakObserver(iv, observer));
            }
            do {
                // For example, a change that arrives while callable.call() runs sets the flag
                // again, so the inner loop calls it once more before publishing. A change that
                // arrives after the inner loop but before computing is cleared is caught by the
                // outer while condition.
                if (computing.compareAndSet(false, true)) {
                    z = false;
                    Object value = null;
                    try {
                            while (initialComputation.compareAndSet(true, false)) {
                                try {
                                    value = callable.call();
                                    z = true;
                                } catch (Exception e) {
                                    // A failing Callable surfaces as RuntimeException, and the
                                    // finally block still clears computing so later refreshes can
                                    // run.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                        if (z) {
                            // Only the last computed value is passed to h, and only when at least
                            // one computation ran.
                            h((T) value);
                        }
                    } finally {
                        computing.set(false);
                    }
                } else {
                    z = false;
                }
            } while (z && initialComputation.get());
        }
    };

    public final Runnable invalidationRunnable = new Runnable() {
        @Override
        public final void run() {
            boolean z;
            DatabaseLiveData databaseLiveData = DatabaseLiveData.this;
            // compareAndSet runs before the c check, so the flag is set even when c is not
            // positive; nothing is scheduled then, and the next refresh computes. When the flag
            // was already true, a refresh is pending and none is added.
            z = databaseLiveData.c > 0;
            if (initialComputation.compareAndSet(false, true) && z) {
                Executor queryExecutor;
                DatabaseLiveData holder = DatabaseLiveData.this;
                // The constructor sets inTransaction to false, so database.b is the executor used.
                if (holder.inTransaction) {
                    queryExecutor = holder.database.c;
                } else {
                    queryExecutor = holder.database.b;
                }
                queryExecutor.execute(refreshRunnable);
            }
        }
    };

    @SuppressLint("RestrictedApi")
    public DatabaseLiveData(
            RoomDatabase database, final androidx.appcompat.widget.k_2 container,
            Callable computeFunction, String[] tables) {
        this.computing = new AtomicBoolean(false);
        this.invalid = new AtomicBoolean(false);

        this.database = database;
        this.inTransaction = false;
        this.callable = computeFunction;
        this.container = container;
        // The observer keeps a reference back to this object and watches the given table names.
        this.observer = new TableObserver(this, tables);
    }

    @Override
    public final void f() {
        // Adds this instance to the set in container.r, then schedules a refresh on the executor
        // chosen the same way as in invalidationRunnable.
        Set<LiveData> unmodifiedSet = (Set)container.r;
        unmodifiedSet.add(this);

        Executor queryExecutor = inTransaction ?
                database.c : database.b;
        queryExecutor.execute(refreshRunnable);
    }

    @Override
    public final void g() {
        Set<LiveData> unmodifiedSet = (Set)container.r;
        unmodifiedSet.remove(this);
    }
}
