/*
 * Binds a filter panel to a dialog fragment (firstItem) and a FilterViewModel (secondItem).
 * setSecondItem registers the model in observation slot 0, so its property changes arrive in
 * onFieldChange as dirty bits. executeBindings turns those bits into the origin, destination and
 * vehicle-count texts, and on a full invalidation it attaches six click listeners. Each listener
 * carries an id that onClick switches on to clear filters, open the city or vehicle pickers,
 * update the parent's title or dismiss. The dialog fragment is read only at click time, so setting
 * it requests a rebind without touching any view.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.CallbackDispatcher;
import app.callback2.RequestCallbackDispatcher;
import app.callbacks2.CallbackHandler2;
import app.citypicker.CityPickerDialog;
import app.historyload.HistoryLoadFragment;
import io.reactivex.schedulers.Schedulers;
import app.vehicle.VehicleDialogFragment;
import consumers.ActivityErrorConsumer;
import io.reactivex.disposables.CompositeDisposable;
import callback.ClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import ui.filter.FilterViewModel;
import ui.filter.HistoryLoadDialogFragment;
import co.caldefen.loadowner.data.database.DatabaseRepository;

import com.google.android.material.button.MaterialButton;

public final class TripDetailsBinding extends TextItemsBinding implements ClickListener.ClickHandler {

  public final MaterialButton submitButton;
  /**
   * Bit 0x1 means the model was replaced or wholly changed and 0x2 that the fragment was set. Bits
   * 0x4, 0x8, 0x10, 0x20 and 0x40 track model properties 19, 18, 42, 41 and 75, and 0x80 is a full
   * invalidation. Bits 0x100 to 0x800 are added only inside executeBindings, to record whether the
   * state strings are null.
   */
  public long mDirtyFlags;
  public final TextView amountText;

  public final ClickListener cancelListener;
  public final ClickListener galleryListener;
  public final ClickListener confirmListener;
  public final ClickListener closeListener;
  public final ClickListener cardListener;
  public final ClickListener submitListener;

  public TripDetailsBinding(final DataBindingComponent component, final View view) {
    // A null id map means all seven slots come from tagged views.
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
  }

  private TripDetailsBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
    super(component, view,
        (TextView) bindings[2],
        (TextView) bindings[3],
        (MaterialButton) bindings[5],
        (TextView) bindings[4]
    );
    this.mDirtyFlags = -1L;

    this.labelFirst.setTag(null);
    this.labelSecond.setTag(null);
    this.actionButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.amountText = (TextView) bindings[1];
    this.amountText.setTag(null);
    this.submitButton = (MaterialButton) bindings[6];
    this.submitButton.setTag(null);
    this.labelThird.setTag(null);

    view.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

    // Ids map to views in executeBindings: 1 amountText, 2 labelFirst, 3 labelSecond, 4
    // labelThird, 5 actionButton, 6 submitButton.
    this.submitListener = new ClickListener(this, 6);
    this.cancelListener = new ClickListener(this, 4);
    this.galleryListener = new ClickListener(this, 3);
    this.confirmListener = new ClickListener(this, 2);
    this.closeListener = new ClickListener(this, 5);
    this.cardListener = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void onClick(final int n, final View view) {
    switch (n) {
      case 1: {
        final HistoryLoadDialogFragment fragment = this.firstItem;
        if (fragment != null) {
          // Clear all filters on the parent screen and close the dialog
          final HistoryLoadFragment parent = (HistoryLoadFragment) fragment.parentCallback;
          parent.originFilter = null;
          parent.destinationDetail = null;
          parent.originDetail = null;
          parent.destinationFilter = null;
          parent.setFilters(null, null);
          // This also empties the dialog's vehicle selection, so updateTitle runs on the cleared
          // state before the dialog closes.
          fragment.selectedVehicles.clear();
          ((HistoryLoadFragment) fragment.listener).updateTitle();
          fragment.dismiss();
        }
        break;
      }
      case 2: {
        final HistoryLoadDialogFragment fragment = this.firstItem;
        if (fragment != null) {
          (fragment.vehiclePanel = CityPickerDialog.newInstance("مقصد")).setCityPickedListener(fragment);
          fragment.vehiclePanel.setCancelable(true);
          final CompositeDisposable disposables = fragment.selectionState;
          // The city count runs on the io scheduler, and its result is delivered on the main
          // thread to dispatchers built with the fragment and code 6. The picker itself is not
          // shown here. The subscription joins selectionState, so it is disposed whenever that
          // composite is.
          final Single single = new DatabaseRepository(fragment.requireActivity().getApplication()).countCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
          final RequestCallbackDispatcher onSuccess = new RequestCallbackDispatcher(fragment, 6);
          final CallbackDispatcher onError = new CallbackDispatcher(fragment, 6);
          disposables.add(single.subscribe(onSuccess, onError));
          // pickMode is 2 here and 1 in the next case, so the two picker requests differ in that
          // field. Case 3 also uses different success and error handlers (codes 11 and 8).
          fragment.pickMode = 2;
        }
        break;
      }
      case 3: {
        final HistoryLoadDialogFragment fragment = this.firstItem;
        if (fragment != null) {
          (fragment.vehiclePanel = CityPickerDialog.newInstance("مبداء")).setCityPickedListener(fragment);
          fragment.vehiclePanel.setCancelable(true);
          final CompositeDisposable disposables = fragment.selectionState;
          final Single single = new DatabaseRepository(fragment.requireActivity().getApplication()).countCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
          final ActivityErrorConsumer onSuccess = new ActivityErrorConsumer(fragment, 11);
          final CallbackHandler2 onError = new CallbackHandler2(fragment, 8);
          disposables.add(single.subscribe(onSuccess, onError));
          fragment.pickMode = 1;
        }
        break;
      }
      case 4: {
        final HistoryLoadDialogFragment fragment = this.firstItem;
        if (fragment != null) {
          fragment.locationPicker = new VehicleDialogFragment();
          final Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("selectedItem", fragment.selectedVehicles);
          fragment.locationPicker.setArguments(bundle);
          fragment.locationPicker.show(fragment.getChildFragmentManager(), "");
          final VehicleDialogFragment locationPicker = fragment.locationPicker;
          locationPicker.callback = fragment;
          locationPicker.setCancelable(true);
        }
        break;
      }
      case 5: {
        final androidx.fragment.app.DialogFragment dialog = this.firstItem;
        if (dialog != null) {
          // Closes the dialog without touching any filter, unlike id 1.
          dialog.dismiss();
        }
        break;
      }
      case 6: {
        final HistoryLoadDialogFragment fragment = this.firstItem;
        // Id 6 only refreshes the parent's title; the dialog stays open.
        if (fragment != null) {
          ((HistoryLoadFragment) fragment.listener).updateTitle();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    // The local copy, not the field, receives the 0x100 to 0x800 bits, so they never outlive this
    // pass.
    long mDirtyFlags;
    synchronized (this) {
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final FilterViewModel secondItem = this.secondItem;
    String value;
    String loadingState;
    boolean hasLoadingState;
    String destinationState;
    boolean hasDestinationState;
    // 0xFD is every low bit except 0x2, so setting the fragment alone skips all text work.
    if ((0xFDL & mDirtyFlags) != 0x0L) {
      // 0xC1 is model (0x1), property 75 (0x40) and full (0x80); only these refresh the
      // vehicle-count text.
      value = (mDirtyFlags & 0xC1L) != 0x0L && secondItem != null ? secondItem.vehicleCountText : null;
      // 0xB1 is model, properties 42 and 41, and full: the inputs of the origin label.
      final long originFlags = mDirtyFlags & 0xB1L;
      if (originFlags != 0x0L) {
        if (secondItem != null) {
          loadingState = secondItem.loadingState;
        } else {
          loadingState = null;
        }
        hasLoadingState = loadingState != null;
        if (originFlags != 0x0L) {
          if (hasLoadingState) {
            // 0x200 means the loading state is present and the combined state-and-city text is
            // needed; 0x100 means only the city is used.
            mDirtyFlags |= 0x200L;
          } else {
            mDirtyFlags |= 0x100L;
          }
        }
      } else {
        loadingState = null;
        hasLoadingState = false;
      }
      // 0x8D is model, properties 19 and 18, and full: the inputs of the destination label.
      final long destinationFlags = mDirtyFlags & 0x8DL;
      if (destinationFlags != 0x0L) {
        if (secondItem != null) {
          destinationState = secondItem.destinationState;
        } else {
          destinationState = null;
        }
        hasDestinationState = destinationState != null;
        if (destinationFlags != 0x0L) {
          if (hasDestinationState) {
            mDirtyFlags |= 0x800L;
          } else {
            mDirtyFlags |= 0x400L;
          }
        }
      } else {
        destinationState = null;
        hasDestinationState = false;
      }
    } else {
      value = null;
      loadingState = null;
      destinationState = null;
      hasLoadingState = false;
      hasDestinationState = false;
    }
    String loadingCity;
    String originText;
    if ((mDirtyFlags & 0x300L) != 0x0L) {
      if (secondItem != null) {
        loadingCity = secondItem.loadingCity;
      } else {
        loadingCity = null;
      }
      // %S upper-cases its arguments: state "a" and city "b" give "A - B", and a null city prints
      // "NULL".
      originText = (0x200L & mDirtyFlags) != 0x0L ? String.format("%S - %S", loadingState, loadingCity) : null;
    } else {
      originText = null;
      loadingCity = null;
    }
    String destinationCity;
    String destinationText;
    if ((0xC00L & mDirtyFlags) != 0x0L) {
      if (secondItem != null) {
        destinationCity = secondItem.destinationCity;
      } else {
        destinationCity = null;
      }
      if ((0x800L & mDirtyFlags) != 0x0L) {
        destinationText = String.format("%S - %S", destinationState, destinationCity);
      } else {
        destinationText = null;
      }
    } else {
      destinationCity = null;
      destinationText = null;
    }
    // This re-derives the origin text. With a state it keeps the formatted text from above, and
    // without one it uses the bare city. When the origin inputs are clean it is null and the label
    // is not set.
    final long originDirty = mDirtyFlags & 0xB1L;
    if (originDirty != 0x0L) {
      if (!hasLoadingState) {
        originText = loadingCity;
      }
    } else {
      originText = null;
    }
    final long destinationDirty = mDirtyFlags & 0x8DL;
    // The destination makes the same choice: the formatted text when destinationState is non-null,
    // else destinationCity.
    final String destinationLabel = destinationDirty != 0x0L ? hasDestinationState ? destinationText : destinationCity : null;
    // Listeners are attached only on a full invalidation, which the constructor triggers once.
    if ((0x80L & mDirtyFlags) != 0x0L) {
      this.labelFirst.setOnClickListener(this.confirmListener);
      this.labelSecond.setOnClickListener(this.galleryListener);
      this.actionButton.setOnClickListener(this.closeListener);
      this.amountText.setOnClickListener(this.cardListener);
      this.submitButton.setOnClickListener(this.submitListener);
      this.labelThird.setOnClickListener(this.cancelListener);
    }
    if (destinationDirty != 0x0L) {
      TextViewBindingAdapter.setText(this.labelFirst, destinationLabel);
    }
    if (originDirty != 0x0L) {
      TextViewBindingAdapter.setText(this.labelSecond, originText);
    }
    if ((mDirtyFlags & 0xC1L) != 0x0L) {
      TextViewBindingAdapter.setText(this.labelThird, value);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 128 is 0x80, which is in every mask above, so one pass refreshes all three labels and the
      // listeners.
      this.mDirtyFlags = 128L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int n, final Object o, final int n2) {
    // Slot 0 is the FilterViewModel registered in setSecondItem. Each known property id sets its
    // own bit, and any other id is reported as unhandled.
    if (n == 0) {
      if (n2 == 0) {
        synchronized (this) {
          // Property id 0 sets the same bit as replacing the model, so all three labels are
          // recomputed.
          this.mDirtyFlags |= 0x1L;
          return true;
        }
      }
      if (n2 == 19) {
        synchronized (this) {
          this.mDirtyFlags |= 0x4L;
          return true;
        }
      }
      if (n2 == 18) {
        synchronized (this) {
          this.mDirtyFlags |= 0x8L;
          return true;
        }
      }
      if (n2 == 42) {
        synchronized (this) {
          this.mDirtyFlags |= 0x10L;
          return true;
        }
      }
      if (n2 == 41) {
        synchronized (this) {
          this.mDirtyFlags |= 0x20L;
          return true;
        }
      }
      if (n2 == 75) {
        synchronized (this) {
          this.mDirtyFlags |= 0x40L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void setFirstItem(final HistoryLoadDialogFragment firstItem){
    this.firstItem = firstItem;
    synchronized (this) {
      // 0x2 is outside every mask in executeBindings, so this rebind changes no view; onClick
      // reads firstItem when a click happens.
      this.mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setSecondItem(final FilterViewModel secondItem) {
    // Moves observation slot 0 to the new model so that later property changes reach
    // onFieldChange.
    this.updateRegistration(0, secondItem);
    this.secondItem = secondItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x1;
    }
    this.notifyPropertyChanged(101);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 29: setFirstItem((HistoryLoadDialogFragment) variable); return true;
      case 101: setSecondItem((FilterViewModel) variable); return true;
    }
    return false;
  }
}
