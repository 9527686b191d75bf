/*
 * Holds the loading flag for the companies screen as a Kotlin observable property that starts out
 * false. isLoading and setLoading reach the delegate through the single property reference stored
 * in PROPERTIES. Every assignment runs afterChange, which notifies data-binding listeners so that
 * bound views read the flag again.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class CompaniesViewModel extends BaseViewModel {
    /**
     * Index 0 must remain the reference that the accessors pass to swipeRefreshingDelegate; both
     * accessors read that slot.
     */
    public static final KProperty<Object>[] PROPERTIES;

    public final SwipeRefreshingDelegate swipeRefreshingDelegate = new SwipeRefreshingDelegate(this);

    static {
        // The property name and JVM getter signature describe the property to Kotlin reflection,
        // so the delegate receives a matching KProperty.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(CompaniesViewModel.class, "swipeRefreshing", "getSwipeRefreshing()Z", 0);
        PROPERTIES = new KProperty[]{Reflection.mutableProperty1(reference)};
    }

    /** The list's loading flag, shown as the swipe-refresh spinner. */
    public final boolean isLoading() {
        return (Boolean) swipeRefreshingDelegate.getValue(this, PROPERTIES[0]);
    }

    public final void setLoading(boolean loading) {
        swipeRefreshingDelegate.setValue(this, PROPERTIES[0], loading);
    }

    /**
     * ObservableProperty keeps the Boolean value and calls afterChange after each setValue,
     * including when the new value equals the old one.
     */
    public static final class SwipeRefreshingDelegate extends ObservableProperty {
        public final CompaniesViewModel viewModel;

        public SwipeRefreshingDelegate(CompaniesViewModel viewModel) {
            super(Boolean.FALSE);
            this.viewModel = viewModel;
        }

        @Override
        public final void afterChange(KProperty property, Object o, Object o1) {
            Intrinsics.checkNotNullParameter(property, "property");
            ((Boolean) o1).booleanValue();
            ((Boolean) o).booleanValue();
            // Raises a change for binding field id 79 on every assignment; no comparison of old
            // and new values happens first.
            viewModel.notifyPropertyChanged(79);
        }
    }
}
