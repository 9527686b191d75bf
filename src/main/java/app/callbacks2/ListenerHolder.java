/*
 * Carries the listener that CommandRunnable and FailureRunnable fire in case 0.
 */
package app.callbacks2;

import database.CursorQuery;

import listeners.Listener;

public final class ListenerHolder implements CursorQuery {
    public Listener listener;
}
