/*
 * Binds the add-new-load screen's views to an AddNewLoadViewModel, an AddNewLoadActivity, a
 * DraftAdapter and a view-state object, and routes the screen's clicks and switch toggles back to
 * the activity. Setters and onFieldChange record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, clears them, and refreshes only the views whose
 * inputs changed. Text typed into the description and driver fee fields flows back into the view
 * model through inverse listeners. The click handler reads the bound activity to open pickers,
 * finish the screen, or validate the form and submit a draft over the network.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import session.Session;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.citypicker.CityPickerDialog;
import app.ui.handlers.PersianNumberFormatter;
import app.vehicle.VehicleDialogFragment;
import callback.CheckedChangeListener;
import callback.ClickListener;
import app.callback2.ResponseCallback;
import app.callbacks2.CallbackDispatcher;
import app.callback2.UiCallbackDispatcher;
import app.callbacks2.CallbackHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import draft.DraftAdapter;
import io.reactivex.Scheduler;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import co.caldefen.loadowner.ui.citypicker.GeoLocation;
import util.ErrorParser;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.network.request.ReqSubmitDraft;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Both listener interfaces hand back an integer source id with each event, so this one instance
 * serves all seven listeners created in the constructor and tells them apart by that id.
 */
public final class AddNewLoadBinding extends AddNewLoadActivityBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickHandler {
    /**
     * Source id 1, attached to submitDraftText; it validates the form and submits the draft.
     */
    public final ClickListener callbackClick1;
    /**
     * Maps the layout ids of views that have no binding expression to slots 16 to 29 of the
     * 30-slot array built by mapBindings; slots 0 to 15 hold the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 5. Its clicks fire source id 3, which opens the origin city picker.
     */
    public final LinearLayout vehicleContainer;

    /**
     * Source id 5; it stores the calls preference in the activity's view model and logs an
     * analytics event.
     */
    public final CheckedChangeListener callsSwitchListener;
    /**
     * Source id 2, attached to destinationLayout; it opens the destination city picker.
     */
    public final ClickListener callbackClick2;
    /**
     * Source id 3, attached to vehicleContainer; it opens the origin city picker.
     */
    public final ClickListener callbackClick3;
    /**
     * Source id 4, attached to vehicleTypeLayout; it opens the vehicle type dialog.
     */
    public final ClickListener callbackClick4;
    /**
     * Source id 7, attached to backButton; it finishes the activity.
     */
    public final ClickListener callbackClick7;
    /**
     * Source id 6; it stores the SMS preference and logs an analytics event.
     */
    public final CheckedChangeListener smsSwitchListener;
    /**
     * Created lazily in executeBindings the first time a non-null view-state is bound, then
     * reused. Its viewState is overwritten each time that variable is rebound.
     */
    public PriceTextWatcher priceWatcher;
    /**
     * This is the reverse half of the description's two-way binding, called on each text change of
     * descriptionEdit. With no view model bound, the edit is dropped.
     */
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            String descriptionTextBindingAdapter = TextViewBindingAdapter.getTextString(AddNewLoadBinding.this.descriptionEdit);
            // The field is read once into a local, so the null check and the setter call use the
            // same instance even if setViewModel runs in between.
            AddNewLoadViewModel viewModel = AddNewLoadBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(descriptionTextBindingAdapter);
            }
        }
    };
    /**
     * Same pattern for driverSafiEdit. It is registered in the same setTextWatcher call as the
     * price watcher, so one keystroke updates both the view model and the price label.
     */
    public InverseBindingListener driverSafiWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.driverSafi
            String driverSafiTextBindingAdapter = TextViewBindingAdapter.getTextString(AddNewLoadBinding.this.driverSafiEdit);
            AddNewLoadViewModel viewModel = AddNewLoadBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setDriverSafi(driverSafiTextBindingAdapter);
            }
        }
    };
    /**
     * Bits: 1 viewModel, 2 viewModelState, 4 newLoadItem, 8 activity, 16 to 4096 single view model
     * properties (see onFieldChange), 0x2000 full invalidation. Bits 0x4000 to 0x20000 are only
     * ever set on the local copy inside executeBindings. Every method here reads or writes the
     * field inside synchronized(this). The initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollable, 16);
        sViewsWithIds.put(R.id.rlt_draft, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.lnr_recycler, 19);
        sViewsWithIds.put(R.id.loading, 20);
        sViewsWithIds.put(R.id.tv_error, 21);
        sViewsWithIds.put(R.id.txt_type_vehicle, 22);
        sViewsWithIds.put(R.id.txt_safi, 23);
        sViewsWithIds.put(R.id.radio_group, 24);
        sViewsWithIds.put(R.id.radio_button_total_load, 25);
        sViewsWithIds.put(R.id.radio_button_one_ton, 26);
        sViewsWithIds.put(R.id.txt_persian_price, 27);
        sViewsWithIds.put(R.id.lnr_button, 28);
        sViewsWithIds.put(R.id.btn_send, 29);
    }

    /**
     * mapBindings walks the tree under root once and fills 30 slots: tagged views go to 0 to 15,
     * and the views listed in sViewsWithIds go to 16 to 29.
     */
    public AddNewLoadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the parent constructor expects. A layout whose views differ in
     * type fails here with ClassCastException.
     */
    private AddNewLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first object returned in bindings is always the root view, or its binding if it exists
        super(bindingComponent, root, (MaterialButton) bindings[15], (TextView) bindings[4],
                (TextView) bindings[6], (MaterialButton) bindings[29], (EditText) bindings[12], (EditText) bindings[10],
                (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LottieAnimationView) bindings[20],
                (RelativeLayout) bindings[0], (RadioGroup) bindings[24], (RecyclerView) bindings[2],
                (SwitchCompat) bindings[9], (SwitchCompat) bindings[8], (TextView) bindings[1],
                (TextView) bindings[21], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[27], (TextView) bindings[22], (TextView) bindings[11]);
        // Clears the tags that mapBindings read to locate each bound view.
        this.backButton.setTag(null);
        this.destinationText.setTag(null);
        this.originText.setTag(null);
        this.descriptionEdit.setTag(null);
        this.driverSafiEdit.setTag(null);
        this.destinationLayout.setTag(null);
        this.vehicleTypeLayout.setTag(null);
        this.rootLayout.setTag(null);
        // vehicleContainer is kept in this class rather than passed to the parent, but it is set
        // up the same way.
        this.vehicleContainer = (LinearLayout) bindings[5];
        this.vehicleContainer.setTag(null);
        this.itemsRecycler.setTag(null);
        this.smsSwitch.setTag(null);
        this.callsSwitch.setTag(null);
        this.submitDraftText.setTag(null);
        this.descriptionPhoneNumberError.setTag(null);
        this.descriptionError.setTag(null);
        this.driverSafiError.setTag(null);

        // Lets the root view be mapped back to this binding; DataBindingUtil.getBinding reads this
        // tag.
        root.setTag(R.id.dataBinding, this);

        // Listeners that forward view events back to this binding with their source id
        this.callsSwitchListener = new CheckedChangeListener(this, 5);
        this.callbackClick1 = new ClickListener(this, 1);
        this.callbackClick4 = new ClickListener(this, 4);
        this.callbackClick7 = new ClickListener(this, 7);
        this.callbackClick3 = new ClickListener(this, 3);
        this.smsSwitchListener = new CheckedChangeListener(this, 6);
        this.callbackClick2 = new ClickListener(this, 2);

        // Initialize state and handle data rebinds
        invalidateAll();
    }

    /**
     * Dispatches on the source id that the ClickListener passes. Ids other than 1, 2, 3, 4 and 7
     * do nothing, and every branch does nothing while no activity is bound.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        AddNewLoadActivity addNewLoadActivity;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 7) {
                            addNewLoadActivity = this.activity;
                            if (addNewLoadActivity != null) {
                                addNewLoadActivity.finish();
                            }
                        }
                    } else {
                        // Show the vehicle type picker
                        addNewLoadActivity = this.activity;
                        if (addNewLoadActivity != null) {
                            // Each click builds a fresh dialog. Both its items and allItems lists
                            // receive every entry of the activity's vehicleItems.
                            VehicleDialogFragment vehicleDialog = new VehicleDialogFragment();
                            ArrayList<VehicleItem> itemList = addNewLoadActivity.vehicleItems;
                            vehicleDialog.items.addAll(itemList);
                            vehicleDialog.allItems.addAll(itemList);
                            vehicleDialog.show(addNewLoadActivity.getSupportFragmentManager(), vehicleDialog.dialogTag);
                            // Setting the callback after show() still takes effect before any
                            // pick, because show() commits its fragment transaction
                            // asynchronously.
                            vehicleDialog.callback = addNewLoadActivity;
                            vehicleDialog.setCancelable(true);
                        }
                    }
                } else {
                    // Show the city picker for the origin
                    addNewLoadActivity = this.activity;
                    if (addNewLoadActivity != null) {
                        (addNewLoadActivity.cityPickerDialog = CityPickerDialog.newInstance("\u0645\u0628\u062f\u0627\u0621")).setCityPickedListener(addNewLoadActivity);
                        addNewLoadActivity.cityPickerDialog.setCancelable(true);
                        CompositeDisposable disposables = addNewLoadActivity.disposables;
                        // Each click builds a new DatabaseRepository. countCities runs on the io
                        // scheduler, and its result or error is delivered on the main thread to
                        // objects bound to the activity.
                        Single citiesSource = new DatabaseRepository(addNewLoadActivity.getApplication()).countCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        CallbackDispatcher onSuccess = new CallbackDispatcher(addNewLoadActivity, 1);
                        ResponseCallback onError = new ResponseCallback(addNewLoadActivity, 0);
                        io.reactivex.disposables.Disposable observer = citiesSource.subscribe(onSuccess, onError);
                        // Keeping the subscription in the activity's CompositeDisposable means
                        // disposing that container cancels a query that is still running.
                        disposables.add(observer);
                        // The query runs on io and its result is posted to the main thread, so it
                        // cannot arrive before this handler returns; the success callback
                        // therefore already sees pickerMode 1 for origin.
                        addNewLoadActivity.pickerMode = 1;
                    }
                }
            } else {
                // Show the city picker for the destination
                addNewLoadActivity = this.activity;
                if (addNewLoadActivity != null) {
                    (addNewLoadActivity.cityPickerDialog = CityPickerDialog.newInstance("\u0645\u0642\u0635\u062f")).setCityPickedListener(addNewLoadActivity);
                    addNewLoadActivity.cityPickerDialog.setCancelable(true);
                    Single citiesSource = new DatabaseRepository(addNewLoadActivity.getApplication()).countCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    CallbackDispatcher onSuccess = new CallbackDispatcher(addNewLoadActivity, 1);
                    CallbackHandler onError = new CallbackHandler(addNewLoadActivity, 1);
                    io.reactivex.disposables.Disposable observer = citiesSource.subscribe(onSuccess, onError);
                    try {
                        addNewLoadActivity.disposables.add(observer);
                    } catch (Throwable e) {
                        throw e;
                    }
                    // 2 marks a destination pick, where the origin branch sets 1.
                    addNewLoadActivity.pickerMode = 2;
                }
            }
        } else {
            // Validate the form and submit the draft
            addNewLoadActivity = this.activity;
            if (addNewLoadActivity != null) {
                // updateValidationState gets the result on both outcomes, so the activity always
                // sees the latest check before anything is sent.
                boolean isValid = addNewLoadActivity.isFormValid();
                addNewLoadActivity.updateValidationState(isValid);
                if (isValid) {
                    // Showing a DialogFragment that is already added throws IllegalStateException,
                    // so a second tap while the dialog is up does not show it again.
                    if (!addNewLoadActivity.progressDialog.isAdded()) {
                        addNewLoadActivity.progressDialog.show(addNewLoadActivity.getSupportFragmentManager(), "progress_AddNewLoadActivity");
                    }
                    // A location is sent only when both coordinates are non-zero. For example,
                    // latitude 35.7 with longitude 0.0 gives a null geoPoint.
                    addNewLoadActivity.geoPoint = addNewLoadActivity.viewModel.getLatitude() != 0.0 && addNewLoadActivity.viewModel.getLongitude() != 0.0
                            ? new GeoLocation("GeoPoint", Double.valueOf(addNewLoadActivity.viewModel.getLatitude()),
                            Double.valueOf(addNewLoadActivity.viewModel.getLongitude())) : null;
                    // Strips commas and multiplies by ten: "1,500" becomes 1500, then 15000. A
                    // null or empty value gives 0. Any other character makes parseLong throw
                    // NumberFormatException, and so does a value beyond the long range.
                    long driverSafiAmount = addNewLoadActivity.viewModel.getDriverSafi() != null && !addNewLoadActivity.viewModel.getDriverSafi().isEmpty()
                            ? Long.parseLong(addNewLoadActivity.viewModel.getDriverSafi().replaceAll(",", "")) * 10L : 0L;
                    // A new ServiceApi proxy is created from the shared API client on every
                    // submit.
                    ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                    CompositeDisposable disposables = addNewLoadActivity.disposables;
                    ReqSubmitDraft draft;
                    // Argument order must match ReqSubmitDraft's constructor exactly. Several
                    // neighbouring arguments share a type, so a swap would still compile. The last
                    // three arguments are null.
                    draft = new ReqSubmitDraft(addNewLoadActivity.viewModel.getOwnerName(), addNewLoadActivity.viewModel.getLoadingCity(), addNewLoadActivity.viewModel.getLoadingOstan(),
                            addNewLoadActivity.viewModel.getDestinationCity(), addNewLoadActivity.viewModel.getDestinationOstan(), addNewLoadActivity.viewModel.getGetCalls(),
                            addNewLoadActivity.viewModel.getVehicle(), addNewLoadActivity.viewModel.getCallPhoneNum(), Integer.valueOf(addNewLoadActivity.viewModel.getSafiType()),
                            addNewLoadActivity.viewModel.getGetSms(), Long.valueOf(driverSafiAmount), addNewLoadActivity.viewModel.getDescription(), addNewLoadActivity.geoPoint, null, null, null);
                    // Nothing is sent until the subscribe below. The call runs on io, and its
                    // result is moved to the main thread by observeOn.
                    Single request = api.submitNewDraft(draft).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    UiCallbackDispatcher onSuccess = new UiCallbackDispatcher(addNewLoadActivity, 0);
                    ResponseCallback onError = new ResponseCallback(addNewLoadActivity, 0);
                    // Building the observer directly gives a Disposable to store in the activity's
                    // container. Success goes to a UiCallbackDispatcher and errors to a
                    // ResponseCallback, both bound to the activity.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        request.observeOn(mainThread).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw e;
                    }
                    // Adding after subscribe still lets disposal of the container cancel the
                    // request. If the container is already disposed, add disposes the observer at
                    // once.
                    disposables.add(observer);
                } else {
                    // Reached only when isFormValid returned false. The snackbar is anchored to
                    // the activity's root view.
                    ErrorParser.makeSnackbar(addNewLoadActivity.binding.getRoot(), addNewLoadActivity,
                            "\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u067e\u06cc\u0634 \u0646\u0648\u06cc\u0633\u060c \u0627\u0628\u062a\u062f\u0627 \u0645\u0628\u062f\u0627\u060c \u0645\u0642\u0635\u062f  \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f. ")
                            .show();
                }
            }
        }
    }

    /**
     * Source 5 is the calls switch and 6 the SMS switch. Each writes the new state into the
     * activity's view model, not this binding's viewModel field, then logs an event whose name
     * depends on the new state, with an empty Bundle. Other ids, or an unbound activity, are
     * ignored.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean isChecked) {
        AddNewLoadActivity addNewLoadActivity;
        if (sourceId != 5) {
            if (sourceId == 6) {
                addNewLoadActivity = this.activity;
                if (addNewLoadActivity != null) {
                    addNewLoadActivity.viewModel.setGetSms(isChecked);
                    addNewLoadActivity.analytics.logEvent(isChecked ? "activated_request_sms" : "deactivated_request_sms", new Bundle());
                }
            }
        } else {
            addNewLoadActivity = this.activity;
            if (addNewLoadActivity != null) {
                addNewLoadActivity.viewModel.setGetCalls(isChecked);
                addNewLoadActivity.analytics.logEvent(isChecked ? "activated_calls" : "deactivated_calls", new Bundle());
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives while views are
     * being updated sets fresh bits for another pass instead of being lost. Each view is touched
     * only when one of its bits is in the copy. Every mask here includes 0x2000, so a full
     * invalidation refreshes everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass works on one consistent set.
        AddNewLoadViewModel.PropertyCallbackMarker viewModelState = this.viewModelState;
        DraftAdapter aNewLoadItem = this.newLoadItem;
        AddNewLoadViewModel viewModel = this.viewModel;
        PriceTextWatcher priceTextWatcher;
        // 0x2002 means a changed view-state or a full refresh. With no view-state bound, the
        // watcher stays null and the driver fee field gets no price hook.
        if ((dirtyFlags & 0x2002L) != 0L && viewModelState != null) {
            priceTextWatcher = this.priceWatcher;
            if (priceTextWatcher == null) {
                priceTextWatcher = new PriceTextWatcher();
                this.priceWatcher = priceTextWatcher;
            }
            priceTextWatcher.viewState = viewModelState;
        } else {
            priceTextWatcher = null;
        }
        boolean isValidateDescription;
        boolean isValidateDriverSafi;
        String destinationOstan;
        boolean hasDestinationOstan;
        boolean hasLoadingOstan;
        String description;
        String loadingOstan;
        boolean isValidateDescriptionPhoneNumber;
        String driverSafi;
        // 0x3ff1 is viewModel (1), all nine property bits (16 to 4096) and 0x2000. A value that is
        // not dirty keeps a default here and is not written to any view.
        if ((dirtyFlags & 0x3ff1L) != 0L) {
            // Each single-value mask is one property bit plus 1 and 0x2000: 0x2801 uses 2048,
            // 0x2201 uses 512, 0x2401 uses 1024, 0x3001 uses 4096 and 0x2101 uses 256.
            isValidateDescription = (dirtyFlags & 0x2801L) != 0L && viewModel != null ? viewModel.isValidateDescription() : false;
            isValidateDriverSafi = (dirtyFlags & 0x2201L) != 0L && viewModel != null ? viewModel.isValidateDriverSafi() : false;
            // 0x2031 holds the inputs of the destination text: property bits 16 and 32, the view
            // model, and a full refresh.
            if ((dirtyFlags & 0x2031L) != 0L) {
                destinationOstan = viewModel != null ? viewModel.getDestinationOstan() : null;
                hasDestinationOstan = destinationOstan != null;
                // Mark whether the destination text is "ostan - city" or just the city
                if (hasDestinationOstan) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            } else {
                destinationOstan = null;
                hasDestinationOstan = false;
            }
            description = (dirtyFlags & 0x2401L) != 0L && viewModel != null ? viewModel.getDescription() : null;
            // 0x20c1 holds the inputs of the origin text: property bits 64 and 128, the view
            // model, and a full refresh.
            if ((dirtyFlags & 0x20c1L) != 0L) {
                loadingOstan = viewModel != null ? viewModel.getLoadingOstan() : null;
                hasLoadingOstan = loadingOstan != null;
                // Mark whether the origin text is "ostan - city" or just the city
                if (hasLoadingOstan) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                loadingOstan = null;
                hasLoadingOstan = false;
            }
            isValidateDescriptionPhoneNumber = (dirtyFlags & 0x3001L) != 0L && viewModel != null
                    ? viewModel.isValidateDescriptionPhoneNumber() : false;
            driverSafi = (dirtyFlags & 0x2101L) != 0L && viewModel != null ? viewModel.getDriverSafi() : null;
        } else {
            isValidateDescription = false;
            isValidateDriverSafi = false;
            description = null;
            loadingOstan = null;
            destinationOstan = null;
            hasDestinationOstan = false;
            isValidateDescriptionPhoneNumber = false;
            hasLoadingOstan = false;
            driverSafi = null;
        }
        String loadingCity;
        String loadDisplay;
        // 0xc000 can only be set when the origin inputs were dirty, so the city is read only in
        // that case.
        if ((dirtyFlags & 0xc000L) != 0L) {
            loadingCity = viewModel != null ? viewModel.getLoadingCity() : null;
            // %S upper-cases both parts. For example, ostan "abc" and city "xyz" give "ABC - XYZ".
            loadDisplay = (dirtyFlags & 0x8000L) != 0L ? String.format("%S - %S", loadingOstan, loadingCity) : null;
        } else {
            loadDisplay = null;
            loadingCity = null;
        }
        String destinationCity;
        String destinationDisplay;
        if ((dirtyFlags & 0x30000L) != 0L) {
            destinationCity = viewModel != null ? viewModel.getDestinationCity() : null;
            destinationDisplay = (dirtyFlags & 0x20000L) != 0L ? String.format("%S - %S", destinationOstan, destinationCity) : null;
        } else {
            destinationDisplay = null;
            destinationCity = null;
        }
        // With no ostan, the display falls back to the bare city, so a null view model gives null
        // text. When the origin inputs are clean, the value is nulled and the setText below is
        // skipped.
        long loadingTextDirty = dirtyFlags & 0x20c1L;
        if (loadingTextDirty != 0L) {
            if (!hasLoadingOstan) {
                loadDisplay = loadingCity;
            }
        } else {
            loadDisplay = null;
        }
        long destinationTextDirty = dirtyFlags & 0x2031L;
        if (destinationTextDirty != 0L) {
            if (!hasDestinationOstan) {
                destinationDisplay = destinationCity;
            }
        } else {
            destinationDisplay = null;
        }
        // The listener fields are final, so attaching them once on a full invalidation is enough.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.backButton.setOnClickListener(this.callbackClick7);
            // descriptionWatcher is registered as the text-attribute-changed hook, so each
            // keystroke is pushed into the view model.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, this.descriptionWatcher);
            this.destinationLayout.setOnClickListener(this.callbackClick2);
            this.vehicleTypeLayout.setOnClickListener(this.callbackClick4);
            this.vehicleContainer.setOnClickListener(this.callbackClick3);
            this.smsSwitch.setOnCheckedChangeListener(this.smsSwitchListener);
            this.callsSwitch.setOnCheckedChangeListener(this.callsSwitchListener);
            this.submitDraftText.setOnClickListener(this.callbackClick1);
        }
        if (destinationTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.destinationText, destinationDisplay);
        }
        if (loadingTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.originText, loadDisplay);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back
        // the value the inverse listener just stored does not start a loop.
        if ((dirtyFlags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEdit, description);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.driverSafiEdit, driverSafi);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            // Replaces the driver fee field's TextWatcher. Each change then runs the current
            // priceTextWatcher (or none) followed by driverSafiWatcher.
            TextViewBindingAdapter.setTextWatcher(this.driverSafiEdit, null, priceTextWatcher, null, this.driverSafiWatcher);
        }
        if ((dirtyFlags & 0x2004L) != 0L) {
            // Bit 4 or a full refresh hands the bound adapter to the list; a null adapter is
            // passed through as well.
            this.itemsRecycler.setAdapter(aNewLoadItem);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            // Each error view follows its validation flag. With no view model, every flag is
            // false.
            BindingAdapters.setVisible(this.descriptionPhoneNumberError, isValidateDescriptionPhoneNumber);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            BindingAdapters.setVisible(this.descriptionError, isValidateDescription);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            BindingAdapters.setVisible(this.driverSafiError, isValidateDriverSafi);
        }
    }

    @Override
    public final void setActivity(AddNewLoadActivity item) {
        // The activity is read only when a listener fires, so no section of executeBindings
        // depends on bit 8.
        this.activity = item;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setNewLoadItem(DraftAdapter itemNewLoad) {
        // Bit 4 makes the next pass set this adapter on itemsRecycler.
        this.newLoadItem = itemNewLoad;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(AddNewLoadViewModel variableViewModel) {
        // Registers the new view model as local field 0 and drops the previous one, which routes
        // its property changes into onFieldChange. Bit 1 then refreshes every view that reads it.
        updateRegistration(0, variableViewModel);
        this.viewModel = variableViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setViewModelState(AddNewLoadViewModel.PropertyCallbackMarker variableViewModelState) {
        // Bit 2 makes the next pass attach the price watcher with this object. It must be an
        // AddNewLoadActivity, because PriceTextWatcher casts it.
        this.viewModelState = variableViewModelState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8_192L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Field 0 is the view model; each of its property ids maps to one dirty flag bit
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    // Property ids to bits: 19 to 16 and 18 to 32 feed the destination text, 42 to
                    // 64 and 41 to 128 the origin text, 24 to 256 the driver fee, 96 to 512 its
                    // error, 17 to 1024 the description, 94 to 2048 its error, and 95 to 4096 the
                    // phone number error.
                    if (fieldId == 19) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                    } else if (fieldId == 18) {
                        synchronized (this) {
                            this.mDirtyFlags |= 32;
                        }
                    } else if (fieldId == 42) {
                        synchronized (this) {
                            this.mDirtyFlags |= 64;
                        }
                    } else if (fieldId == 41) {
                        synchronized (this) {
                            this.mDirtyFlags |= 128;
                        }
                    } else if (fieldId == 24) {
                        synchronized (this) {
                            this.mDirtyFlags |= 256;
                        }
                    } else if (fieldId == 96) {
                        synchronized (this) {
                            this.mDirtyFlags |= 512;
                        }
                    } else if (fieldId == 17) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1_024;
                        }
                    } else if (fieldId == 94) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2_048;
                        }
                    } else if (fieldId == 95) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4_096;
                        }
                    } else return changed;
                }
                return true;
            default:
                return changed;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: setActivity((AddNewLoadActivity) variable); return true;
            case 2: setNewLoadItem((DraftAdapter) variable); return true;
            case 39: setViewModel((AddNewLoadViewModel) variable); return true;
            case 62: setViewModelState((AddNewLoadViewModel.PropertyCallbackMarker) variable); return true;
        }
        return false;
    }

    /**
     * Casts viewState to AddNewLoadActivity on every change, so any other view-state type throws
     * ClassCastException on the first keystroke in the driver fee field.
     */
    public static final class PriceTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public AddNewLoadViewModel.PropertyCallbackMarker viewState;

        // Shows the entered price in toman below the driver fee field
        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            AddNewLoadActivity addNewLoadActivity = (AddNewLoadActivity) this.viewState;
            // Empty text clears the label rather than formatting an empty string.
            if (charSequence.length() > 0) {
                String formattedPrice = new PersianNumberFormatter().format(String.valueOf(charSequence));
                // The text is passed as a String to PersianNumberFormatter, and %S upper-cases the
                // result before the suffix is added.
                addNewLoadActivity.binding.persianPriceText.setText(String.format("%S تومان", formattedPrice));

            } else {
                addNewLoadActivity.binding.persianPriceText.setText("");
            }
        }
    }

}
