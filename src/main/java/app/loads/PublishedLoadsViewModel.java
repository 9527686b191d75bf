package app.loads;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the published-loads tab: holds the pull-to-refresh "refreshing" flag (BR id 77),
 * which the fragment writes around each request and the binding reads for the swipe layout.
 */
public class PublishedLoadsViewModel extends BaseViewModel {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PublishedLoadsViewModel.class,
                    "refreshing", "getRefreshing()Z", 0))
    };

    public final ObservableProperty<Boolean> loading = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public boolean getRefreshing() {
        return loading.getValue(this, delegatedProperties[0]);
    }

    public void setRefreshing(boolean refreshing) {
        loading.setValue(this, delegatedProperties[0], refreshing);
    }
}
