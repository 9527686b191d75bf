/*
 * Runnable that looks up one stored record by workSpecId and, only when that record exists and
 * passes its b() check, records it in the dispatcher's x and y collections and hands y to z, all
 * under the lock on the dispatcher's u object.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import n2.o_2;
import n2.p_2;
import n2.q_2;

public final class ForegroundWorkStarter implements Runnable {
    public final SystemForegroundDispatcher foregroundProcessor;

    public final WorkDatabase workDatabase;

    public final String workSpecId;

    public ForegroundWorkStarter(final SystemForegroundDispatcher foregroundProcessor,
                                 final WorkDatabase workDatabase, final String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        final p_2 workSpecDao = this.workDatabase.v();
        final String workSpecId = this.workSpecId;
        final o_2 workSpec = ((q_2) workSpecDao).i(workSpecId);
        // A null record, or one for which b() returns false, leaves the dispatcher untouched.
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        // The put, the add and the call on z share one lock on u, so other code that also locks u
        // sees x and y updated together.
        synchronized (this.foregroundProcessor.u) {
            this.foregroundProcessor.x.put(this.workSpecId, workSpec);
            this.foregroundProcessor.y.add(workSpec);
            final SystemForegroundDispatcher foregroundProcessor = this.foregroundProcessor;
            foregroundProcessor.z.b(foregroundProcessor.y);
        }
    }
}
