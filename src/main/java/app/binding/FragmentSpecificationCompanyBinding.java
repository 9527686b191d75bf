/*
 * Binds a company-details form. The strings of a FormViewModel fill five EditTexts in both
 * directions and load two images, while a fragment receives six button and image clicks. Changes
 * arrive by three paths: typed setters; property notifications from the registered view model,
 * which onFieldChange turns into one dirty bit per property; and text watchers that write typed
 * text back into the view model and announce it. executeBindings takes the gathered bits and
 * refreshes only the views whose masks overlap them. The save click checks the network, validates
 * the form and uploads the national card file with RxJava.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import errors.ErrorHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.ErrorParser;
import listeners.FragmentListener;
import app.callback3.FormViewModel;
import app.callback3.ActionCallback;

public final class FragmentSpecificationCompanyBinding extends SpecificationBinding implements ClickListener.ClickHandler{

  /**
   * Gives slots 12 to 23 to views found by id; slots 0 to 11 come from the layout's own binding
   * tags and feed the super constructor.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  /**
   * Bits: 0x1 means the view model was replaced or all of its properties changed, 0x2 means the
   * fragment changed, 0x4 to 0x100 stand for view model properties 30, 50, 12, 51, 4, 86 and 87 in
   * that order, and 0x200 is a full rebind. The field starts at -1 until the constructor's
   * invalidateAll sets 512.
   */
  public long mDirtyFlags = -1L;

  /**
   * Source ids for onClick: back 4, save 5, cancel 6, firstImage 1, secondImage 3, clear 2.
   */
  public final ClickListener backListener;
  public final ClickListener saveListener;
  public final ClickListener cancelListener;
  public final ClickListener firstImageListener;
  public final ClickListener secondImageListener;
  public final ClickListener clearListener;

  static {
    viewIdsMap.put(co.caldefen.loadowner.R.id.linear_toolbar, 12);
    viewIdsMap.put(co.caldefen.loadowner.R.id.specification, 13);
    viewIdsMap.put(co.caldefen.loadowner.R.id.line_specification, 14);
    viewIdsMap.put(co.caldefen.loadowner.R.id.user_type, 15);
    viewIdsMap.put(co.caldefen.loadowner.R.id.line_userType, 16);
    viewIdsMap.put(co.caldefen.loadowner.R.id.regulation, 17);
    viewIdsMap.put(co.caldefen.loadowner.R.id.line_regulation, 18);
    viewIdsMap.put(co.caldefen.loadowner.R.id.specification_cardView, 19);
    viewIdsMap.put(co.caldefen.loadowner.R.id.warning_name, 20);
    viewIdsMap.put(co.caldefen.loadowner.R.id.warning_company_name, 21);
    viewIdsMap.put(co.caldefen.loadowner.R.id.warning_phone, 22);
    viewIdsMap.put(co.caldefen.loadowner.R.id.buttons, 23);
  }

  public FragmentSpecificationCompanyBinding(DataBindingComponent bindingComponent,
      View root) {
    // 24 slots, one more than the highest index (23) in viewIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdsMap));
  }

  private FragmentSpecificationCompanyBinding(DataBindingComponent bindingComponent,
      View root, Object[] binding) {
    // The casts follow the super constructor's parameter order; if the view at any slot is of
    // another type, this throws ClassCastException.
    super(bindingComponent, root, (MaterialButton) binding[10], (MaterialButton) binding[11],
        (MaterialButton) binding[7], (MaterialButton) binding[9], (EditText) binding[5],
        (EditText) binding[3], (EditText) binding[1], (EditText) binding[2], (EditText) binding[4],
        (AppCompatImageView) binding[6], (AppCompatImageView) binding[8]);
    // Clearing the binding tags releases them once the views are found; the root is then tagged
    // with this binding so it can be looked up from the view.
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.clearButton.setTag(null);
    this.backButton.setTag(null);
    this.nameInput.setTag(null);
    this.codeInput.setTag(null);
    this.weightInput.setTag(null);
    this.lengthInput.setTag(null);
    this.widthInput.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    ((LinearLayout) binding[0]).setTag(null);
    root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
    // The listeners exist before invalidateAll because the first pass attaches them. The five
    // InverseBindingListener fields are also ready by then, since instance initializers run right
    // after the super constructor call and before this body.
    backListener = new ClickListener(this,4);
    saveListener = new ClickListener(this,5);
    cancelListener = new ClickListener(this,6);
    firstImageListener = new ClickListener(this,1);
    secondImageListener = new ClickListener(this,3);
    clearListener = new ClickListener(this,2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x200, which every mask in executeBindings includes, so one pass
      // attaches the listeners and refreshes every view.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the view model registered in setViewModel. No other observable is
    // tracked, so any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FormViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id from the view model to its own bit; returning true makes ViewDataBinding
   * request a rebind. Property id 0 means all properties changed and sets 0x1, which every text
   * and image mask includes. Ids not listed return false and are ignored.
   */
  private boolean onChangeViewModel(FormViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 50) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 51) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 86) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 29 sets the fragment and id 101 the view model; any other id returns false. A value of
    // the wrong type throws ClassCastException.
    if (variableId == 29) setFragment((SpecificationFragmentCompany) variable);
    else if (variableId == 101) setViewModel((FormViewModel) variable);
    else return false;
    return true;
  }

  @Override
  public final void setViewModel(FormViewModel ViewModel) {
    // updateRegistration moves the property listener from the old view model to the new one under
    // local id 0, so notifications from a replaced model stop arriving.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }
  @Override
  public final void setFragment(SpecificationFragmentCompany Fragment) {
    // Bit 0x2 only records the change; no mask in executeBindings includes it, since onClick looks
    // the fragment up at click time.
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a change made during this pass sets
    // fresh bits and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPhoneNumber = null;
    java.lang.String viewModelAddress = null;
    java.lang.String viewModelLicenseNumber = null;
    java.lang.String viewModelNationalId = null;
    java.lang.String viewModelImageUrl = null;
    java.lang.String viewModelPlateNumber = null;
    java.lang.String viewModelFilePath = null;
    FormViewModel viewModel = this.viewModel;

    // 0x3fd is every bit except 0x2, so all seven strings are read whenever anything other than
    // the fragment changed; a null view model leaves them null.
    if ((dirtyFlags & 0x3fdL) != 0) {



        if (viewModel != null) {
          // read viewModel.phoneNumber
          viewModelPhoneNumber = viewModel.phoneNumber;
          // read viewModel.address
          viewModelAddress = viewModel.address;
          // read viewModel.licenseNumber
          viewModelLicenseNumber = viewModel.licenseNumber;
          // read viewModel.nationalId
          viewModelNationalId = viewModel.nationalId;
          // read viewModel.imageUrl
          viewModelImageUrl = viewModel.imageUrl;
          // read viewModel.plateNumber
          viewModelPlateNumber = viewModel.plateNumber;
          // read viewModel.filePath
          viewModelFilePath = viewModel.filePath;
        }
    }
    // Listeners and text watchers are attached only on a full rebind. The fifth argument of
    // setTextWatcher is the listener called after each text change, and it feeds the typed text
    // back into the view model.
    if ((dirtyFlags & 0x200L) != 0) {

      this.saveButton.setOnClickListener(saveListener);
      this.cancelButton.setOnClickListener(cancelListener);
      this.clearButton.setOnClickListener(clearListener);
      this.backButton.setOnClickListener(backListener);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, secondTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.weightInput, null, null, null, thirdTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.lengthInput, null, null, null, fourthTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.widthInput, null, null, null, fifthTextCallback);
      this.firstImage.setOnClickListener(firstImageListener);
      this.secondImage.setOnClickListener(secondImageListener);
    }
        // Each mask is 0x200 | 0x1 | one property bit; 0x241 uses 0x40 (address, property 4). For
        // example, typing in weightInput runs thirdTextCallback, which stores licenseNumber and
        // announces 30. onChangeViewModel then sets 0x4, and mask 0x205 writes the same text back.
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so the
        // round trip ends there.
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelAddress);
        }
        // 0x211 adds 0x10 (nationalId, property 12) for codeInput.
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, viewModelNationalId);
        }
        // 0x205 adds 0x4 (licenseNumber, property 30) for weightInput.
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.weightInput, viewModelLicenseNumber);
        }
        // 0x209 adds 0x8 (plateNumber, property 50) for lengthInput.
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.lengthInput, viewModelPlateNumber);
        }
        // 0x221 adds 0x20 (phoneNumber, property 51) for widthInput.
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.widthInput, viewModelPhoneNumber);
        }
        // 0x281 pairs 0x80 (property 86) with the shared bits to load imageUrl; 0x301 below does
        // the same for filePath with 0x100 (property 87).
        if ((dirtyFlags & 0x281L) != 0) {

            BindingAdapters.loadImage(this.firstImage, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdapters.loadImage(this.secondImage, viewModelFilePath);
        }
  }
/**
 * Runs on every text change of nameInput. It reads the current text, stores it in address and
 * announces property 4, which sets bit 0x40. With no view model, the typed text is not stored
 * anywhere.
 */
public InverseBindingListener firstTextCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = FragmentSpecificationCompanyBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.address = ((java.lang.String) callbackArg_0);
                viewModel.notifyPropertyChanged(4);
            }
        }
    };
/**
 * Same path for codeInput: nationalId, property 12, bit 0x10.
 */
public InverseBindingListener secondTextCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = FragmentSpecificationCompanyBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.nationalId = ((java.lang.String) callbackArg_0);
                viewModel.notifyPropertyChanged(12);
            }
        }
    };
/**
 * Same path for weightInput: licenseNumber, property 30, bit 0x4.
 */
public InverseBindingListener thirdTextCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(weightInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = FragmentSpecificationCompanyBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.licenseNumber = ((java.lang.String) callbackArg_0);
                viewModel.notifyPropertyChanged(30);
            }
        }
    };
/**
 * Same path for lengthInput: plateNumber, property 50, bit 0x8.
 */
public InverseBindingListener fourthTextCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lengthInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = FragmentSpecificationCompanyBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.plateNumber = ((java.lang.String) callbackArg_0);
                viewModel.notifyPropertyChanged(50);
            }
        }
    };
/**
 * Same path for widthInput: phoneNumber, property 51, bit 0x20.
 */
public InverseBindingListener fifthTextCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(widthInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = FragmentSpecificationCompanyBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.phoneNumber = ((java.lang.String) callbackArg_0);
                viewModel.notifyPropertyChanged(51);
            }
        }
    };
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id each ClickListener was built with; in every case a null fragment drops
    // the click, and an id outside 1 to 6 does nothing.
    switch(sourceId) {
      // Id 1 (firstImage) and id 2 (clearButton) both open the photo picker; id 3 (secondImage)
      // and id 4 (backButton) both open the card picker.
      case 1: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.openPhotoImagePicker();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.openPhotoImagePicker();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.openCardImagePicker();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.openCardImagePicker();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          // The cancel listener of the authentication dialog is set before the network check, so
          // it is in place whether or not the save goes ahead.
          fragment.authenticationDialogFragment.onCancelClickListener = new FragmentListener(fragment, 2);
          // Without a network connection, only the snackbar in the else branch is shown and no
          // field is checked.
          if (ErrorParser.isNetworkAvailable(fragment.requireContext())) {
            // every empty field or missing image shows its own message
            boolean valid = true;
            // All seven checks run in turn without stopping, and valid stays true only if each one
            // passes. A null text here skips the message and counts as filled.
            if (fragment.binding.codeInput.getText() != null && fragment.binding.codeInput.getText().toString().isEmpty()) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u0646\u0627\u0645 \u0634\u0631\u06a9\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (fragment.binding.nameInput.getText().toString().isEmpty()) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u0622\u062f\u0631\u0633 \u062f\u0642\u06cc\u0642 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (fragment.binding.weightInput.getText() != null && fragment.binding.weightInput.getText().toString().isEmpty()) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (fragment.binding.lengthInput.getText() != null && fragment.binding.lengthInput.getText().toString().isEmpty()) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u06a9\u062f \u0645\u0644\u06cc  \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (fragment.binding.widthInput.getText() != null && fragment.binding.widthInput.getText().toString().isEmpty()) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u0634\u0646\u0627\u0633\u0647 \u0645\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            // Both image files must have been picked; a null file adds its message and clears
            // valid.
            if (fragment.personalPhotoFile == null) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u0639\u06a9\u0633 \u0631\u0648\u0632\u0646\u0627\u0645\u0647 \u0627\u062e\u0631\u06cc\u0646 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (fragment.nationalCardFile == null) {
              ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                  "\u06a9\u0627\u0631\u062a \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                  .show();
              valid = false;
            }
            if (valid) {
              // The progress dialog is shown under an empty tag before the request is built.
              fragment.progressDialogFragment.show(fragment.getParentFragmentManager(), "");
              ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
              okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("*/*"), fragment.nationalCardFile);
              okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("cardImage", fragment.nationalCardFile.getName(), body);
              io.reactivex.disposables.CompositeDisposable disposables = fragment.disposables;
              io.reactivex.Single request = api.uploadNationalCard(part).subscribeOn(io.reactivex.schedulers.Schedulers.io());
              ActionCallback onSuccess = new ActionCallback(fragment, api, 0);
              ErrorHandler onError = new ErrorHandler(fragment, 4);
              // The upload runs on the io scheduler and its callbacks on the main thread.
              io.reactivex.disposables.Disposable observer = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);

              // Adding the Disposable to the fragment's disposables lets a pending upload be
              // disposed together with the fragment's other subscriptions.
              disposables.add(observer);
            }
          } else {
            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireActivity(),
                "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f")
                .show();
          }
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        SpecificationFragmentCompany fragment = this.fragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          // Cancel navigates through the navigation action with no arguments and no options;
          // findNavController finds the controller from the fragment's root view.
          androidx.navigation.Navigation.findNavController(fragment.binding.getRoot()).navigate(co.caldefen.loadowner.R.id.action_specificationFragmentCompany_to_userTypeFragment2,null,null);
        }
        break;
      }
    }
  }
}
