/*
 * Delegate that stores the swipeRefresh flag, starting at false, and after each assignment tells
 * the owning view model to notify data-binding listeners under property id 78.
 */
package co.caldefen.loadowner.ui.coworker.drivercoworker;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class SwipeRefreshProperty extends ObservableProperty {
    public final DriverCoworkerViewModel viewModel;

    public SwipeRefreshProperty(DriverCoworkerViewModel driverCoworkerViewModel) {
        super(Boolean.FALSE);
        this.viewModel = driverCoworkerViewModel;
    }

    @Override
    public final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        ((Boolean) newValue).booleanValue();
        ((Boolean) oldValue).booleanValue();
        // This runs after every set, even when the value did not change, because no beforeChange
        // veto is overridden.
        this.viewModel.notifyPropertyChanged(78);
    }
}
