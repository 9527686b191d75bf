/*
 * Connects the edit-load screen's views to an EditLoadViewModel, an EditLoadActivity and a
 * callback, and uses one long of dirty bits to decide which views to refresh. Setters and
 * onFieldChange set bits and request a rebind. executeBindings later takes a copy of the bits,
 * clears them, and writes only the views whose masks match. User input comes back two ways: the
 * two InverseBindingListeners copy edit-text contents into the view model, and numbered
 * ClickListener and CheckedChangeListener instances route events into onClick and
 * onCheckedChanged, which act on the activity. The submit path validates the form, shows a
 * progress dialog and sends a ReqEditLoad built from view-model and activity fields.
 */
package app.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.callback.CheckedChangeListener;
import app.callback.ClickListener;
import app.citypicker.CityPickerDialog;
import app.editvehicle.VehicleTypePickerDialog;
import app.util.ErrorParser;
import app.util.GeoPoint;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.network.request.ReqEditLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.map.MapActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Implements both handler interfaces, so every listener made in the constructor calls back into
 * this one object with its own integer id.
 */
public final class EditLoadBinding2 extends EditLoadBinding implements
        CheckedChangeListener.CheckedChangeCallback,
        ClickListener.ClickHandler {

    /**
     * Maps layout view ids that carry no binding expression to slots 19 to 25 of the 26-slot array
     * filled by mapBindings.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bit layout: 1 is the view model, 2 the callback, 4 the activity, 8 through 4096 one bit per
     * view-model property (see onFieldChange), and 8192 a full refresh. The starting value -1 is
     * replaced by 8192 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout loadingCityContainer;
    public final LinearLayout destinationCityContainer;
    /**
     * Each listener carries the id that onClick or onCheckedChanged switches on. For example, the
     * id 10 given to submitClickListener selects the submission branch.
     */
    public final CheckedChangeListener callsSwitchListener;
    public final CheckedChangeListener tonRadioListener;
    public final CheckedChangeListener smsSwitchListener;
    public final ClickListener loadingCityClickListener;
    public final ClickListener backClickListener;
    public final ClickListener vehiclePickerClickListener;
    public final ClickListener destinationCityClickListener;
    public final ClickListener submitClickListener;
    public final CheckedChangeListener totalRadioListener;
    public final ClickListener mapClickListener;
    /**
     * Created in executeBindings the first time a callback is present, then reused. Its formatter
     * is reassigned whenever the callback bit is dirty.
     */
    public PersianPriceWatcher driverSafiWatcher;
    /**
     * Inverse binding for the description. It reads plateEdit's current text and writes it to the
     * view model, and drops the text when no view model is set.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textDescription = TextBindingAdapter.getText(plateEdit);
            EditLoadViewModel viewModel = EditLoadBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(textDescription);
            }
        }
    };
    /**
     * Inverse binding for driverEdit. It copies the field's text into the view model's driverSafi,
     * and does nothing while no view model is set.
     */
    public InverseBindingListener driverSafiListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textDriverSafi = TextBindingAdapter.getText(driverEdit);
            EditLoadViewModel viewModel = EditLoadBinding2.this.viewModel;
            if (viewModel != null) {
                viewModel.setDriverSafi(textDriverSafi);
            }
        }
    };

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(co.caldefen.loadowner.R.id.img_1, 19);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.txt_location, 20);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.chip_group, 21);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.txt_safi, 22);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.radio_group, 23);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.txt_persian_price, 24);
        viewIdToIndex.put(co.caldefen.loadowner.R.id.lnr_button, 25);
    }

    /**
     * Maps the 26 views of the inflated layout once, then hands the array to the private
     * constructor, which casts each slot.
     */
    public EditLoadBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, viewIdToIndex));
    }

    // The layout's views are mapped once and handed to the base binding.
    private EditLoadBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot index must match the view type the base binding expects in that parameter
        // position, or the cast throws ClassCastException.
        super(bindingComponent, view,
                (MaterialButton) bindings[17],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (MaterialButton) bindings[18],
                (EditText) bindings[15],
                (EditText) bindings[13],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[9],
                (AppCompatRadioButton) bindings[12],
                (AppCompatRadioButton) bindings[11],
                (RadioGroup) bindings[23],
                (SwitchCompat) bindings[8],
                (SwitchCompat) bindings[7],
                (TextView) bindings[16],
                (TextView) bindings[6],
                (TextView) bindings[24],
                (TextView) bindings[10],
                (TextView) bindings[14]);
        // Clears the tags the layout used for binding. The two radio buttons are instead given the
        // tags "one" and "total".
        this.backButton.setTag(null);
        this.destinationCityText.setTag(null);
        this.loadingCityText.setTag(null);
        this.submitButton.setTag(null);
        this.plateEdit.setTag(null);
        this.driverEdit.setTag(null);
        this.mapLayout.setTag(null);
        this.vehicleLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.loadingCityContainer = (LinearLayout) bindings[1];
        this.loadingCityContainer.setTag(null);
        this.destinationCityContainer = (LinearLayout) bindings[3];
        this.destinationCityContainer.setTag(null);
        this.oneTonRadio.setTag("one");
        this.totalLoadRadio.setTag("total");
        this.smsSwitch.setTag(null);
        this.callsSwitch.setTag(null);
        this.descriptionError.setTag(null);
        this.loadingLocationText.setTag(null);
        this.vehicleText.setTag(null);
        this.fifthLabel.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from that view.
        view.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        // The ids match the switch cases: 1, 2, 3, 6, 9 and 10 go to onClick, and 4, 5, 7 and 8 go
        // to onCheckedChanged.
        callsSwitchListener = new CheckedChangeListener(this, 4);
        tonRadioListener = new CheckedChangeListener(this, 8);
        smsSwitchListener = new CheckedChangeListener(this, 5);
        loadingCityClickListener = new ClickListener(this, 1);
        backClickListener = new ClickListener(this, 9);
        vehiclePickerClickListener = new ClickListener(this, 6);
        destinationCityClickListener = new ClickListener(this, 2);
        submitClickListener = new ClickListener(this, 10);
        totalRadioListener = new CheckedChangeListener(this, 7);
        mapClickListener = new ClickListener(this, 3);
        // Setting bit 8192 makes the first executeBindings attach every listener and fill every
        // view.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Dispatches on the listener id. Each branch reads this.activity at event time and does
        // nothing while it is null, so clicks before setActivity are ignored.
        switch (id) {
            // Vehicle picker. It passes the activity's current vehicle, barbar and cities as
            // arguments so the dialog opens with them, and makes the activity the listener for the
            // choice.
            case 6:
                EditLoadActivity activity6 = this.activity;
                if ((activity6 != null ? 1 : 0) != 0) {
                    activity6.cityPicker = new VehicleTypePickerDialog();
                    Bundle args = new Bundle();
                    args.putString("vehicle", activity6.vehicle);
                    args.putString("barbar", activity6.barbar);
                    args.putParcelableArrayList("selectedItem", activity6.cities);
                    activity6.cityPicker.setArguments(args);
                    activity6.cityPicker.listener = activity6;
                    activity6.cityPicker.setCancelable(true);
                    activity6.cityPicker.show(activity6.getSupportFragmentManager(), "vehiclePicker");
                }
                break;
            // Back: finishes the activity.
            case 9:
                Activity activity9 = this.activity;
                if ((activity9 == null ? 0 : 1) != 0) {
                    activity9.finish();
                }
                break;
            // Submit. Every check below runs even after an earlier one fails, so each problem
            // shows its own error, and isValid stays true only when all checks pass.
            case 10:
                EditLoadActivity activity = this.activity;
                if ((activity != null ? 1 : 0) != 0) {
                    boolean isValid = true;
                    // The minimum length depends on the selected radio button: under six
                    // characters fails for one ton, under seven for total load. For example, a
                    // six-character entry passes the first rule and fails the second. A failure
                    // sets the flag that shows fifthLabel and marks the field; a pass clears the
                    // flag.
                    if (activity.selectedButtonId == co.caldefen.loadowner.R.id.radio_button_one_ton) {
                        if (activity.binding.driverEdit.getText().length() < 6) {
                            ErrorParser.showError(activity.binding.v, activity, "\u0635\u0627\u0641\u06cc \u0646\u0628\u0627\u06cc\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 10,000 \u0628\u0627\u0634\u062f").show();
                            activity.binding.fifthLabel.setText("\u0635\u0627\u0641\u06cc \u0646\u0628\u0627\u06cc\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 10,000 \u0628\u0627\u0634\u062f");
                            activity.viewModel.setValidateDriverSafi(true);
                            activity.binding.driverEdit.setBackgroundResource(co.caldefen.loadowner.R.drawable.edittext_bg_error);
                            isValid = false;
                        } else {
                            activity.viewModel.setValidateDriverSafi(false);
                        }
                    }
                    if (activity.selectedButtonId == co.caldefen.loadowner.R.id.radio_button_total_load) {
                        if (activity.binding.driverEdit.getText().length() < 7) {
                            ErrorParser.showError(activity.binding.v, activity, "\u0635\u0627\u0641\u06cc \u0646\u0628\u0627\u06cc\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 100,000 \u0628\u0627\u0634\u062f").show();
                            activity.binding.fifthLabel.setText("\u0635\u0627\u0641\u06cc \u0646\u0628\u0627\u06cc\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 100,000 \u0628\u0627\u0634\u062f");
                            activity.viewModel.setValidateDriverSafi(true);
                            activity.binding.driverEdit.setBackgroundResource(co.caldefen.loadowner.R.drawable.edittext_bg_error);
                            isValid = false;
                        } else {
                            activity.viewModel.setValidateDriverSafi(false);
                        }
                    }
                    // The description is required. An empty plateEdit is marked and sets the flag
                    // that shows descriptionError; a filled one clears that flag.
                    if (activity.binding.plateEdit.getText().toString().isEmpty()) {
                        ErrorParser.showError(activity.binding.v, activity, "\u0644\u0637\u0641\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0628\u0627\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                        activity.binding.plateEdit.setBackgroundResource(co.caldefen.loadowner.R.drawable.edittext_bg_error);
                        isValid = false;
                        activity.viewModel.setValidateDescription(true);
                    } else {
                        activity.viewModel.setValidateDescription(false);
                    }
                    // Both city checks compare against one fixed text value, and equality counts
                    // as a failure.
                    if (activity.viewModel.getLoadingCity().equals("\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0647\u0631")) {
                        ErrorParser.showError(activity.binding.v, activity, "\u0644\u0637\u0641\u0627 \u0634\u0647\u0631 \u0645\u0628\u062f\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f").show();
                        isValid = false;
                    }
                    if (activity.viewModel.getDestinationCity().equals("\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0647\u0631")) {
                        ErrorParser.showError(activity.binding.v, activity, "\u0644\u0637\u0641\u0627 \u0634\u0647\u0631 \u0645\u0642\u0635\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f").show();
                        isValid = false;
                    }
                    // getVehicle must return non-null here, because isEmpty is called on it
                    // directly.
                    if (activity.viewModel.getVehicle().isEmpty()) {
                        ErrorParser.showError(activity.binding.v, activity, "\u0644\u0637\u0641\u0627 \u0646\u0648\u0639 \u0645\u0627\u0634\u06cc\u0646 \u0648 \u0628\u0627\u0631\u0628\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.").show();
                        isValid = false;
                    }

                    if (isValid) {
                        // Location is sent only when both coordinates are non-zero. A latitude or
                        // longitude of exactly 0.0 sends null instead.
                        activity.inputHelper = (activity.viewModel.getLatitude() == 0.0 || activity.viewModel.getLongitude() == 0.0)
                                ? null
                                : new GeoPoint("GeoPoint",
                                activity.viewModel.getLatitude(),
                                activity.viewModel.getLongitude());

                        // Without a connection, only an error is shown and nothing is sent.
                        if (!ErrorParser.isConnected(activity)) {
                            ErrorParser.showError(activity.binding.v, activity, "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f ").show();
                        } else {

                            // The wage is zero for an empty value or for one fixed text value.
                            // Otherwise commas are stripped and the rest is parsed: "1,250,000"
                            // becomes 1250000, and the request gets wage * 10 = 12500000. Other
                            // non-digit text makes Long.parseLong throw NumberFormatException.
                            long wage = activity.viewModel.getDriverSafi().equals("\u062a\u0648\u0627\u0641\u0642\u06cc") || activity.viewModel.getDriverSafi().isEmpty() ?
                                    0 : Long.parseLong(activity.viewModel.getDriverSafi().replaceAll(",", ""));

                            Log.d("TAGx", "update: " + wage);

                            ServiceApi apiService4 = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                            // Created here when missing, because the observer is added to it after
                            // subscribing.
                            if (activity.disposable == null) {
                                activity.disposable = new ce.a_2();
                            }
                            // The progress dialog is made non-cancelable. The isShowing check
                            // keeps a repeated submit from showing it a second time.
                            activity.mapHelper.message = "\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...";
                            activity.mapHelper.setCancelable(false);
                            if (!activity.mapHelper.isShowing()) {
                                activity.mapHelper.show(activity.getSupportFragmentManager(), "progress_EditLoadActivity");
                            }
                            // Request values come partly from the view model and partly from
                            // activity fields: collection, vehicle, barbar and inputHelper.
                            ae.m_2 editRequest = apiService4.editedLoads(new ReqEditLoad(
                                    activity.viewModel.getSafiType(),
                                    activity.collection,
                                    activity.viewModel.getGetCalls(),
                                    activity.viewModel.getDestinationOstan(),
                                    activity.vehicle,
                                    activity.viewModel.getLoadingCity(),
                                    activity.viewModel.getCallPhoneNum(),
                                    activity.viewModel.getObjectId(),
                                    activity.viewModel.getOwnerName(),
                                    activity.barbar,
                                    activity.viewModel.getDestinationCity(),
                                    activity.viewModel.getLoadingOstan(),
                                    activity.viewModel.getGetSms(),
                                    wage * 10,
                                    activity.viewModel.getDescription(),
                                    activity.inputHelper
                            )).g(se.a_2.b);
                            ae.j_2 mainThread = be.a_2.a();
                            // Success goes to the activity's onLoadEdited and failure to its
                            // onEditLoadFailed.
                            ie.b_2 editObserver = new ie.b_2<>(activity::onLoadEdited, activity::onEditLoadFailed);
                            Objects.requireNonNull(editObserver, "observer is null");
                            // the result is delivered on the main thread
                            try {
                                // A NullPointerException is rethrown unchanged. Any other
                                // Throwable is wrapped by SubscribeFailures.wrap before being
                                // thrown.
                                editRequest.a(new le.c_2.a_2<>(editObserver, mainThread));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw SubscribeFailures.wrap(e, "subscribeActual failed", e);
                            }
                            // The observer is registered with the activity's disposable only after
                            // subscribing has succeeded.
                            activity.disposable.a(editObserver);

                        }
                    }
                }
                return;
            // Map: opens MapActivity for a result with request code 3000. FLAG_ACTIVITY_CLEAR_TOP
            // reuses a MapActivity already in the task and closes any activities above it.
            case 3:
                Activity activity3 = this.activity;
                if ((activity3 == null ? 0 : 1) != 0) {
                    Intent mapIntent = new Intent(activity3.getApplicationContext(), MapActivity.class);
                    mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity3.startActivityForResult(mapIntent, 3000);
                }
                return;
            // Id 2 comes from destinationCityClickListener. It builds a CityPickerDialog with a
            // fixed title and loads cities through DatabaseRepository.countCities. It then passes
            // them to showOriginCities and records cityType 1. Load errors are only logged.
            // activity.disposable is expected to be non-null here.
            case 2:
                EditLoadActivity activity2 = this.activity;
                if ((activity2 != null ? 1 : 0) != 0) {
                    DatabaseRepository repository2 = new DatabaseRepository(activity2.getApplication());
                    activity2.helper = CityPickerDialog.newInstance("\u0645\u0628\u062f\u0627\u0621");
                    activity2.helper.setCityPickedListener(activity2);
                    activity2.helper.setCancelable(true);
                    ae.k_2 provinces2 = repository2.countCities().g(se.a_2.b);
                    ie.b_2 provincesObserver2 = new ie.b_2<>(activity2::showOriginCities, error -> {
                        Log.e("tag", "onClick: " + error.getMessage());
                    });
                    provinces2.a(provincesObserver2);
                    activity2.disposable.a(provincesObserver2);
                    activity2.cityType = 1;
                }
                return;
            // Id 1 comes from loadingCityClickListener and follows the same steps as id 2. It
            // differs only in the title, in using showDestinationCities, and in setting cityType
            // 2.
            case 1:
                EditLoadActivity activity1 = this.activity;
                if ((activity1 != null ? 1 : 0) != 0) {
                    DatabaseRepository repository1 = new DatabaseRepository(activity1.getApplication());
                    activity1.helper = CityPickerDialog.newInstance("\u0645\u0642\u0635\u062f");
                    activity1.helper.setCityPickedListener(activity1);
                    activity1.helper.setCancelable(true);
                    ae.k_2 provinces1 = repository1.countCities().g(se.a_2.b);
                    ie.b_2 provincesObserver1 = new ie.b_2<>(activity1::showDestinationCities, error -> {
                        Log.e("tag", "onClick: " + error.getMessage());
                    });
                    provinces1.a(provincesObserver1);
                    activity1.disposable.a(provincesObserver1);
                    activity1.cityType = 2;
                }
                break;
        }
    }

    /**
     * Only ids 4, 5, 7 and 8 reach this method, and each branch is skipped while no activity is
     * set.
     */
    @Override
    public final void onCheckedChanged(int id, CompoundButton button, boolean checked) {
        switch (id) {
            // Ids 8 and 7, from the one-ton and total-load radio buttons, both call
            // onSafiTypeChanged, so the button passed in is what tells them apart.
            case 8:
                EditLoadActivity activity9 = this.activity;
                if ((activity9 == null ? 0 : 1) != 0) {
                    activity9.onSafiTypeChanged(button, checked);
                }
                break;
            case 7:
                EditLoadActivity activity8 = this.activity;
                if ((activity8 == null ? 0 : 1) != 0) {
                    activity8.onSafiTypeChanged(button, checked);
                }
                break;
            // Ids 5 and 4 copy the sms and calls switch states straight into the view model.
            case 5:
                EditLoadActivity activity7 = this.activity;
                if ((activity7 != null ? 1 : 0) != 0) {
                    activity7.viewModel.setGetSms(checked);
                }
                break;
            case 4:
                EditLoadActivity activity6 = this.activity;
                if ((activity6 != null ? 1 : 0) != 0) {
                    activity6.viewModel.setGetCalls(checked);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. Bits set by setters or onFieldChange
        // while the views are being written stay set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EditLoadViewModel.EditLoadListener callback = this.callback;
        EditLoadViewModel viewModel = this.viewModel;
        PersianPriceWatcher viewModelEnglishToPersianPrice = null;
        String stringMultiplySign = null;
        // 8194 is the callback bit 2 plus 8192. With a null callback the watcher variable stays
        // null, and setTextWatcher below receives null.
        if ((dirtyFlags & 8194) != 0L) {
            if (callback != null) {
                viewModelEnglishToPersianPrice = this.driverSafiWatcher;
                if (viewModelEnglishToPersianPrice == null) {
                    viewModelEnglishToPersianPrice = new PersianPriceWatcher();
                    this.driverSafiWatcher = viewModelEnglishToPersianPrice;
                }

                viewModelEnglishToPersianPrice.formatter = callback;
            }
        }

        String viewModelDescription = null;
        String viewModelDestination = null;
        String viewModelLoadingLabel = null;
        String viewModelLoadingCity = null;
        String viewModelDriverSafi = null;

        boolean viewModelValidateDescription = false;
        boolean viewModelValidateDriverSafi = false;

        // 16377 covers every bit except 2 (callback) and 4 (activity), so only view-model changes
        // or a full refresh read the view model here. No mask in this method checks bit 4.
        if ((dirtyFlags & 16377) != 0L) {

            // 8577 = 8192 + 256 + 128 + 1, which covers a full refresh, a new view model, or
            // property ids 5 or 97. %S upper-cases its argument and prints null as NULL, so with
            // no view model the text becomes (NULL - NULL).
            if ((dirtyFlags & 8577) != 0L) {
                String viewModelBarbar = null;
                String viewModelVehicle = null;
                if (viewModel != null) {
                    viewModelBarbar = viewModel.getBarbar();
                    viewModelVehicle = viewModel.getVehicle();
                }

                stringMultiplySign = String.format("(%S - %S)", viewModelVehicle, viewModelBarbar);
            }

            // 8289 = 8192 + 64 + 32 + 1, which covers property ids 41 and 42. For example, after
            // onFieldChange gets id 42, bit 32 matches this mask but not 8217, so only the loading
            // texts are rebuilt.
            if ((dirtyFlags & 8289) != 0L) {
                String viewModelLoadingCityX = null;
                String viewModelLoadingOstan = null;
                if (viewModel != null) {
                    viewModelLoadingCityX = viewModel.getLoadingCity();
                    viewModelLoadingOstan = viewModel.getLoadingOstan();

                }

                viewModelLoadingLabel = String.format("%S - %S", viewModelLoadingOstan, viewModelLoadingCityX);
                viewModelLoadingCity = String.format("(%S - %S)", viewModelLoadingOstan, viewModelLoadingCityX);
            }

            // 12289 = 8192 + 4096 + 1, for property 94. 9217 = 8192 + 1024 + 1, for property 96.
            // With no view model, both validation flags stay false.
            if ((dirtyFlags & 12289) != 0L) {
                if (viewModel != null) {
                    viewModelValidateDescription = viewModel.isValidateDescription();
                }
            }

            if ((dirtyFlags & 9217) != 0L) {
                if (viewModel != null) {
                    viewModelValidateDriverSafi = viewModel.isValidateDriverSafi();
                }
            }

            // 8217 = 8192 + 16 + 8 + 1, which covers property ids 18 and 19.
            if ((dirtyFlags & 8217) != 0L) {
                String viewModelDestinationOstan = null;
                String viewModelDestinationCity = null;

                if (viewModel != null) {
                    viewModelDestinationOstan = viewModel.getDestinationOstan();
                    viewModelDestinationCity = viewModel.getDestinationCity();
                }

                viewModelDestination = String.format("%S - %S", viewModelDestinationOstan, viewModelDestinationCity);
            }

            // 10241 = 8192 + 2048 + 1, for property 17. 8705 = 8192 + 512 + 1, for property 24.
            if ((dirtyFlags & 10241) != 0L) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
            }

            if ((dirtyFlags & 8705) != 0L) {
                if (viewModel != null) {
                    viewModelDriverSafi = viewModel.getDriverSafi();
                }
            }
        }

        // Only a full refresh attaches listeners, so they are set after invalidateAll rather than
        // on every change.
        if ((dirtyFlags & 8192) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextBindingAdapter.setTextWatcher(this.plateEdit, null, descriptionListener);
            this.mapLayout.setOnClickListener(this.mapClickListener);
            this.vehicleLayout.setOnClickListener(this.vehiclePickerClickListener);
            this.loadingCityContainer.setOnClickListener(this.loadingCityClickListener);
            this.destinationCityContainer.setOnClickListener(this.destinationCityClickListener);

            this.oneTonRadio.setOnCheckedChangeListener(this.tonRadioListener);
            this.totalLoadRadio.setOnCheckedChangeListener(this.totalRadioListener);
            this.smsSwitch.setOnCheckedChangeListener(this.smsSwitchListener);
            this.callsSwitch.setOnCheckedChangeListener(this.callsSwitchListener);
        }

        if ((dirtyFlags & 8217) != 0L) {
            TextBindingAdapter.setText(this.destinationCityText, viewModelDestination);
        }

        if ((dirtyFlags & 8289) != 0L) {
            TextBindingAdapter.setText(this.loadingCityText, viewModelLoadingLabel);
            TextBindingAdapter.setText(this.loadingLocationText, viewModelLoadingCity);
        }

        if ((dirtyFlags & 10241) != 0L) {
            TextBindingAdapter.setText(this.plateEdit, viewModelDescription);
        }

        if ((dirtyFlags & 8705) != 0L) {
            TextBindingAdapter.setText(this.driverEdit, viewModelDriverSafi);
        }

        // Re-attaches driverEdit's watcher with the current PersianPriceWatcher whenever the
        // callback changes.
        if ((dirtyFlags & 8194) != 0L) {
            TextBindingAdapter.setTextWatcher(this.driverEdit, viewModelEnglishToPersianPrice, driverSafiListener);
        }

        // The visibility of descriptionError and fifthLabel follows the validation flags that the
        // submit branch sets on the view model.
        if ((dirtyFlags & 12289) != 0L) {
            ViewBindingAdapter.setVisible(this.descriptionError, viewModelValidateDescription);
        }

        if ((dirtyFlags & 8577) != 0L) {
            TextBindingAdapter.setText(this.vehicleText, stringMultiplySign);
        }

        if ((dirtyFlags & 9217) != 0L) {
            ViewBindingAdapter.setVisible(this.fifthLabel, viewModelValidateDriverSafi);
        }
    }

    /**
     * Sets bit 4 and requests a rebind. The listeners read this.activity when events arrive, so
     * nothing in executeBindings depends on this bit.
     */
    @Override
    public final void setActivity(EditLoadActivity argActivity) {
        this.activity = argActivity;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * updateRegistration with local id 0 subscribes to the view model's property changes, which
     * then reach onFieldChange with localFieldId 0. Bit 1 makes the next pass reread every
     * view-model value.
     */
    @Override
    public final void setViewModel(EditLoadViewModel argViewModel) {
        this.updateRegistration(0, argViewModel);
        this.viewModel = argViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 2 makes the next pass hand this callback to driverEdit's watcher as its formatter.
     */
    @Override
    public final void setCallback(EditLoadViewModel.EditLoadListener argCallback) {
        this.callback = argCallback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after construction, because invalidateAll
     * leaves 8192.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the bits with 8192 rather than adding it, and 8192 is part of every mask in
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    /**
     * Only local id 0, the view model registered in setViewModel, is handled. Each known property
     * id sets one bit and returns true; other ids return false. For example, id 24 sets 512, which
     * only the 8705 mask matches, so just driverEdit's text is rewritten.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return handled;
        } else {
            EditLoadViewModel viewModel = (EditLoadViewModel) object;
            // each view-model property marks its own dirty bit
            switch (fieldId) {
                // fieldId 0 means the whole object changed. Bit 1 is in every view-model mask, so
                // all its values are reread.
                case 0:
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                case 19:
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                case 18:
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                case 42:
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                case 41:
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                case 97:
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    return true;
                case 5:
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                    return true;
                case 24:
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                    return true;
                case 96:
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                    }
                    return true;
                case 17:
                    synchronized (this) {
                        this.dirtyFlags |= 2048L;
                    }
                    return true;
                case 94:
                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                    }
                    return true;
                default:
                    return handled;
            }
        }
    }

    /**
     * Shows driverEdit's text as a formatted price in persianPriceText. formatter must be an
     * EditLoadActivity, or the cast throws ClassCastException.
     */
    public static final class PersianPriceWatcher implements TextBindingAdapter.TextChangeCallback {
        public EditLoadViewModel.EditLoadListener formatter;

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            EditLoadActivity activity = (EditLoadActivity) this.formatter;
            // Non-empty text is converted by the activity's priceConverter and shown upper-cased
            // through %S with a fixed suffix. Empty text clears the display.
            if (s.length() > 0) {
                String price = activity.priceConverter.convert(String.valueOf(s));
                activity.binding.persianPriceText.setText(String.format("%S \u062a\u0648\u0645\u0627\u0646", price));
            } else {
                activity.binding.persianPriceText.setText("");
            }
        }

    }

}
