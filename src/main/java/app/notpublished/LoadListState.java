package app.notpublished;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the not-published tab: holds the pull-to-refresh "refreshing" flag (BR id 77),
 * written by the fragment around each request and read by the binding for the swipe layout.
 */
public class LoadListState extends BaseViewModel {
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadListState.class,
                    "refreshing", "getRefreshing()Z", 0))
    };

    public final ObservableProperty<Boolean> loading = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public boolean getRefreshing() {
        return loading.getValue(this, properties[0]);
    }
}
