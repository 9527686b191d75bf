/*
 * Backs a Boolean field of LoadDetailViewModel. It starts false, and each assignment is followed
 * by a notification with a fixed id sent through the view model.
 */
package co.caldefen.loadowner.ui.loaddetail;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LoadDetailViewModel$OwnerSendSmsDelegate extends ObservableProperty
  {
    public final LoadDetailViewModel viewModel;

    public LoadDetailViewModel$OwnerSendSmsDelegate(LoadDetailViewModel viewModel) {
        super(Boolean.FALSE);
        this.viewModel = viewModel;
     }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // This fires after every write, including writes that leave the value unchanged.
        this.viewModel.notifyPropertyChanged(56);
     }
  }
