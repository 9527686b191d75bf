/*
 * Packs two callbacks into one Runnable with up to three captured objects, chosen by caseId. Case
 * 0 calls describe on a Transaction and then fires the listener taken from a ListenerHolder. Any
 * other value passes a Throwable to an error handler, together with the object that encloses the
 * callback.
 */
package app.callbacks2;

import coroutines.CallDispatcher$ExecutorCall$CoroutineErrorCallback;
import app.coroutines.ErrorHandler;

import database.Transaction;

import listeners.Listener;

import java.util.ArrayList;

/** Notifies a listener after a transaction, or forwards an error to its handler. */
public final class FailureRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                {
                    // The three fields must arrive in this order (ListenerHolder, Transaction,
                    // ItemHolder), or the casts throw ClassCastException.
                    ListenerHolder holder = (ListenerHolder) this.first;
                    Transaction transaction = (Transaction) this.second;
                    ItemHolder itemHolder = (ItemHolder) this.third;
                    Listener listener = holder.listener;
                    transaction.describe();
                    ArrayList items = itemHolder.items;
                    listener.onEvent();
                    return;
                }
            // Any caseId other than 0 expects first, second and third to be the callback, the
            // handler and the Throwable.
            default:
                {
                    CallDispatcher$ExecutorCall$CoroutineErrorCallback callback = (CallDispatcher$ExecutorCall$CoroutineErrorCallback) this.first;
                    ErrorHandler handler = (ErrorHandler) this.second;
                    Throwable error = (Throwable) this.third;
                    // The handler receives the callback's enclosing instance, not the callback
                    // itself.
                    handler.onError(callback.this$0, error);
                    return;
                }
        }
    }

    public FailureRunnable(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
