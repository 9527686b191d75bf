package app.loads2;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the co-worker (hamkar) loads list (callers also name it LoadItemModel and
 * HamkarLoadsViewModel): the pull-to-refresh "refreshing" flag, BR id 77.
 */
public class LoadsViewModel extends BaseViewModel {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadsViewModel.class,
                    "refreshing", "getRefreshing()Z", 0))
    };

    public final ObservableProperty<Boolean> loadingState = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public boolean getRefreshing() {
        return loadingState.getValue(this, delegatedProperties[0]);
    }
}
