/*
 * Implements StateOwner with one public mutable Listener field, which starts null until assigned.
 */
package app.callbacks2;

import listeners.Listener;
import storage.StateOwner;

public final class StateHolder implements StateOwner {

    public Listener state;

}
