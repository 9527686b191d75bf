package driverrequest;

import androidx.databinding.j_2;

import co.caldefen.loadowner.base.BaseViewModel;

public final class DriversRequestViewModel extends BaseViewModel {
    public j_2 bindings = new j_2();

    /**
     * Adds nothing beyond the base class cleanup.
     */
    @Override public final void onCleared() {
        super.onCleared();
    }
}
