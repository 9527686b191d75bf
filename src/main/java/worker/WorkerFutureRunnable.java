/*
 * Runnable that, while holding the worker's lock x, calls j when flag y is set and otherwise
 * passes the future to z.l.
 */
package worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerFutureRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final mb.a_2 future;

    public WorkerFutureRunnable(
        ConstraintTrackingWorker constraintTrackingWorker,
        mb.a_2 future
    ) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        mb.a_2 future = this.future;
        // Holding x keeps the check of y and the call that follows as one step for any code that
        // also locks x.
        synchronized (constraintTrackingWorker.x) {
            if (constraintTrackingWorker.y) {
                constraintTrackingWorker.j();
            } else {
                constraintTrackingWorker.z.l(future);
            }
        }
    }
}
