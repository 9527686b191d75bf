/*
 * Screen view model holding one observable boolean for data binding; clearing it only runs the
 * base class's cleanup.
 */
package driverrequest;

import androidx.databinding.ObservableBoolean;

import co.caldefen.loadowner.base.BaseViewModel;

public final class DriversRequestViewModel extends BaseViewModel {
    public ObservableBoolean bindings = new ObservableBoolean();

    @Override public final void onCleared() {
        super.onCleared();
    }
}
