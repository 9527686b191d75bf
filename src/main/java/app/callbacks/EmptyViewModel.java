/*
 * Adds nothing to BaseViewModel beyond a no-argument constructor calling super.
 */
package app.callbacks;

import co.caldefen.loadowner.base.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
    public EmptyViewModel() {
        super();
    }
}
