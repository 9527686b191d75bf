package app.contact;

import checks.Preconditions;

import co.caldefen.loadowner.base.BaseViewModel;

import properties.ObservableDelegate;

import reflection.PropertyInfo;

import runtime.MutablePropertyRef;
import runtime.ReflectionSupport;

import java.util.Objects;

/**
 * Exposes the swipeRefreshing flag to data binding.
 */
public final class CompaniesViewModel extends BaseViewModel {
    public static final PropertyInfo<Object>[] PROPERTIES;

    public final SwipeRefreshingDelegate swipeRefreshingDelegate = new SwipeRefreshingDelegate(this);

    static {
        // PROPERTIES holds the reference for swipeRefreshing that the delegate reports changes
        // under.
        MutablePropertyRef reference = new MutablePropertyRef(CompaniesViewModel.class, "swipeRefreshing", "getSwipeRefreshing()Z");
        Objects.requireNonNull(ReflectionSupport.factory);
        PROPERTIES = new PropertyInfo[]{reference};
    }

    public static final class SwipeRefreshingDelegate extends ObservableDelegate {
        public final CompaniesViewModel viewModel;

        public SwipeRefreshingDelegate(CompaniesViewModel viewModel) {
            // Refreshing starts as false.
            super(Boolean.FALSE);
            this.viewModel = viewModel;
        }

        @Override
        public final void afterChange(PropertyInfo property, Object o, Object o1) {
            Preconditions.checkNotNullParameter(property, "property");
            ((Boolean) o1).booleanValue();
            ((Boolean) o).booleanValue();
            viewModel.notifyPropertyChanged(79);
        }
    }
}
