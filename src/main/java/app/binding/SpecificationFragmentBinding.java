/*
 * Two-way binds a five-field registration form and two image slots to an AuthListener view model,
 * and routes six click sources to a SpecificationFragmentBarbari. Typing flows out through the
 * InverseBindingListener fields, which copy each EditText into its view-model property and notify
 * that property; view-model notifications come back through onFieldChange, set one dirty bit per
 * property, and executeBindings then rewrites only the views those bits cover. Clicks reach
 * onClick through ClickListener ids: id 5 validates the form and uploads the national card image
 * through the API client, and id 6 navigates to another screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback3.AuthListener;
import app.callbacks.MultiCallback;
import app.callback3.LicenseCallback;
import callback.ClickListener;
import io.reactivex.disposables.CompositeDisposable;
import listeners.FragmentListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import androidx.navigation.Navigation;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import util.ErrorParser;

public final class SpecificationFragmentBinding extends BaseSpecificationBinding implements ClickListener.ClickHandler {
    /**
     * Slots 12 to 23 hold views without binding expressions; slot 0 is the root layout and slots 1
     * to 11 are the eleven bound views handed to the superclass.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linear_toolbar, 12);
        viewIds.put(R.id.specification, 13);
        viewIds.put(R.id.line_specification, 14);
        viewIds.put(R.id.user_type, 15);
        viewIds.put(R.id.line_userType, 16);
        viewIds.put(R.id.regulation, 17);
        viewIds.put(R.id.line_regulation, 18);
        viewIds.put(R.id.specification_cardView, 19);
        viewIds.put(R.id.warning_name, 20);
        viewIds.put(R.id.warning_barbari_name, 21);
        viewIds.put(R.id.warning_barbari_phone, 22);
        viewIds.put(R.id.buttons, 23);
    }

    /**
     * Ids are nextListener 1, previousListener 2, backListener 3, dismissListener 4,
     * uploadListener 5 and navigateListener 6; onClick switches on these ids, not on the field
     * names.
     */
    public final ClickListener backListener;
    public final ClickListener dismissListener;
    public final ClickListener navigateListener;
    public final ClickListener nextListener;
    public final ClickListener previousListener;
    public final ClickListener uploadListener;
    /**
     * Runs after each text change in edtName; with no view model set, the typed value is dropped.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String name = TextViewBindingAdapter.getTextString(edtName);
            AuthListener view = viewModel;
            final boolean hasViewModel = view != null;
            if (hasViewModel) {
                view.barbariName = name;
                // Id 7 comes back through onChangeViewModel as bit 16, so executeBindings re-sets
                // edtName; TextViewBindingAdapter.setText leaves matching text alone, so this echo
                // does not loop.
                view.notifyPropertyChanged(7);
            }
        }
    };
    public InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String address = TextViewBindingAdapter.getTextString(edtAddress);
            AuthListener view = viewModel;
            final boolean hasViewModel = view != null;
            if (hasViewModel) {
                view.address = address;
                // Id 4 maps to bit 64, which refreshes only edtAddress.
                view.notifyPropertyChanged(4);
            }
        }
    };
    public InverseBindingListener serialWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String serial = TextViewBindingAdapter.getTextString(edtSci);
            AuthListener view = viewModel;
            final boolean hasViewModel = view != null;
            if (hasViewModel) {
                view.shenaseh = serial;
                // Id 51 maps to bit 32, which refreshes only edtSci.
                view.notifyPropertyChanged(51);
            }
        }
    };
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String phone = TextViewBindingAdapter.getTextString(edtPhone);
            AuthListener view = viewModel;
            final boolean hasViewModel = view != null;
            if (hasViewModel) {
                // edtPhone writes the view model's fullName property, and id 30 maps to bit 4, the
                // same bit executeBindings uses to refresh edtPhone from fullName.
                view.fullName = phone;
                view.notifyPropertyChanged(30);
            }
        }
    };
    public InverseBindingListener nationalCodeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nationalCode = TextViewBindingAdapter.getTextString(edtSsc);
            AuthListener view = viewModel;
            final boolean hasViewModel = view != null;
            if (hasViewModel) {
                view.nationalCode = nationalCode;
                // Id 50 maps to bit 8, which refreshes only edtSsc.
                view.notifyPropertyChanged(50);
            }
        }
    };
    /**
     * Bit 1 is a new view model or a whole-object change, bit 2 a new fragment, bits 4 to 256 one
     * view-model property each, and 512 a full rebind set by invalidateAll(); the initial all-ones
     * value is replaced in the constructor.
     */
    public long dirtyFlags = -1L;

    public SpecificationFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
        // 24 slots, indices 0 to 23, matching the layout of viewIds and the constructor casts.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 24, null, viewIds));
    }

    private SpecificationFragmentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[7],
                (MaterialButton) bindings[9],
                (EditText) bindings[5],
                (EditText) bindings[3],
                (EditText) bindings[1],
                (EditText) bindings[2],
                (EditText) bindings[4],
                (ImageView) bindings[8],
                (ImageView) bindings[6]);
        // Clears the binding tags that mapBindings used to find these views.
        btnUpload.setTag(null);
        btnNext.setTag(null);
        btnback.setTag(null);
        btnDismiss.setTag(null);
        edtAddress.setTag(null);
        edtName.setTag(null);
        edtPhone.setTag(null);
        edtSsc.setTag(null);
        edtSci.setTag(null);
        nationCardImage.setTag(null);
        personalPhotoImage.setTag(null);
        LinearLayout mainLayout = (LinearLayout) bindings[0];
        mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener passes its id to onClick; which view gets which listener is decided in
        // executeBindings under bit 512.
        dismissListener = new ClickListener(this, 4);
        nextListener = new ClickListener(this, 1);
        uploadListener = new ClickListener(this, 5);
        previousListener = new ClickListener(this, 2);
        navigateListener = new ClickListener(this, 6);
        backListener = new ClickListener(this, 3);
        // 512 is bit 9 (full rebind), so the first executeBindings() wires the listeners and fills every field.
        invalidateAll();
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        SpecificationFragmentBarbari fragmentSpecification;
        switch (localFieldId) {
            // Id 1 comes from personalPhotoImage and id 2 from btnback; both open the photo
            // picker.
            case 1: {
                fragmentSpecification = this.fragment;
                final boolean hasFragment = fragmentSpecification != null;
                if (hasFragment) {
                    fragmentSpecification.openPhotoImagePicker();
                }
                break;
            }
            case 2: {
                fragmentSpecification = this.fragment;
                final boolean hasFragment = fragmentSpecification != null;
                if (hasFragment) {
                    fragmentSpecification.openPhotoImagePicker();
                }
                break;
            }
            // Id 3 comes from nationCardImage and id 4 from btnDismiss; both open the card picker.
            case 3: {
                fragmentSpecification = this.fragment;
                final boolean hasFragment = fragmentSpecification != null;
                if (hasFragment) {
                    fragmentSpecification.openCardImagePicker();
                }
                break;
            }
            case 4: {
                fragmentSpecification = this.fragment;
                final boolean hasFragment = fragmentSpecification != null;
                if (hasFragment) {
                    fragmentSpecification.openCardImagePicker();
                }
                break;
            }
            // Id 5 comes from btnUpload; unlike the other cases it reads the fragment's own
            // binding, files and dialogs directly rather than the view model.
            case 5:
                fragmentSpecification = this.fragment;

                if (fragmentSpecification != null) {
                    // Set before the network check, so the authentication dialog's cancel handler
                    // is replaced even when no upload is attempted.
                    fragmentSpecification.authenticationDialogFragment.onCancelClickListener = new FragmentListener(fragmentSpecification, 1);

                    // When offline, all validation and the upload are skipped and only the
                    // snackbar in the else branch is shown.
                    boolean check = ErrorParser.isNetworkAvailable(fragmentSpecification.requireActivity());
                    if (check) {
                        // Every check below runs even after one fails, so one click can raise
                        // several snackbars in a row; validData ends false if any check failed.
                        boolean validData = true;
                        if (fragmentSpecification.binding.edtName.getText() != null)
                            if (fragmentSpecification.binding.edtName.getText().toString().isEmpty()) {
                                ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u0646\u0627\u0645 \u0628\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                                validData = false;
                            }
                        if (fragmentSpecification.binding.edtAddress.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u0622\u062f\u0631\u0633 \u062f\u0642\u06cc\u0642 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            validData = false;
                        }
                        if (fragmentSpecification.binding.edtPhone.getText() != null) if (fragmentSpecification.binding.edtPhone.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            validData = false;
                        }

                        if (fragmentSpecification.binding.edtSsc.getText() != null) if (fragmentSpecification.binding.edtSsc.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u06a9\u062f \u0645\u0644\u06cc  \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            validData = false;
                        }
                        if (fragmentSpecification.binding.edtSci.getText() != null)
                            if (fragmentSpecification.binding.edtSci.getText().toString().isEmpty()) {
                                ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u0634\u0646\u0627\u0633\u0647 \u0645\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                                validData = false;
                            }

                        // The two image checks test the files the fragment holds, not what the
                        // ImageViews display.
                        if (fragmentSpecification.personalPhotoFile == null) {
                            ErrorParser
                                    .makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u0639\u06a9\u0633 \u067e\u0631\u0648\u0627\u0646\u0647 \u0641\u0639\u0627\u0644\u06cc\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            validData = false;
                        }
                        if (fragmentSpecification.nationalCardFile == null) {
                            ErrorParser.makeSnackbar(fragmentSpecification.binding.getRoot(), fragmentSpecification.requireContext(), "\u06a9\u0627\u0631\u062a \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            validData = false;
                        }
                        if (validData) {
                            //loading
                            fragmentSpecification.progressDialogFragment.show(fragmentSpecification.getParentFragmentManager(), "");

                            ServiceApi driverApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);

                            // The file goes out with the wildcard media type, under the form field
                            // cardImage and with its own file name; in this method only the
                            // national card file is uploaded, while personalPhotoFile is only
                            // checked for presence.
                            RequestBody requestNationalCard = RequestBody.create(MediaType.parse("*/*"), fragmentSpecification.nationalCardFile);
                            MultipartBody.Part nationalCardFileImage =
                                    MultipartBody.Part.createFormData("cardImage", fragmentSpecification.nationalCardFile.getName(), requestNationalCard);

                            // upload the national card image
                            CompositeDisposable cd = fragmentSpecification.disposables;

                            // The call runs on the io scheduler; observeOn below moves doOnError
                            // and both subscribe callbacks onto the main thread.
                            Single apiSingleResRegisterBarbari = driverApi.uploadNationalCard(nationalCardFileImage).subscribeOn(Schedulers.io());
                            // A failed upload closes the progress dialog and says so; the error is still logged.
                            SpecificationFragmentBarbari form = fragmentSpecification;
                            apiSingleResRegisterBarbari = apiSingleResRegisterBarbari.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(error -> form.requestFailed("\u0622\u067e\u0644\u0648\u062f \u0639\u06a9\u0633 \u0646\u0627\u0645\u0648\u0641\u0642. \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"));

                            // On success LicenseCallback receives the fragment and this same
                            // ServiceApi instance; on error, doOnError runs first and then
                            // MultiCallback.LOG_ERROR.
                            Disposable observer = apiSingleResRegisterBarbari.subscribe(new LicenseCallback(fragmentSpecification, driverApi), MultiCallback.LOG_ERROR);

                            // Kept in the fragment's CompositeDisposable so the fragment can
                            // dispose the call.
                            cd.add(observer);
                        }
                    } else ErrorParser.makeSnackbar(
                            fragmentSpecification.binding.getRoot(), fragmentSpecification.requireActivity(), "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f").show();
                }
                break;
            case 6: {
                fragmentSpecification = this.fragment;
                final boolean hasFragment = fragmentSpecification != null;
                // Navigates with no arguments and no navigation options.
                if (hasFragment) Navigation.findNavController(fragmentSpecification.binding.getRoot())
                        .navigate(R.id.action_specificationFragmentBarbari_to_userTypeFragment2, null, null);
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String address = null;
        String name = null;
        String phone = null;
        String code = null;
        String sci = null;
        String cardImage = null;
        String image = null;
        AuthListener vm = this.viewModel;
        // 1021 is every bit except 2, so a setFragment() call on its own changes no view; the
        // fragment is read only when a click arrives.
        if ((j & 1021) != 0) {
            // Each property mask is 512 plus 1 plus that property's own bit. For example, a
            // notification for id 30 sets bit 4; 4 & 0x205 is non-zero and every other mask misses
            // it, so only edtPhone is rewritten. With a null view model the values stay null, so a
            // full bind clears the fields and images.
            if ((j & 0x241) != 0 && vm != null) {
                address = vm.address;
            }
            if ((j & 0x211) != 0 && vm != null) {
                name = vm.barbariName;
            }
            if ((j & 0x205) != 0 && vm != null) {
                phone = vm.fullName;
            }
            if ((j & 0x209) != 0 && vm != null) {
                code = vm.nationalCode;
            }
            if ((j & 0x221) != 0 && vm != null) {
                sci = vm.shenaseh;
            }
            if ((j & 0x301) != 0 && vm != null) {
                cardImage = vm.firstImage;
            }
            if ((j & 0x281) != 0 && vm != null) {
                image = vm.secondImage;
            }
            // Listeners and text watchers are attached only on a full bind, which the
            // constructor's invalidateAll() makes happen once.
            if ((j & 0x200) != 0) {
                this.btnUpload.setOnClickListener(this.uploadListener);
                this.btnNext.setOnClickListener(this.navigateListener);
                this.btnback.setOnClickListener(this.previousListener);
                this.btnDismiss.setOnClickListener(this.dismissListener);
                // Passing null for the before, on and after callbacks leaves only the inverse
                // listener, so each edit reaches the view model through the matching watcher
                // field.
                TextViewBindingAdapter.setTextWatcher(this.edtAddress, null, null, null, this.addressWatcher);
                TextViewBindingAdapter.setTextWatcher(this.edtName, null, null, null, this.nameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.edtPhone, null, null, null, this.phoneWatcher);
                TextViewBindingAdapter.setTextWatcher(this.edtSsc, null, null, null, this.nationalCodeWatcher);
                TextViewBindingAdapter.setTextWatcher(this.edtSci, null, null, null, this.serialWatcher);
                this.nationCardImage.setOnClickListener(this.backListener);
                this.personalPhotoImage.setOnClickListener(this.nextListener);
            }
            if ((j & 0x241) != 0) {
                TextViewBindingAdapter.setText(this.edtAddress, address);
            }
            if ((j & 0x211) != 0) {
                TextViewBindingAdapter.setText(this.edtName, name);
            }
            if ((j & 0x205) != 0) {
                TextViewBindingAdapter.setText(this.edtPhone, phone);
            }
            if ((j & 0x209) != 0) {
                TextViewBindingAdapter.setText(this.edtSsc, code);
            }
            if ((j & 0x221) != 0) {
                TextViewBindingAdapter.setText(this.edtSci, sci);
            }
            // firstImage goes to nationCardImage under bit 256 (id 85), and secondImage to
            // personalPhotoImage under bit 128 (id 86).
            if ((j & 0x301) != 0) { BindingAdapters.loadImage(this.nationCardImage, cardImage); }
            if ((j & 0x281) != 0) {
                BindingAdapters.loadImage(this.personalPhotoImage, image);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 sets the fragment and id 101 the view model; a value of the wrong type throws
        // ClassCastException, and any other id returns false without touching state.
        if (variableId == 29) setFragment((SpecificationFragmentBarbari) variable);
        else if (variableId == 101) setViewModel((AuthListener) variable);
        else return false;
        return true;
    }

    @Override
    public final void setFragment(SpecificationFragmentBarbari fragmentSpecification) {
        this.fragment = fragmentSpecification;
        synchronized (this) {
            // Bit 2 lies outside the executeBindings mask, so this only stores the fragment for
            // later clicks.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setViewModel(AuthListener viewModel) {
        // D(0, ...) registers the view model as local field 0, so its change notifications reach
        // onFieldChange() case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every property mask, so swapping the view model rewrites all five fields
            // and both images on the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping pending per-property bits; 512 alone matches
            // every mask, so nothing is skipped.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; changes from any other slot are
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(Object object, int fieldId) {
        // Field 0 sets bit 1, which makes executeBindings() re-read every field. Unknown ids return false and
        // set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        // Returning false tells the framework that no rebind is needed for ids this layout does
        // not use.
        return false; }
}
