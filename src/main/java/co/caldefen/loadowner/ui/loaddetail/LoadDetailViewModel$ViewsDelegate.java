/*
 * An observable delegate whose starting value comes from the caller. After any write, it reports
 * one fixed property-change id on the view model it was given.
 */
package co.caldefen.loadowner.ui.loaddetail;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LoadDetailViewModel$ViewsDelegate extends ObservableProperty
  {
    public final LoadDetailViewModel model;

    public LoadDetailViewModel$ViewsDelegate(Object initialValue, LoadDetailViewModel model) {
        // LoadDetailViewModel seeds this with Integer 0, and later writes through setViews may be
        // null.
        super(initialValue);
        this.model = model;
     }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.model.notifyPropertyChanged(103);
     }
  }
