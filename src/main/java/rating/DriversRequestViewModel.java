package rating;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model of the rating list (RatingFragment): holds the swipe-refresh flag as a delegated
 * property; every write notifies field 77, which the fragment_rating_driver binding turns into the
 * refresh spinner.
 */
public final class DriversRequestViewModel extends BaseViewModel {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DriversRequestViewModel.class,
                    "swipeRefreshing", "getSwipeRefreshing()Z", 0))
    };

    public final ObservableProperty<Boolean> swipeRefreshingDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(77);
        }
    };

    public final void setLoading(boolean loading) {
        swipeRefreshingDelegate.setValue(this, delegatedProperties[0], loading);
    }
}
