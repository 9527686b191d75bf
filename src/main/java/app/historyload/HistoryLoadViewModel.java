/*
 * Holds two delegated observable properties. A write through ObservableProperty stores the value
 * and then calls afterChange, which notifies the binding by the property's BR id. The getters and
 * setters pass the matching KProperty from delegatedProperties.
 */
package app.historyload;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the history tab: the pull-to-refresh "refreshing" flag (BR id 77) and the filter
 * summary title shown as HTML (BR id 37).
 */
public class HistoryLoadViewModel extends BaseViewModel {
    /**
     * The order is fixed: index 0 is refreshing and index 1 is title, which getTitle and setTitle
     * read.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(HistoryLoadViewModel.class,
                    "refreshing", "getRefreshing()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(HistoryLoadViewModel.class,
                    "title", "getTitle()Ljava/lang/String;", 0))
    };

    public final ObservableProperty<Boolean> refreshing = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            // ObservableProperty calls afterChange on every write, even when the value is the
            // same, so the binding is notified each time.
            notifyPropertyChanged(77);
        }
    };

    public final ObservableProperty<String> title = new ObservableProperty<String>(null) {
        @Override
        protected void afterChange(KProperty<?> property, String oldValue, String newValue) {
            // Notifies id 37 after each write to title, even a null one.
            notifyPropertyChanged(37);
        }
    };

    public String getTitle() {
        return title.getValue(this, delegatedProperties[1]);
    }

    public void setTitle(String value) {
        title.setValue(this, delegatedProperties[1], value);
    }
}
