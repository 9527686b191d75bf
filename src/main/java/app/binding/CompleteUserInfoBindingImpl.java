/*
 * Binds the profile-completion form to a CheckoutViewModel and routes its two clicks to the
 * activity. Setters and observed property changes set bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots those bits, recomputes only the affected values (the name-error
 * state and the city field text), writes them to the views and binds the included toolbar last.
 * Clicks arrive as onClick(1) for the city field and onClick(2) for save. The save path validates
 * the form and sends an update through the activity's UserApi, tracked in its CompositeDisposable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.callback2.DispatchingCallback;
import app.callback2.ViewCallback;
import app.citypicker.CityPickerDialog;
import util.ErrorParser;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodels.CheckoutViewModel;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.request.ReqUser;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class CompleteUserInfoBindingImpl extends CompleteUserInfoBinding implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray sViewsWithIds;

  public final ClickListener saveListener;

  public final ClickListener cityListener;

  // Dirty flag bits: 0x1 toolbar, 0x2 viewModel, 0x4 activity, 0x8 name error property,
  // 0x10 and 0x20 properties shown in the city field, 0x40 initial binding,
  // 0x80 and 0x100 whether a state has been chosen.
  public long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(7);
    // The root view at slot 0 contains the included toolbar layout, which lands in slot 5 of the
    // 7-slot bindings array.
    includes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // The name input is located by its id and placed in slot 6.
    sViewsWithIds.put(R.id.edt_name, 6);
  }

  public CompleteUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns an array of 7 views indexed by slot, which
    // the private constructor casts into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
  }

  private CompleteUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 4 save button, 3 city field, 6 name input, 2 name layout, 1 city layout and 5
    // toolbar binding. Slot 0 is the root LinearLayout, which is used here only to clear its tag.
    super(bindingComponent, root,
        (MaterialButton) bindings[4],
        (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[6],
        (TextInputLayout) bindings[2],
        (TextInputLayout) bindings[1],
        (BaseToolbarBinding) bindings[5]);
    // Clears the view tags that identified these views during mapping.
    this.saveButton.setTag(null);
    this.cityButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameLayout.setTag(null);
    this.cityLayout.setTag(null);
    ViewDataBinding binding = this.toolbar;
    if (binding != null) {
      // Links the included toolbar binding to this one, so rebind requests from the toolbar go
      // through this binding.
      setContainedBinding(binding);
    }
    // Lets DataBindingUtil.getBinding(root) find this instance.
    root.setTag(R.id.dataBinding, this);
    // The integer is the source id passed back to onClick: 2 for save and 1 for the city field.
    saveListener = new ClickListener(this, 2);
    cityListener = new ClickListener(this, 1);
    // Replaces the -1 all-bits initial value with just the initial-binding bit and schedules the
    // first executeBindings.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting exactly 0x40 is enough because 0x40 is part of every mask tested in
      // executeBindings, so every value is recomputed and the one-time listener setup runs.
      dirtyFlags = 0x40L;
    }
    // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Pending work in either this binding or the included toolbar counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the toolbar binding and slot 1 the view model. Returning true tells the framework
    // to schedule a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((BaseToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModel1((CheckoutViewModel) object, fieldId);
    }
    return false;
  }

  @SuppressWarnings("all")
  private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
    // fieldId 0 stands for a change of all properties at once. Any other toolbar property id is
    // ignored and schedules nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @SuppressWarnings("all")
  private boolean onChangeViewModel1(CheckoutViewModel ViewModel, int fieldId) {
    // Maps each observed view-model property id to its dirty bit. Id 0 (all properties) marks 0x2,
    // 72 marks the name-error bit 0x8, and 74 and 8 mark the city-field bits 0x10 and 0x20.
    // Unknown ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable CheckoutViewModel ViewModel) {
    // Moves observation of slot 1 from the old view model to the new one, so its property changes
    // reach onFieldChange. Passing null simply stops observing.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies this binding's own listeners that the variable with id 101 changed.
    notifyPropertyChanged(101);
    requestRebind();
  }

  @Override
  public final void setActivity(@Nullable CompleteUserInfoActivity Activity) {
    // The activity is not observed, and no mask in executeBindings includes its bit 0x4. onClick
    // reads the activity at click time, so replacing it updates no view.
    this.activity = Activity;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a change that arrives during this pass
      // sets fresh bits and gets its own pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CheckoutViewModel viewModel = this.viewModel;
    boolean viewModelShowNameError;
    String viewModelGetState;
    boolean stateNotSelected;
    // 0x7a covers the view-model, name-error, city and initial bits. If none of these is set, both
    // derived values keep their defaults and the views below are left untouched.
    if ((dirtyFlags & 0x7aL) != 0) {
      if ((dirtyFlags & 0x4aL) != 0) {
        // safeUnbox turns a null Boolean into false, including the case where there is no view
        // model.
        viewModelShowNameError = ViewDataBinding.safeUnbox(viewModel != null
            ? (Boolean) viewModel.showNameErrorProperty.getValue(viewModel, CheckoutViewModel.PROPERTIES[6])
            : null);
      } else {
        viewModelShowNameError = false;
      }
      // 0x72 is the view-model bit, the two city-field property bits and the initial bit.
      long cityTextFlags = dirtyFlags & 0x72L;
      if (cityTextFlags != 0) {
        if (viewModel != null) {
          viewModelGetState = viewModel.getState();
        } else {
          viewModelGetState = null;
        }
        // The choice is written only into the local copy of the flags. It sets 0x100 when
        // getState() returns the same object as this literal (== compares references), and 0x80
        // otherwise, which also covers a null state.
        stateNotSelected = viewModelGetState == "\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647";
        if (stateNotSelected) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      } else {
        viewModelGetState = null;
        stateNotSelected = false;
      }
    } else {
      viewModelShowNameError = false;
      viewModelGetState = null;
      stateNotSelected = false;
    }
    // %S upper-cases both parts and prints a null as NULL. For state "abc" and city "xyz" the text
    // is "ABC - XYZ", and with no view model it is "NULL - NULL".
    String stateAndCity = (dirtyFlags & 0x80L) != 0
        ? String.format("%S - %S", viewModelGetState,
            viewModel != null ? (String) viewModel.cityProperty.getValue(viewModel, CheckoutViewModel.PROPERTIES[1]) : null)
        : null;
    long cityTextFlags = dirtyFlags & 0x72L;
    // The text is the fixed prompt literal when the state matched, otherwise the formatted state
    // and city. It is null when no city-related bit is set, but in that case the view is not
    // written.
    String cityText = cityTextFlags != 0
        ? stateNotSelected ? "\u0634\u0647\u0631 \u0645\u062d\u0644 \u0633\u06a9\u0648\u0646\u062a \u0634\u0645\u0627" : stateAndCity
        : null;
    // Listeners and the toolbar title are set up only on a full invalidation, because 0x40 appears
    // only from invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
      this.saveButton.setOnClickListener(saveListener);
      this.cityButton.setOnClickListener(cityListener);
      this.toolbar.updateTitle();
    }
    if (cityTextFlags != 0) {
      TextViewBindingAdapter.setText(this.cityButton, cityText);
    }
    if ((dirtyFlags & 0x4aL) != 0) {
      // Both layouts take the same name-error value, so a name error also switches error mode on
      // for the city layout.
      this.nameLayout.setErrorEnabled(viewModelShowNameError);
      this.cityLayout.setErrorEnabled(viewModelShowNameError);
    }
    // Runs the toolbar's own pending bindings after this binding's views are updated.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each city click builds a fresh CityPickerDialog and stores it on the activity with the
    // activity as its picked listener. The dialog is then shown with an empty tag.
    if (sourceId == 1) {
      CompleteUserInfoActivity activity = this.activity;
      if (activity != null) {
        (activity.cityPicker = new CityPickerDialog()).setCityPickedListener(activity);
        androidx.fragment.app.DialogFragment cityPicker = activity.cityPicker;
        if (cityPicker == null) {
          Intrinsics.throwUninitializedPropertyAccessException("cityPickerDialogFragment");
          throw null;
        }
        cityPicker.show(activity.getSupportFragmentManager(), "");
      }
    }
    else if (sourceId == 2) {
      CompleteUserInfoActivity activity = this.activity;
      if (activity != null) {
        // The save path reads the name directly from the view rather than from the view model.
        CharSequence name = activity.getBinding().nameInput.getText();
        Intrinsics.checkNotNull(name);
        boolean isValid;
        // Names shorter than 2 characters fail, so "a" is rejected and "ab" passes. On failure,
        // the view model's name-error property is set to true.
        if (name.length() < 2) {
          CheckoutViewModel viewModel = activity.getViewModel();
          Boolean showError = Boolean.TRUE;
          viewModel.showNameErrorProperty.setValue(viewModel, CheckoutViewModel.PROPERTIES[6], showError);
          isValid = false;
        } else {
          isValid = true;
        }
        // This check runs even when the name has already failed, so both errors can show at once.
        // It uses the same literal as executeBindings, but as a substring test.
        if (kotlin.text.StringsKt.contains(activity.getViewModel().getState(),
            "\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647", false)) {
          ErrorParser.makeSnackbar(activity.getBinding().getRoot(),
                  activity,
                  "\u0645\u062d\u0644 \u0633\u06a9\u0648\u0646\u062a \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f.")
              .show();
          isValid = false;
        }

        if (isValid) {
          // A valid form is sent only when a network is available. Without one, a snackbar with a
          // fixed literal is shown and nothing is sent.
          if (ErrorParser.isNetworkAvailable(activity)) {
            // The progress dialog is made non-cancelable before it is shown.
            activity.getProgressDialog().setCancelable(false);
            activity.getProgressDialog().show(activity.getSupportFragmentManager(), "progress_dialog");
            // The request carries the name text, the view model's state and its city property.
            ReqUser user = new ReqUser(String.valueOf(activity.getBinding().nameInput.getText()),
                activity.getViewModel().getState(),
                (String) activity.getViewModel().cityProperty.getValue(activity.getViewModel(), CheckoutViewModel.PROPERTIES[1]));

            io.reactivex.disposables.CompositeDisposable disposable = activity.disposable;
            if (disposable == null) {
              Intrinsics.throwUninitializedPropertyAccessException("disposable");
              throw null;
            }
            UserApi api = activity.userApi;
            if (api == null) {
              Intrinsics.throwUninitializedPropertyAccessException("api");
              throw null;
            }
            // The call runs on the io scheduler, and its result is delivered on the Android main
            // thread to the success and error callbacks built below.
            io.reactivex.Single<co.caldefen.loadowner.data.network.response.ResUser> request = api.updateUser(user).subscribeOn(Schedulers.io());
            io.reactivex.Scheduler scheduler = AndroidSchedulers.mainThread();
            DispatchingCallback successCallback = new DispatchingCallback(activity, 9);
            ViewCallback errorCallback = new ViewCallback(activity, 7);
            io.reactivex.internal.observers.ConsumerSingleObserver<Object> observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successCallback, errorCallback);
            Objects.requireNonNull(observer, "observer is null");
            try {
              request.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
              throw e;
            } catch (Throwable e) {
              throw e;
            }
            // Adding the observer to the activity's CompositeDisposable means disposing that
            // container also disposes this request.
            disposable.add(observer);
          } else {
            ErrorParser.makeSnackbar(activity.getBinding().getRoot(),
                    activity,
                    "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f ")
                .show();
          }
        }
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
