package co.caldefen.loadowner.ui.addnewload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AddNewLoadActivityBinding;
import app.callback2.LoadStateVisibilityObserver;
import app.callback2.RadioLoadTypeListener;
import app.callback2.ViewCallback;
import app.citypicker.CityPickerDialog;
import app.ui.handlers.DebouncedClickListener;
import app.vehicle.VehicleDialogFragment;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.citypicker.GeoLocation;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import com.google.firebase.analytics.FirebaseAnalytics;

import draft.DraftAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import progress.ProgressDialog;

import util.ErrorParser;

/**
 * The add-load form: origin and destination cities (CityPickerDialog), vehicle types
 * (VehicleDialogFragment), price per load or per ton, calls/SMS switches and a description. The
 * send button submits to functions/submit_new_unchecked_load_array_v2, or for collection
 * "new_hamkar_load" to functions/submit_new_hamkar_load_array_v2 (DebouncedClickListener); the
 * draft text saves the form as a draft, and the saved drafts are listed on top to refill it.
 */
public class AddNewLoadActivity extends AppCompatActivity implements CityPickerDialog.OnCityPickedListener,
        VehicleDialogFragment.Callback, AddNewLoadViewModel.PropertyCallbackMarker {
    public static final int defaultCode = 0;

    public AddNewLoadActivityBinding binding;
    public AddNewLoadViewModel viewModel;
    /** The same view model under the name the draft rows use when they refill the form. */
    public AddNewLoadViewModel newLoad;
    /** "new_unchecked_load" or "new_hamkar_load": which list the new load goes to. */
    public String collection;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ServiceApi serviceApi;
    public FirebaseAnalytics analytics;
    public ProgressDialog progressDialog;
    public CityPickerDialog cityPickerDialog;
    /** 1 while the origin picker is open, 2 for the destination. */
    public int pickerMode;
    public ArrayList<VehicleItem> vehicleItems = new ArrayList<>();
    /** Vehicle type to its chosen barbars, for the summary text. */
    public final Map<String, List<String>> vehicleMap = new LinkedHashMap<>();
    /** The saved drafts list. */
    public DraftAdapter vehicleSelector;
    /** The lifecycle the drafts are submitted with. */
    public Lifecycle vehicleKey;
    public int checkedRadioId;
    /** Location sent with a draft, and with a new load. */
    public GeoLocation geoPoint;
    public GeoLocation pickerListener;

    public static void start(Context context, String collection) {
        Intent intent = new Intent(context, AddNewLoadActivity.class);
        intent.putExtra("collection", collection);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_load);
        collection = getIntent().getStringExtra("collection");
        if (collection == null) {
            collection = "new_unchecked_load";
        }
        viewModel = new ViewModelProvider(this).get(AddNewLoadViewModel.class);
        newLoad = viewModel;
        serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog();
        progressDialog.message = "چند لحظه صبر کنید...";
        progressDialog.setCancelable(false);
        vehicleKey = getLifecycle();

        vehicleSelector = new DraftAdapter();
        vehicleSelector.callback = this;
        vehicleSelector.addLoadStateListener(new LoadStateVisibilityObserver(this, 0));

        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setViewModelState(this);
        binding.setNewLoadItem(vehicleSelector);
        binding.typeGroup.setOnCheckedChangeListener(new RadioLoadTypeListener(this));
        binding.addButton.setOnClickListener(new SubmitClickListener(this));
        updateValidationState(isFormValid());

        disposables.add(viewModel.listDraft().subscribe(new ViewCallback(this, 0)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /** A draft or a load needs at least its origin and destination. */
    public boolean isFormValid() {
        return viewModel.getLoadingOstan() != null && viewModel.getDestinationOstan() != null;
    }

    /** Dims the save-draft text while the form cannot be saved yet. */
    public void updateValidationState(boolean valid) {
        binding.submitDraftText.setAlpha(valid ? 1f : 0.5f);
    }

    /**
     * Checks the form before a load is sent; a missing part is told in a snackbar. A description
     * that carries a phone number (eight or more digits in a row) is refused and flagged.
     */
    public boolean validate() {
        if (viewModel.getLoadingOstan() == null) {
            ErrorParser.makeSnackbar(binding.rootLayout, this, "لطفا مبدا را انتخاب کنید").show();
            return false;
        }
        if (viewModel.getDestinationOstan() == null) {
            ErrorParser.makeSnackbar(binding.rootLayout, this, "لطفا مقصد را انتخاب کنید").show();
            return false;
        }
        if (viewModel.getVehicle() == null || viewModel.getVehicle().isEmpty()) {
            ErrorParser.makeSnackbar(binding.rootLayout, this, "لطفا نوع ماشین را انتخاب کنید").show();
            return false;
        }
        String description = viewModel.getDescription() != null ? ErrorParser.normalizeNumber(viewModel.getDescription()) : "";
        boolean hasPhoneNumber = description.matches("(?s).*\\d{8,}.*");
        viewModel.setValidateDescriptionPhoneNumber(hasPhoneNumber);
        return !hasPhoneNumber;
    }

    @Override
    public void onCityPicked(Address address) {
        if (address == null) {
            return;
        }
        if (pickerMode == 1) {
            viewModel.setLoadingCity(address.city);
            viewModel.setLoadingOstan(address.state);
            // The load's location is its origin city.
            viewModel.setLatitude(parseCoordinate(address.latitude));
            viewModel.setLongitude(parseCoordinate(address.longitude));
        } else if (pickerMode == 2) {
            viewModel.setDestinationCity(address.city);
            viewModel.setDestinationOstan(address.state);
        }
        updateValidationState(isFormValid());
    }

    @Override
    public void onItemsSelected(ArrayList<VehicleItem> items) {
        vehicleItems = new ArrayList<>(items);
        viewModel.setVehicle(vehicleItems);
        vehicleMap.clear();
        for (VehicleItem item : vehicleItems) {
            List<String> barbars = vehicleMap.get(item.getVehicle());
            if (barbars == null) {
                barbars = new ArrayList<>();
                vehicleMap.put(item.getVehicle(), barbars);
            }
            barbars.add(item.getBarbar());
        }
        StringBuilder summary = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : vehicleMap.entrySet()) {
            summary.append(" (").append(entry.getKey()).append(entry.getValue().size()).append(") ");
        }
        binding.vehiclesText.setText(summary.length() > 0 ? summary.toString() : "انتخاب نوع ماشین");
    }

    private static double parseCoordinate(String value) {
        try {
            return value != null ? Double.parseDouble(value) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** The send button: debounced, validated, then submitted by DebouncedClickListener. */
    public static final class SubmitClickListener extends DebouncedClickListener {
        public final AddNewLoadActivity this$0;

        public SubmitClickListener(AddNewLoadActivity activity) {
            this.this$0 = activity;
        }
    }
}
