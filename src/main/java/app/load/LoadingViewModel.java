package app.load;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the "my ratings" list (LoadingPresenter): the refreshing flag as a delegated
 * property; every write notifies field 77, which FragmentLoadBinding turns into the refresh spinner.
 */
public final class LoadingViewModel extends BaseViewModel {
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadingViewModel.class,
                    "refreshing", "getRefreshing()Z", 0))
    };

    public final ObservableProperty<Boolean> refreshing = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public final void setLoading(boolean loading) {
        refreshing.setValue(this, properties[0], loading);
    }
}
