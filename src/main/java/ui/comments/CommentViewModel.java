package ui.comments;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the drivers' comments screen: the loading flag (isLoading) as a delegated
 * property; every write notifies field 77, which the activity_drivers_comment binding turns into
 * the refresh spinner.
 */
public final class CommentViewModel extends BaseViewModel {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CommentViewModel.class,
                    "isLoading", "isLoading()Z", 0))
    };

    public final ObservableProperty<Boolean> refreshingDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public final boolean isLoading() {
        return refreshingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setLoading(boolean loading) {
        refreshingDelegate.setValue(this, delegatedProperties[0], loading);
    }
}
