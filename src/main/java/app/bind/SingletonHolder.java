/*
 * Exposes one shared Callback implementation, with no fields, through INSTANCE.
 */
package app.bind;

import callback.Callback;

public final class SingletonHolder implements Callback {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
