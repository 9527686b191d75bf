/*
 * Either refreshes a StateHolder's state or, for any other caseId, hands a finished task's result
 * to that task's listeners. A non-null value goes to every success listener. Otherwise the
 * exception goes to every failure listener, or is logged as a warning when there is none. Nothing
 * happens while the task has no result.
 */
package app.callbacks2;

import animation.ResultListener;
import animation.ResultTask;
import animation.TaskResult;

import logging.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

/** Refreshes a state holder, or delivers a finished task's value or error to its listeners. */
public final class ResultDispatchRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((StateHolder) this.target).state.refresh();
                return;
            default:
                {
                    ResultTask task = (ResultTask) this.target;
                    TaskResult result = task.result;
                    if (result != null) {
                        Object value = result.value;
                        if (value != null) {
                            synchronized (task) {
                                // The listener list is copied under the task's lock, so a listener
                                // that changes the list during onResult does not break the loop.
                                // The callbacks still run while the lock is held.
                                for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
                                    ResultListener listener = (ResultListener) iterator.next();
                                    listener.onResult(value);
                                }
                            }
                        } else {
                            // A null value counts as failure, even when the exception is also
                            // null.
                            Throwable exception = result.exception;
                            synchronized (task) {
                                ArrayList list = new ArrayList<>(task.failureListeners);
                                // Without a failure listener the error would be dropped silently,
                                // so it is logged instead.
                                if (list.isEmpty()) {
                                    LogUtil.warning("Lottie encountered an error but no failure listener was added:", exception);
                                } else {
                                    for (ResultListener listener : (ArrayList<ResultListener>) list) {
                                        listener.onResult(exception);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    public ResultDispatchRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
