/*
 * Binds a personal-details form to a SpecificationPrivateViewModel and a
 * SpecificationFragmentPrivate. View-model getters fill three EditTexts and two ImageViews, and
 * text watchers push each edit back through the matching setter. Setters and onFieldChange only OR
 * bits into dirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks match. Six ClickListener callbacks route
 * taps into onClick by source id, which opens image pickers, validates and uploads the national
 * card image, or navigates on; the fragment is read at click time, so setting it changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.support.CallbackDispatcher;
import app.support.DispatchCallback;
import util.ErrorParser;
import app.ui.handlers.ActionClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.authentication.SpecificationPrivateViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ClickHandler so each ClickListener built in the constructor with this calls back into
 * onClick with its own id.
 */
final public class SpecificationFragmentBinding2
        extends AbstractSpecificationPrivateBinding
        implements 
                ClickListener.ClickHandler {

    /**
     * Maps ids of views that have no binding expression to slots 10 to 21 of the bindings array;
     * only slots 19 and 20, the two warning TextViews, are passed on to the superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.linear_toolbar, 10);
        viewIdMap.put(R.id.specification, 11);
        viewIdMap.put(R.id.line_specification, 12);
        viewIdMap.put(R.id.user_type, 13);
        viewIdMap.put(R.id.line_userType, 14);
        viewIdMap.put(R.id.regulation, 15);
        viewIdMap.put(R.id.line_regulation, 16);
        viewIdMap.put(R.id.scrollable, 17);
        viewIdMap.put(R.id.specification_cardView, 18);
        viewIdMap.put(R.id.warning_name, 19);
        viewIdMap.put(R.id.warning_national_code, 20);
        viewIdMap.put(R.id.buttons, 21);
    }

    /**
     * Each callback carries the source id it was built with; executeBindings attaches them under
     * bit 0x80: 5 to cancelButton, 6 to confirmButton, 2 to addButton, 4 to removeButton, 1 to
     * leadingIcon and 3 to trailingIcon.
     */
    final public ClickListener clickCallback5;

    final public ClickListener clickCallback6;

    final public ClickListener clickCallback2;

    final public ClickListener clickCallback4;

    final public ClickListener clickCallback1;

    final public ClickListener clickCallback3;

    /**
     * Pending-change bits, read and written only under this lock: 0x1 view model replaced or all
     * its properties changed, 0x2 fragment, 0x4 name, 0x8 national code, 0x10 address, 0x20
     * national card URI, 0x40 personal photo URI, 0x80 full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 0x80.
     */
    public long dirtyFlags = -1L;

    public SpecificationFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 22-slot array, with tagged views at their tag index
        // and viewIdMap views at their mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private SpecificationFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which view type each slot must hold, so a layout that puts a different
        // view at one of these indices fails here with a ClassCastException.
        super(bindingComponent, root, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (MaterialButton) bindings[5], (MaterialButton) bindings[7], (EditText) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[19], (TextView) bindings[20]);
        // Clears the tags mapBindings used to find these views once each one is held in a field.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.addButton.setTag(null);
        this.removeButton.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput.setTag(null);
        this.phoneInput.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be looked up
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback5 = new ClickListener(this, 5);
        this.clickCallback6 = new ClickListener(this, 6);
        this.clickCallback2 = new ClickListener(this, 2);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback3 = new ClickListener(this, 3);
        // Sets only bit 0x80 and schedules a rebind, so the first executeBindings attaches every
        // listener and copies every view-model value.
        invalidateAll();
    }

    /**
     * Runs on nameInput text changes, as registered in executeBindings, and writes that text into
     * the view model's address. executeBindings fills nameInput from getAddress under mask 0x91,
     * so both directions use the same property.
     */
    public InverseBindingListener addressListener =  new InverseBindingListener() {
        @Override
        final public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SpecificationFragmentBinding2.this.nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SpecificationPrivateViewModel viewModel = SpecificationFragmentBinding2.this.viewModel;



            // With no view model the edit is dropped and is not replayed when one is set later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAddress(((String) (textString)));
            }
        }
    };

    /**
     * Runs on addressInput edits and writes the text with setName; executeBindings fills
     * addressInput from getName under mask 0x85.
     */
    public InverseBindingListener nameListener =  new InverseBindingListener() {
        @Override
        final public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SpecificationFragmentBinding2.this.addressInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SpecificationPrivateViewModel viewModel = SpecificationFragmentBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((String) (textString)));
            }
        }
    };

    /**
     * Runs on phoneInput edits and writes the text with setNationalCode; executeBindings fills
     * phoneInput from getNationalCode under mask 0x89.
     */
    public InverseBindingListener nationalCodeListener =  new InverseBindingListener() {
        @Override
        final public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SpecificationFragmentBinding2.this.phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SpecificationPrivateViewModel viewModel = SpecificationFragmentBinding2.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNationalCode(((String) (textString)));
            }
        }
    };

    /**
     * Dispatches on the id a ClickListener was built with. The fragment is read once at entry, so
     * each tap uses whichever fragment is set at that moment; with no fragment every case does
     * nothing, and ids outside 1 to 6 match no case.
     */
    @Override
    final public void onClick(int sourceId, View base) {
        boolean fragmentJavaLangObjectNull = false;
        boolean fragmentJavaLangObjectNull1 = false;
        boolean fragmentJavaLangObjectNull2 = false;
        boolean fragmentJavaLangObjectNull3 = false;
        boolean fragmentJavaLangObjectNull4 = false;
        boolean authenticationFragmentJavaLangObjectNull5 = false;
        // fragment
        SpecificationFragmentPrivate fragment = this.fragment;

        switch(sourceId) {
            // Ids 1 and 2, from leadingIcon and addButton, both open the card image picker.
            case 1: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openCardImagePicker();
                }
                break;
            }
            case 2: {

                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    fragment.openCardImagePicker();
                }
                break;
            }
            // Ids 3 and 4, from trailingIcon and removeButton, both open the photo image picker.
            case 3: {

                fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {
                    fragment.openPhotoImagePicker();
                }
                break;
            }
            case 4: {

                fragmentJavaLangObjectNull3 = (fragment) != (null);
                if (fragmentJavaLangObjectNull3) {
                    fragment.openPhotoImagePicker();
                }
                break;
            }
            // Id 5 comes from cancelButton and runs the submit path: it sets the dialog's cancel
            // listener, checks the network, validates all five inputs and uploads the national
            // card image.
            case 5: {

                authenticationFragmentJavaLangObjectNull5 = (fragment) != (null);
                if (authenticationFragmentJavaLangObjectNull5) {
                    // The dialog's cancel listener is replaced on every tap, before the network
                    // check, so it is set even when nothing is sent.
                    fragment.authenticationDialogFragment.onCancelClickListener = new ActionClickListener(fragment, 3);
                    // With no network the else branch only shows a snackbar; nothing is validated
                    // or uploaded.
                    if (ErrorParser.isNetworkAvailable(fragment.requireActivity())) {
                        // every empty or missing field shows its own message
                        boolean isValid = true;
                        // All five checks run without stopping at the first failure. A null
                        // Editable counts as filled, since only non-null empty text fails. For
                        // example, an empty nameInput plus a missing photo shows two snackbars,
                        // leaves isValid false and sends nothing.
                        if (fragment.binding.phoneInput.getText() != null && fragment.binding.phoneInput.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                    "\u06a9\u062f \u0645\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            isValid = false;
                        }
                        // nameInput is the view bound to the address property.
                        if (fragment.binding.nameInput.getText() != null && fragment.binding.nameInput.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                    "\u0622\u062f\u0631\u0633 \u062f\u0642\u06cc\u0642 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            isValid = false;
                        }
                        // addressInput is the view bound to the name property.
                        if (fragment.binding.addressInput.getText() != null && fragment.binding.addressInput.getText().toString().isEmpty()) {
                            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            isValid = false;
                        }
                        // A null file fails validation the same way an empty text field does.
                        if (fragment.personalPhotoFile == null) {
                            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                    "\u0639\u06a9\u0633 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u06a9\u0627\u0631\u062a \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            isValid = false;
                        }
                        if (fragment.nationalCardFile == null) {
                            ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireContext(),
                                    "\u06a9\u0627\u0631\u062a \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                                    .show();
                            isValid = false;
                        }
                        if (isValid) {
                            // Both warning TextViews are hidden and the progress dialog is shown,
                            // with an empty tag, before the request is built.
                            fragment.binding.warningName.setVisibility(View.GONE);
                            fragment.binding.warningNationalCode.setVisibility(View.GONE);
                            fragment.progressDialogFragment.show(fragment.getParentFragmentManager(), "");
                            // the national card image is sent as the multipart part "cardImage"
                            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("*/*"), fragment.nationalCardFile);
                            okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("cardImage", fragment.nationalCardFile.getName(), requestBody);
                            io.reactivex.disposables.CompositeDisposable disposables = fragment.disposables;
                            // The upload runs on the io scheduler and its result is observed on
                            // the main thread, so onSuccess and onError, each built with the
                            // fragment and id 2, run where views may be touched.
                            io.reactivex.Single single = fragment.serviceApi.uploadNationalCard(part).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                            DispatchCallback onSuccess = new DispatchCallback(fragment, 2);
                            CallbackDispatcher onError = new CallbackDispatcher(fragment, 2);
                            io.reactivex.disposables.Disposable observer = single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);

                            // Adding the subscription to the fragment's CompositeDisposable means
                            // clearing or disposing that composite also cancels a pending upload.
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
            // Id 6 comes from confirmButton and navigates to the user-type destination, through
            // the NavController found from the fragment's binding root, with no arguments or
            // options.
            case 6: {

                fragmentJavaLangObjectNull4 = (fragment) != (null);
                if (fragmentJavaLangObjectNull4) {
                    androidx.navigation.Navigation.findNavController(fragment.binding.getRoot())
                            .navigate(R.id.action_specificationFragment2_to_userTypeFragment2, null, null);
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. Each value's mask is its own bit plus 0x1 and 0x80. For
     * example, a name change sets 0x4: 0x4 & 0x85 is nonzero while the other four masks give 0, so
     * only getName runs and only addressInput is written.
     */
    @Override
    final public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUriPersonalPhoto = null;
        String viewModelNationalCode = null;
        String viewModelAddress = null;
        String viewModelName = null;
        String viewModelUriNationalCart = null;
        // viewModel.getUriPersonalPhoto()
        String viewModelUriPersonalPhoto1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getNationalCode()
        String viewModelNationalCode1 = null;
        // viewModel.getAddress()
        String viewModelAddress1 = null;
        // viewModel
        SpecificationPrivateViewModel viewModel = this.viewModel;
        // viewModel.getName()
        String viewModelName1 = null;
        // viewModel.getUriNationalCart()
        String viewModelUriNationalCart1 = null;

        // 0xfd is every bit except 0x2, so when only the fragment changed no getter runs and no
        // view is touched.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // A null view model leaves the value null, and that null is still written to
                    // the view when its mask matches.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelUriPersonalPhoto1 = viewModel.getUriPersonalPhoto();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelNationalCode1 = viewModel.getNationalCode();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelAddress1 = viewModel.getAddress();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelName1 = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelUriNationalCart1 = viewModel.getUriNationalCart();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            viewModelUriPersonalPhoto = viewModelUriPersonalPhoto1;
        }
        if ((dirtyFlags & 0x89L) != 0) {

            viewModelNationalCode = viewModelNationalCode1;
        }
        if ((dirtyFlags & 0x91L) != 0) {

            viewModelAddress = viewModelAddress1;
        }
        if ((dirtyFlags & 0x85L) != 0) {

            viewModelName = viewModelName1;
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            viewModelUriNationalCart = viewModelUriNationalCart1;
        }
        // Only invalidateAll sets 0x80, so click listeners and text watchers are attached once per
        // full refresh, not on every value change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelButton.setOnClickListener(this.clickCallback5);
            this.confirmButton.setOnClickListener(this.clickCallback6);
            this.addButton.setOnClickListener(this.clickCallback2);
            this.removeButton.setOnClickListener(this.clickCallback4);
            // Only the InverseBindingListener is passed, so each text change calls that listener
            // and no before-change, on-change or after-change hooks are set.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, nationalCodeListener);
            this.leadingIcon.setOnClickListener(this.clickCallback1);
            this.trailingIcon.setOnClickListener(this.clickCallback3);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // value that came from this same view does not loop back through its watcher.
            TextViewBindingAdapter.setText(this.nameInput, viewModelAddress);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, viewModelName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelNationalCode);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // leadingIcon, which opens the card picker on tap, shows the national card URI;
            // trailingIcon, which opens the photo picker, shows the personal photo URI.
            BindingAdapters.loadImage(this.leadingIcon, viewModelUriNationalCart);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.loadImage(this.trailingIcon, viewModelUriPersonalPhoto);
        }
    }

    /**
     * Reports pending work while any dirty bit remains, that is, between a setter or field change
     * and the next executeBindings.
     */
    @Override
    final public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids, 29 to setFragment and 101 to setViewModel, and returns false
     * for any other id; an object of the wrong type for a matching id throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) setFragment((SpecificationFragmentPrivate) variable);
        else if (variableId == 101) setViewModel((SpecificationPrivateViewModel) variable);
        else return false;
        return true;
    }

    /**
     * Sets only bit 0x2, which no view mask reads, so the rebind it requests writes nothing;
     * onClick uses the new fragment on the next tap.
     */
    @Override
    final public void setFragment(SpecificationFragmentPrivate fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * updateRegistration at slot 0 moves observation from any earlier view model to this one, so
     * its property changes reach onFieldChange with localFieldId 0; bit 0x1 then refreshes all
     * five values.
     */
    @Override
    final public void setViewModel(SpecificationPrivateViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Assigns instead of ORing, so earlier pending bits are dropped. 0x80 is in every mask, so the
     * next pass still rewrites every view and re-attaches all listeners.
     */
    @Override
    final public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the view model, is registered, so any other slot is rejected. Field id 0 sets
     * 0x1 and refreshes every value, while a known single property sets only its own bit; unknown
     * ids mark nothing and return false.
     */
    @Override
    final public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            // every property of the view model
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // name
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // nationalCode
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // address
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // uriNationalCart
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            // uriPersonalPhoto
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

}
