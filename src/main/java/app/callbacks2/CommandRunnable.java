/*
 * Packs two jobs into one Runnable, chosen by caseId. Case 0 fires the listener held by a
 * ListenerHolder. Any other value runs a Runnable and catches whatever it throws. A caught failure
 * goes to the shared error reporter, tagged under the key Thread with a string read from the
 * second object, and then to a log sink if one can be found.
 */
package app.callbacks2;

import ir.dorravo.internal.MetrixUnhandledException;

import listeners.Listener;

import monitoring.MetrixLogger;

import reporting.ErrorReporter;

import sinks.LogSink;

import tuples.Pair2;

import java.util.Collections;

/** Notifies a listener, or runs a command and reports any failure it throws. */
public final class CommandRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                {
                    Listener listener = ((ListenerHolder) this.first).listener;
                    Collections.emptyList();
                    listener.onEvent();
                    return;
                }
            // Every caseId other than 0 lands here, so first must be a Runnable. A wrong type
            // throws ClassCastException before the command runs.
            default:
                {
                    Runnable command = (Runnable) this.first;
                    ir.dorravo.internal.r pool = (ir.dorravo.internal.q_2) this.second;
                    // Catching Throwable keeps errors as well as exceptions from leaving run, so
                    // the caller always sees a normal return.
                    try {
                        command.run();
                    } catch (Throwable e) {
                        String threadName = pool.r;
                        ErrorReporter.instance.report(new MetrixUnhandledException(e), new Pair2<>("Thread", threadName));
                        MetrixLogger logger = ir.dorravo.internal.a_2.a.a(MetrixLogger.class);
                        // Both the logger lookup and its sink can be null. Each is checked, so
                        // logging is skipped instead of throwing inside the catch.
                        if (logger != null) {
                            LogSink sink = logger.getLogSink();
                            if (sink != null) {
                                LogSink.logError(sink, e);
                            }
                        }
                    }
                    return;
                }
        }
    }

    public CommandRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }
}
