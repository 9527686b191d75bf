/*
 * Binds an edit-profile layout to an EditAddressViewModel and an EditProfileActivity, and routes
 * four click sources back into onClick. Setters and onFieldChange raise bits in mDirtyFlags and
 * call requestRebind. executeBindings then takes and clears the flags and updates only the views
 * whose masks match. onClick reads the activity's own binding and view model, validates the inputs
 * and starts RxJava requests whose subscriptions join the activity's CompositeDisposable. Every
 * click branch first checks that an activity has been set and does nothing without one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.RequestCallbackDispatcher;
import app.callback2.ResponseCallback;
import app.callbacks2.CallbackHandler2;
import app.citypicker.CityPickerDialog;
import app.dialog2.PickImageDialog;
import app.support.CallbackDispatcher;
/* Not built: other names of the classes used below (see README)
import app.support.FailureCallback;
import app.ui.actions.PickerCallback;
import app.ui.handlers.ImagePickerAction;
*/
import app.viewmodels.EditAddressViewModel;
import callback.ClickListener;
/* Not built: another name of the class used below (see README)
import errors.ActivityErrorConsumer;
*/
import util.ErrorParser;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.network.request.ReqUser;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

import com.google.android.material.button.MaterialButton;

import java.io.File;

public final class EditProfileBinding extends EditProfileActivityBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout IDs of views that have no bound expressions to slots 11 to 15 of the bindings
     * array; slots 0 to 10 hold the bound views that the constructor casts.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.scrollable, 11);
        sViewIds.put(R.id.cv_profile_image, 12);
        sViewIds.put(R.id.edit_img, 13);
        sViewIds.put(R.id.tv_title_city, 14);
        sViewIds.put(R.id.tv_title_address, 15);
    }

    /**
     * Bits of pending work. Bit 1 means a new view model and bit 2 a new activity. Bits 4 to 512
     * mark single view model fields set by onFieldChange, and 1024 marks a full rebind. Bits 2048
     * and 4096 are chosen inside executeBindings for the city label. The starting value -1 marks
     * everything dirty until invalidateAll in the constructor replaces it with 1024.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // OnClickListener
    public final ClickListener mOnBackClick;
    // OnClickListener
    public final ClickListener mOnImageClick;
    // OnClickListener
    public final ClickListener mOnSaveClick;
    // OnClickListener
    public final ClickListener mOnCityClick;

    /**
     * Asks mapBindings for 16 slots, the bound views plus the five IDs in sViewIds, and hands the
     * filled array to the private constructor.
     */
    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                null, sViewIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index is cast to the view type the parent constructor expects, so the slot
        // order has to match the layout's bound views.
        super(bindingComponent, root, (MaterialButton) bindings[9], (TextView) bindings[6], (MaterialButton) bindings[10], (EditText) bindings[7], (EditText) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[5]);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.avatarImage.setTag(null);
        this.vehicleLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.originText.setTag(null);
        this.destinationText.setTag(null);
        this.priceText.setTag(null);
        // Tagging the root with this instance lets data binding find the existing binding for this
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener carries a source id and calls onClick with it: 1 opens the image
        // picker, 2 the city picker, 3 finishes the activity and 4 runs the save path.
        this.mOnBackClick = new ClickListener(this, 3);
        this.mOnImageClick = new ClickListener(this, 1);
        this.mOnSaveClick = new ClickListener(this, 4);
        this.mOnCityClick = new ClickListener(this, 2);
        // Sets a full rebind so the first executeBindings fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Dispatches on the source id given to each ClickListener; ids other than 1 to 4 do nothing.
     * disabled is always false and is passed wherever a false flag is needed.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean isActivitySet = true;
        boolean disabled = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    EditProfileActivity editProfileActivity = this.activity;
                    // Finishing happens only when an activity is set; otherwise the click is
                    // ignored.
                    isActivitySet = (editProfileActivity == null ? 0 : 1) != 0;

                    if (isActivitySet) {
                        editProfileActivity.finish();
                    }
                } else if (sourceId == 4) {

                    //Callback for save click and call API.
                    EditProfileActivity editProfileActivity = this.activity;
                    // The save path reads the live text from the activity's binding rather than
                    // from the view model.
                    isActivitySet = (editProfileActivity == null ? 0 : 1) != 0;
                    if (isActivitySet) {

                        // business stays 1 only if every check passes. Each failing check sets it
                        // to 0, but the remaining checks still run, so all three errors can show
                        // at once.
                        int business = 1;
                        String city = "انتخاب نشده";
                        // phoneInput is bound to the view model's name. Fewer than two characters
                        // turns on showNameErrorProperty, which executeBindings shows through
                        // priceText.
                        if (editProfileActivity.getBinding().phoneInput.getText().length() < 2) {
                            editProfileActivity.getViewModel().showNameErrorProperty.setValue(editProfileActivity.getViewModel(), EditAddressViewModel.PROPERTIES[6], Boolean.TRUE);
                            business = 0;
                        }
                        // nameInput is bound to the address and needs at least eight characters. A
                        // seven-character address, for example, sets showAddressErrorProperty,
                        // which is shown through originText, and blocks the request.
                        if (editProfileActivity.getBinding().nameInput.getText().length() < 8) {
                            editProfileActivity.getViewModel().showAddressErrorProperty.setValue(editProfileActivity.getViewModel(), EditAddressViewModel.PROPERTIES[7], Boolean.TRUE);
                            business = 0;
                        }
                        //validation for state
                        if (kotlin.text.StringsKt.equals(editProfileActivity.getViewModel().getState(), city, disabled)) {
                            // Reached when the view model's state equals the same marker string
                            // that executeBindings treats as no state chosen. The comparison is
                            // case-sensitive because its third argument is false.
                            ErrorParser.makeSnackbar(
                                    editProfileActivity.getBinding().getRoot(), editProfileActivity,
                                    "محل سکونت را مشخص کنید.").show();

                            business = 0;
                        }
                        //If this variable equal true that's mean validation is done.
                        if (business != 0) {
                            //first check internet connection
                            if (ErrorParser.isNetworkAvailable(editProfileActivity)) {
                                // Without a network only a snackbar is shown, and neither a
                                // request nor the progress dialog starts.
                                io.reactivex.disposables.CompositeDisposable disposable;
                                io.reactivex.Single request;
                                io.reactivex.functions.Consumer onSuccess;
                                io.reactivex.functions.Consumer onError;
                                // With a picked image file only the avatar upload is started here;
                                // without one, the text fields are sent through updateUser.
                                if (editProfileActivity.imageFile != null) {
                                    // The progress dialog is made non-cancelable before either
                                    // request is built.
                                    editProfileActivity.getProgressDialog().setCancelable(disabled);
                                    editProfileActivity.getProgressDialog().show(editProfileActivity.getSupportFragmentManager(), "progress_dialog");

                                    // The file is sent as a multipart part named avatar, with the
                                    // wildcard media type and the file's own name.
                                    okhttp3.RequestBody requestFileName = okhttp3.RequestBody.create(okhttp3.MediaType.parse("*/*"), editProfileActivity.imageFile);
                                    File file = editProfileActivity.imageFile;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(file);
                                    okhttp3.MultipartBody.Part avatarPart = okhttp3.MultipartBody.Part.createFormData("avatar", file.getName(), requestFileName);
                                    disposable = editProfileActivity.getDisposable();
                                    // Both requests subscribe on the IO scheduler and deliver
                                    // their result or error on the Android main thread.
                                    io.reactivex.Single upload = editProfileActivity.getUserApi().uploadFile(avatarPart).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                                    io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                                    request = upload.observeOn(mainThread);
                                    onSuccess = new CallbackDispatcher(editProfileActivity, 8);
                                    onError = new app.callback2.UiCallbackDispatcher(editProfileActivity, 8);

                                } else {

                                    editProfileActivity.getProgressDialog().setCancelable(disabled);
                                    editProfileActivity.getProgressDialog().show(editProfileActivity.getSupportFragmentManager(), "progress_dialog");

                                    // ReqUser takes, in this order, the phoneInput text, the view
                                    // model's state and city, and the nameInput text.
                                    ReqUser reqUser = new ReqUser(editProfileActivity.getBinding().phoneInput.getText().toString(),
                                            editProfileActivity.getViewModel().getState(),
                                            editProfileActivity.getViewModel().getCity(),
                                            editProfileActivity.getBinding().nameInput.getText().toString());

                                    disposable = editProfileActivity.getDisposable();
                                    io.reactivex.Single update = editProfileActivity.getUserApi()
                                            .updateUser(reqUser)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                                    io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                                    request = update.observeOn(mainThread);
                                    onSuccess = new CallbackHandler2(editProfileActivity, 11);
                                    onError = new RequestCallbackDispatcher(editProfileActivity, 13);
                                }
                                // One ConsumerSingleObserver joins the chosen success and error
                                // handlers. Adding it to the activity's CompositeDisposable lets
                                // the request be disposed along with the activity's other
                                // subscriptions.
                                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                                request.subscribe(observer);
                                disposable.add(observer);
                            } else {
                                ErrorParser.makeSnackbar(
                                        editProfileActivity.getBinding().getRoot(), editProfileActivity,
                                        "لطفا اینترنت خود را متصل کنید ").show();
                            }
                        }

                    }
                }

            } else {

                // Opens the city picker and loads the cities for it.
                EditProfileActivity editProfileActivity = this.activity;
                isActivitySet = (editProfileActivity == null ? 0 : 1) != 0;
                // A new picker is created on each click, stored on the activity and set to report
                // picks to the activity; this branch does not show it.
                if (isActivitySet) {
                    (editProfileActivity.cityPicker = CityPickerDialog.newInstance("محل زندگی")).setCityPickedListener(editProfileActivity);
                    io.reactivex.disposables.CompositeDisposable disposable = editProfileActivity.getDisposable();
                    // Cities come from a DatabaseRepository built on the application, queried on
                    // the IO scheduler with results on the main thread. The observer joins the
                    // activity's disposables like the save requests.
                    io.reactivex.Single cities = new DatabaseRepository(editProfileActivity.getApplication()).countCities().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    ResponseCallback onSuccess = new ResponseCallback(editProfileActivity, 5);
                    app.support.DispatchCallback onError = new app.support.DispatchCallback(editProfileActivity, 8);
                    io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                    cities.subscribe(observer);
                    disposable.add(observer);
                }
            }

        } else {

            //OnClick function for change image.
            EditProfileActivity editProfileActivity = this.activity;
            isActivitySet = (editProfileActivity == null ? 0 : 1) != 0;
            if (isActivitySet) {
                // Relies on the activity having created imagePicker already. Its confirm and
                // cancel handlers are replaced on every click before the dialog is shown under the
                // tag imagePicker.
                PickImageDialog imagePicker = editProfileActivity.imagePicker;
                imagePicker.onConfirmClickListener = new pickers.GalleryAction(editProfileActivity, 4);
                imagePicker.onCancelClickListener = new coworker.ui.CoworkerClickListener(editProfileActivity, 4);
                imagePicker.show(editProfileActivity.getSupportFragmentManager(), "imagePicker");
            }
        }
    }

    /**
     * Takes and clears mDirtyFlags under the lock, so a change made during the pass schedules
     * another one. Each view model value is read only when its mask matches. Every mask contains 1
     * (new view model) and 1024 (full rebind), plus one field bit: 32 name error, 64 and 128 the
     * city label, 8 phone, 4 url, 512 address error, 256 address, 16 name.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EditAddressViewModel viewModel = this.viewModel;
        boolean showNameError;
        String state;
        boolean isStateUnset;
        String phoneViewModel;
        String viewModelUrl;
        boolean showAddressError;
        String viewModelAddress;
        String viewModelName;
        // 2045 covers every bit from 1 to 1024 except 2, because the activity is never read here.
        // When only bit 2 is set, every value stays at its default and no view changes.
        if ((dirtyFlags & 2045) != 0) {
            // Example: after onFieldChange with field 72 the flags are 32. 32 & 1057 is nonzero,
            // so the value is read and priceText visibility updated, while 32 & 1217 and the other
            // masks are zero. safeUnbox turns a missing view model or null value into false.
            showNameError = (dirtyFlags & 1057) != 0
                    ? ViewDataBinding.safeUnbox(viewModel != null ? (Boolean) viewModel.showNameErrorProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[6]) : null)
                    : false;
            long stateFlags = dirtyFlags & 1217;
            if (stateFlags != 0) {
                state = viewModel != null ? viewModel.getState() : null;
                // isStateUnset picks the label branch by adding 4096 or 2048. Only 2048 causes the
                // formatted state and city text to be built.
                isStateUnset = state == "انتخاب نشده";
                if (stateFlags != 0) {
                    if (isStateUnset) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            } else {
                state = null;
                isStateUnset = false;
            }
            phoneViewModel = (dirtyFlags & 1033) != 0 && viewModel != null
                    ? (String) viewModel.phoneNumberProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[2]) : null;
            viewModelUrl = (dirtyFlags & 1029) != 0 && viewModel != null
                    ? (String) viewModel.urlProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[5]) : null;
            showAddressError = (dirtyFlags & 1537) != 0
                    ? ViewDataBinding.safeUnbox(viewModel != null ? (Boolean) viewModel.showAddressErrorProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[7]) : null)
                    : false;
            viewModelAddress = (dirtyFlags & 1281) != 0 && viewModel != null
                    ? (String) viewModel.addressProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[4]) : null;
            viewModelName = (dirtyFlags & 1041) != 0 && viewModel != null
                    ? (String) viewModel.nameProperty.getValue(viewModel, EditAddressViewModel.PROPERTIES[3]) : null;
        } else {
            state = null;
            phoneViewModel = null;
            viewModelUrl = null;
            viewModelName = null;
            viewModelAddress = null;
            showNameError = false;
            showAddressError = false;
            isStateUnset = false;
        }

        // %S prints both values in upper case with a hyphen between them; a state ab and city cd
        // give AB - CD.
        String city = (dirtyFlags & 2048) != 0
                ? String.format("%S - %S", state, viewModel != null ? viewModel.getCity() : null) : null;
        long stateFlags = dirtyFlags & 1217;
        // titleText shows a fixed prompt string when no state is chosen and the formatted text
        // otherwise. The value is null when the state bits are clear, and then the view is not
        // touched.
        String strViewModelGetState = stateFlags != 0 ? (isStateUnset ? "شهر محل سکونت شما" : city) : null;

        // Listeners are attached only on a full rebind because the instances never change.
        // saveButton gets source 3, which finishes the activity; titleText gets the city picker;
        // cancelButton gets the save path; coordinatorLayout gets the image picker.
        if ((dirtyFlags & 1024) != 0) {
            //OnClick listener.
            this.saveButton.setOnClickListener(this.mOnBackClick);
            this.titleText.setOnClickListener(this.mOnCityClick);
            this.cancelButton.setOnClickListener(this.mOnSaveClick);
            this.coordinatorLayout.setOnClickListener(this.mOnImageClick);
        }

        if (stateFlags != 0) {
            //we must set city here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, strViewModelGetState);
        }

        if ((dirtyFlags & 1281) != 0) {
            // The text views are written one way only; onClick reads their edits straight from the
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelAddress);
        }

        if ((dirtyFlags & 1041) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelName);
        }

        if ((dirtyFlags & 1029) != 0) {
            BindingAdapters.loadImage(this.avatarImage, viewModelUrl);
        }

        if ((dirtyFlags & 1537) != 0) {
            // The two error flags drive the visibility of separate text views: the address error
            // on originText and the name error on priceText.
            BindingAdapters.setVisible(this.originText, showAddressError);
        }

        if ((dirtyFlags & 1033) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, phoneViewModel);
        }

        if ((dirtyFlags & 1057) != 0) {
            BindingAdapters.setVisible(this.priceText, showNameError);
        }
    }

    /**
     * Ids 1 and 101 are this layout's variables; any other id returns false to tell the caller it
     * was not used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            setActivity((EditProfileActivity) variable);
        } else if (variableId == 101) {
            setViewModel((EditAddressViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets only bit 2, which no view mask includes, so the requested rebind changes no view; the
     * activity is read at click time instead.
     */
    @Override
    public final void setActivity(@Nullable EditProfileActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * updateRegistration observes the new view model as local field 0, so its property changes
     * reach onFieldChange. Bit 1 then refreshes every view driven by the view model.
     */
    @Override
    public final void setViewModel(@Nullable EditAddressViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with 1024 rather than adding to them; every mask in executeBindings
     * includes 1024.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Handles changes only from local field 0, the view model. Each known field id sets the one
     * bit whose mask refreshes that value, and id 0 sets bit 1, which refreshes all of them.
     * Returning true lets the base class schedule the rebind; unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

}
