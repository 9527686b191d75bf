/*
 * Full-screen dialog for choosing a city. It lists provinces from a DatabaseRepository, loads the
 * cities of a clicked province, supports search, and shows a location header while it checks GPS
 * and permission. onCreate obtains the location services, onCreateView inflates the binding and
 * configures the location request, and onViewCreated creates the adapter, observes the states and
 * starts checkGpsAndLocate; clicks and searches rely on all three having run. Row clicks end in
 * CitiesLoadObserver, which uses selectionState to decide whether a load only lists cities or
 * delivers the pick to cityPickedListener and dismisses the dialog.
 */
package app.citypicker;

import android.app.Application;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerBinding;

import app.callback.ActionCallback;
import app.callback.CallbackDispatcher;
import app.callback2.DispatchingCallback;
import app.callback2.RequestCallbackDispatcher;
import app.callback2.ViewCallback;
import app.callbacks2.CallbackHandler;
import app.callbacks2.CallbackHandler2;
import app.dialog.WindowUtils;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.ui.citypicker.GeoLocation;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import util.ErrorParser;
import util.SearchTextListener;

public class CityPickerDialog extends DialogFragment implements CityAdapter.OnHeaderClickListener, CityAdapter.OnCityClickListener, SearchTextListener {

    public static final int LOCATION_REQUEST_CODE = 0;

    public CityAdapter cityAdapter;

    public RecyclerBinding binding;

    public LocationManager locationManager;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    public CompositeDisposable compositeDisposable;
    public String dialogTitle = "";

    /**
     * 0 means the next city load only lists the province's cities. 1 or 2 means the load delivers
     * the clicked Address and dismisses the dialog. CitiesLoadObserver sets the value to 1 after
     * each load, so a first click on a province lists its cities and a second click, on one of
     * those cities, picks it.
     */
    public int selectionState = 0;
    public String pendingHint;
    public String pendingQuery;
    public DatabaseRepository viewModel;
    public GeoLocation currentGeoLocation = new GeoLocation();

    public OnCityPickedListener cityPickedListener;

    /**
     * Kept so that the observers of the previous query can be removed before a new query is
     * observed.
     */
    private LiveData provinceCities;
    private LiveData searchResults;

    public LocationRequest locationRequest = LocationRequest.create();
    /**
     * Both launchers are registered in field initializers, which run before the fragment is
     * created, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new RequestCallbackDispatcher(this, 3));
    public final ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new CallbackDispatcher(this, 3));

    public interface OnCityPickedListener {
        void onCityPicked(Address result);
    }

    public CityPickerDialog(){
        // Every delivered location result calls requestLocationUpdate again, whether or not it
        // carried any locations.
        locationCallback = new LocationCallback() {
            @Override

            public void onLocationResult(LocationResult locationResult) {
                int size = locationResult.getLocations().size();
                if (size != 0) {
                    List r = locationResult.getLocations();
                    Location location = (Location) r.get(size - 1);
                }
                requestLocationUpdate();
            }
        };
    }

    /**
     * The title goes into the arguments bundle, which the fragment manager restores after
     * recreation; onViewCreated reads it back.
     */
    public static CityPickerDialog newInstance(String string) {
        Bundle args = new Bundle();
        args.putString("TITLE_DIALOG", string);
        CityPickerDialog fragment = new CityPickerDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCityClick(Address city){
        // %S upper-cases dialogTitle within the subtitle.
        binding.emptyText.setText(String.format("انتخاب شهر %S", dialogTitle));
        ArrayList<Address> list = new ArrayList();
        if(city != null) {
            // Only one province query is observed at a time, so an older query can never append
            // into a stale list or deliver a pick.
            if (provinceCities != null) provinceCities.removeObservers(this);
            provinceCities = viewModel.cityDao.getCitiesByProvince(city.province);
            // A fresh list is captured for each click, so rows from an earlier province are not
            // mixed in.
            provinceCities.observe(this, new CitiesLoadObserver(this, list, city));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) requireActivity().getSystemService("location");
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null)
            WindowUtils.setWindowBackgroundColor(0, getDialog().getWindow());

        binding = (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_city_picker_dialog, null, false);

        // Priority 100 is high accuracy, with updates at 100 ms intervals.
        locationRequest.setPriority(100);
        locationRequest.setInterval(100L);
        locationRequest.setFastestInterval(100L);

        compositeDisposable = new CompositeDisposable();
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        // Removes the location updates registered under the callback's listener key.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (ErrorParser.isKeyboardVisible(binding.getRoot()))
            ErrorParser.hideKeyboard(binding.getRoot());
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The adapter must exist before checkGpsAndLocate runs, because that method writes into
        // the adapter's header state.
        cityAdapter = new CityAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogTitle = bundle.getString("TITLE_DIALOG");
        }
        binding.setViewModel(this);
        binding.setCityPicker(this);
        binding.recyclerView.setAdapter(cityAdapter);
        cityAdapter.clickListener = this;
        cityAdapter.headerClickListener = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        Application application = requireActivity().getApplication();
        viewModel = new DatabaseRepository(application);
        viewModel.stateDao.getStates().observe(this, new CallbackHandler2(this, 4));
        String subtitle = String.format("انتخاب استان %S", dialogTitle);
        binding.emptyText.setText(subtitle);
        checkGpsAndLocate();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // Every change, including an empty query, starts a new search and sets selectionState
            // to 1, so a row clicked afterwards is picked at once.
            String query = s.toString().trim();
            selectionState = 1;
            if (searchResults != null) searchResults.removeObservers(this);
            searchResults = viewModel.cityDao.searchCities(query);
            searchResults.observe(this, new ActionCallback(this, 3));
        }
    }

    /**
     * Must be set before a pick is delivered, because CitiesLoadObserver calls the listener
     * without a null check.
     */
    public void setCityPickedListener(OnCityPickedListener per) {

        try {
            cityPickedListener = per;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(cityPickedListener.toString() );
        }
    }

    public void checkGpsAndLocate(){
        // The header fields are filled in before showHeader is switched on. showSearch and
        // showHeader end up holding the same Boolean object.
        cityAdapter.headerState.headerText="در حال پیدا کردن استان شما";
        cityAdapter.headerState.textColor = ContextCompat.getColor(requireContext(), R.color.text_medium);
        cityAdapter.headerState.tintColor="#99000000";
        cityAdapter.headerState.iconRes = R.drawable.ic_round_my_location_24;

        binding.recyclerView.setAdapter(cityAdapter);
        Boolean boolean0 = true;
        cityAdapter.headerState.showSearch = boolean0;
        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.iran_yekan_mobile_regular);

        cityAdapter.headerState.typeface = typeface;
        cityAdapter.headerState.showHeader = boolean0;

        // locationManager comes from onCreate and binding from onCreateView, so this method must
        // run after both.
        boolean booleanValue = locationManager.isProviderEnabled("gps");

        // GPS is off but available: ask the user to turn it on.
        if (!booleanValue && ((LocationManager) requireActivity().getSystemService("location")).getAllProviders().contains("gps")) {
            ArrayList arrayList = new ArrayList();
            LocationRequest locationRequest0 = locationRequest;
            if (locationRequest0 != null) {
                arrayList.add(locationRequest0);
            }
            // setAlwaysShow(true) marks location as required for the settings check. Failures are
            // handled on the main thread, while success is only logged. A device with no GPS
            // provider at all takes the else branch and gets no settings check.
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build();
            FragmentActivity activity = requireActivity();
            SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
            Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(locationSettingsRequest);
            Task<LocationSettingsResponse> task = settingsTask;
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new CallbackHandler(this, 4));
            task.addOnSuccessListener(LocationCallbacks.TIMEOUT_MAPPER);
        } else {
            requestLocationUpdate();
        }
    }

    /** The search field state: 1 while the search input is shown in place of the title. */
    public int searchMode;

    /** Leaves search: clears the query, so the next pick from the states list only shows cities. */
    public void resetSearch() {
        // The input is cleared first: if that change reaches onTextChanged it sets selectionState
        // to 1, and the assignment below puts it back to 0.
        binding.searchInput.setText("");
        searchMode = 0;
        selectionState = 0;
    }

    public void requestLocationUpdate() {
        int arePermissionsGranted = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION");
        // Any result other than 0 (PERMISSION_GRANTED) launches the permission request and
        // returns; no location is read until a later call finds the permission granted.
        if (arePermissionsGranted != 0) {
            permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            return;
        }

        // getLastLocation can succeed with a null Location when none is cached. The success
        // handler runs on the main thread.
        Task<Location> lastLocationTask = fusedLocationClient.getLastLocation();
        Task<Location> task = lastLocationTask;
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DispatchingCallback(this, 3));
        task.addOnFailureListener(new ViewCallback(this, 2));
    }

}
