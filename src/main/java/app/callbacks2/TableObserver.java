/*
 * Bridges Room table invalidation to a DatabaseLiveData: any change to the watched tables runs
 * that live data's invalidationRunnable, inline when executor.G() is true and through executor.H
 * otherwise.
 */
package app.callbacks2;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public final class TableObserver extends InvalidationTracker.Observer {
    public final DatabaseLiveData liveData;

    public TableObserver(DatabaseLiveData liveData, String[] tables) {
        super(tables);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(Set<String> tables) {
        ArchTaskExecutor executor = ArchTaskExecutor.F();
        Runnable invalidationRunnable = liveData.invalidationRunnable;
        if (executor.G()) {
            invalidationRunnable.run();
        } else {
            executor.H(invalidationRunnable);
        }
    }
}
