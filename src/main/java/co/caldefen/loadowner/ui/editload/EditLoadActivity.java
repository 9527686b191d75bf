/*
 * Lets the user edit an existing load. The load item arrives as a Parcelable intent extra and
 * seeds an EditLoadViewModel through ViewModelFactory; its safi amount, safi type and call and SMS
 * flags are also copied into the radios and switches. Text watchers reset field backgrounds and
 * reformat the safi amount with grouping commas while it is typed. City picks, safi type changes
 * and map results for request code 3000 write back into the view model, which updates the bound
 * layout. The activity registers itself with the binding as both activity and callback.
 */
package co.caldefen.loadowner.ui.editload;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.EditLoadBinding;

import app.citypicker.CityPickerDialog;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import com.google.firebase.analytics.FirebaseAnalytics;

import dialogs.ProgressDialog;

import app.editvehicle.SelectedVehicle;
import app.editvehicle.VehicleTypePickerDialog;

import factory.ViewModelFactory;

import g.g_2;

import app.ui.handlers.PersianNumberFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import utils.ErrorParser;
import utils.GeoPoint;
import utils.StateLiveData;

public class EditLoadActivity extends g_2 implements CityPickerDialog.OnCityPickedListener, VehicleTypePickerDialog.DialogCallbacks, EditLoadViewModel.EditLoadListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Tracks the checked radio button: it starts at the total-load button and the radio group
     * listener overwrites it.
     */
    public int selectedButtonId = R.id.radio_button_total_load;
    public EditLoadBinding binding;
    public EditLoadViewModel viewModel;
    public CityPickerDialog helper;
    public int pickerMode;
    public ResultLoadItem loadItem;
    public String vehicle;
    public String barbar;
    public ArrayList<SelectedVehicle> cities;
    public VehicleTypePickerDialog cityPicker;
    public String latitude;
    public String longitude;
    public ProgressDialog mapHelper;
    public String city;
    public String state;
    public GeoPoint geoPoint;
    public FirebaseAnalytics analytics;
    public ce.a_2 disposable = new ce.a_2();
    public PersianNumberFormatter numberFormatter;
    public String collection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_edit_load);
        cities = new ArrayList<>();
        loadItem = getIntent().getParcelableExtra("loadItem");
        mapHelper = new ProgressDialog();
        analytics = FirebaseAnalytics.getInstance(this);

        // vehicle and barbar stay null when no load item was passed.
        if(loadItem != null){
            vehicle = loadItem.getVehicle();
            barbar = loadItem.getBarbar();
        }

        collection = getIntent().getStringExtra("collection");
        numberFormatter = new PersianNumberFormatter();
        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory and its loadItem only matter on first creation.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(loadItem)).get(EditLoadViewModel.class);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setCallback(this);

        if (loadItem != null) {
            // Values above 10 are integer-divided by 10 for display: 250 and 255 both become 25,
            // values of 10 or less are kept as they are, and null ends up as 0.
            long driverSafi =0;
            if (loadItem.getDriverSafi() != null){
                if (loadItem.getDriverSafi() > 10){
                    driverSafi = loadItem.getDriverSafi() / 10;
                }else {
                    driverSafi = loadItem.getDriverSafi();
                }
            }
            // Overwrites the constructor's value, so a null amount shows "0" here rather than the
            // "1" the view model falls back to; non-zero values are grouped by the default
            // locale's integer format, for example 25000 as 25,000.
            viewModel.setDriverSafi(driverSafi == 0 ? "0" : NumberFormat.getIntegerInstance().format(driverSafi));
            if (loadItem.getSafiType() != null) {
                // A safiType of 1 checks the second radio, any other non-null value checks the
                // first, and null leaves both untouched.
                if (loadItem.getSafiType() == 1) {
                    binding.secondRadio.setChecked(true);
                } else {
                    binding.firstRadio.setChecked(true);
                }
            }

            if (loadItem.getGetCalls() != null) {
                binding.secondSwitch.setChecked(loadItem.getGetCalls());
            }

            if (loadItem.getGetSms() != null) {
                binding.smsSwitch.setChecked(loadItem.getGetSms());
            }
        }


        // Any edit to the plate field clears the description validation flag and restores the
        // field's normal background.
        binding.plateEdit.addTextChangedListener(new StateLiveData() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setValidateDescription(false);
                binding.plateEdit.setBackgroundResource(R.drawable.edittext_bg_price);
            }
        });

        binding.driverEdit.addTextChangedListener(new StateLiveData() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.driverEdit.setBackgroundResource(R.drawable.edittext_bg_price);
                // The watcher unregisters itself before calling setText and re-registers at the
                // end; otherwise setText would fire afterTextChanged again and recurse.
                binding.driverEdit.removeTextChangedListener(this);
                if (s.toString().length() == 0) {
                    // Clearing the field puts 0 back, so the field is never left empty.
                    binding.driverEdit.setText("0");
                } else {
                    try {
                        String givenString = ErrorParser.normalizeNumber(s.toString());
                        String number = "";
                        // Both the comma and the other grouping character are stripped, so text
                        // formatted by an earlier pass parses again.
                        if (givenString.contains(",")) {
                            number = givenString.replaceAll(",", "");
                        } else {
                            number = givenString;
                        }
                        if (number.contains("٬")) {
                            number = number.replaceAll("٬", "");
                        }
                        // For example, typing 1234567 parses to 1234567 and is shown as 1,234,567.
                        // Text that is not a plain integer, or that exceeds the long range, throws
                        // NumberFormatException; the exception is logged and the text is left as
                        // typed.
                        long val = Long.parseLong(number);
                        DecimalFormat formatter = (DecimalFormat)
                                NumberFormat.getInstance(Locale.US);
                        formatter.applyPattern("###,###,###,###");
                        String formattedString = formatter.format(val);
                        //setting text after format to EditText
                        binding.driverEdit.setText(formattedString);
                        // Moves the cursor to the end, because setText would otherwise place it at
                        // the start.
                        binding.driverEdit.setSelection(binding.driverEdit.getText().length());
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
                binding.driverEdit.addTextChangedListener(this);
            }
        });

        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            selectedButtonId = i;
        });
        // Runs after setDriverSafi above, so the label shows the load item's grouped amount passed
        // through numberFormatter.
        String time_str=numberFormatter.format(viewModel.getDriverSafi());
        binding.thirdLabel.setText(time_str);
    }

    @Override
    public final void onCityPicked(Address address) {
        if (address != null) {
            // pickerMode chooses which pair is updated: 1 sets the loading city and province, 2
            // sets the destination pair, and any other value or a null address changes nothing.
            if (pickerMode == 1) {
                viewModel.setLoadingCity(address.city);
                viewModel.setLoadingOstan(address.province);
            } else if (pickerMode == 2) {
                viewModel.setDestinationCity(address.city);
                viewModel.setDestinationOstan(address.province);
            }
        }
    }

    public final void onSafiTypeChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag string decides the type: total maps to 1 and one maps to 2. Only the checked
        // event writes, so an unchecked call leaves the type as it is.
        if(compoundButton.getTag().equals("total")){
            if (isChecked) {
                viewModel.setSafiType(1);
            }
        }else if(compoundButton.getTag().equals("one")){
            if (isChecked) {
                viewModel.setSafiType(2);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3000 is handled.
        if (resultCode == RESULT_OK && requestCode == 3000) {
            if (data != null) {
                // A missing coordinate defaults to 0.0; the value is turned into a string and then
                // parsed back into a Double before it goes to the view model.
                latitude = String.valueOf(data.getDoubleExtra("selected_lat", INITIAL_VALUE));
                longitude = String.valueOf(data.getDoubleExtra("selected_long", INITIAL_VALUE));
                city = data.getStringExtra("city");
                state = data.getStringExtra("state");
                Double latPoint = Double.parseDouble(latitude);
                Double longPoint = Double.parseDouble(longitude);
                viewModel.setLatitude(latPoint);
                viewModel.setLongitude(longPoint);
            }
            // Runs even when data is null, and then city and state keep their earlier values. %S
            // upper-cases its argument, so the label reads like ( STATE - CITY ); if either value
            // is null or empty, a fixed placeholder text is shown instead.
            binding.secondLabel.setText((city != null && state != null && !city.isEmpty() && !state.isEmpty()) ?
                    String.format("( %S - %S )", state, city) : "موقعیتی انتخاب نشده است");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (disposable != null){
            disposable.d();
        }
    }
}
