package app.citypicker;

import android.app.Application;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerBinding;

import app.callback.ActionCallback;
import callback.ResultDispatcher;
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

import fb.r2_2;

import java.util.ArrayList;
import java.util.List;

import util.KeyboardUtils;
import util.SearchTextListener;

import q8.j_2;

import x9.a0_2;
import x9.i_2;
import x9.k_2;

/**
 * The first list shows provinces. Clicking one loads its cities into the same adapter, and picking
 * a city reports it through cityPickedListener.
 */
public class CityPickerDialog extends m_2 implements CityAdapter.OnHeaderClickListener, CityAdapter.OnCityClickListener, SearchTextListener {

    public static final int LOCATION_REQUEST_CODE = 0;

    public CityAdapter cityAdapter;

    public RecyclerBinding binding;

    public LocationManager locationManager;
    public n9.a_2 fusedLocationClient;
    public n9.c_2 locationCallback;
    public ce.a_2 compositeDisposable;
    public String dialogTitle = "";

    public int selectionState = 0;
    public String pendingHint;
    public String pendingQuery;
    public DatabaseRepository viewModel;
    public GeoLocation currentGeoLocation = new GeoLocation();

    public OnCityPickedListener cityPickedListener;

    public LocationRequest locationRequest = LocationRequest.u();
    /**
     * Both launchers are registered when the fragment is constructed, as field initializers, not
     * later in the view lifecycle.
     */
    public final o_2 permissionLauncher = (o_2) d0(new e.d_2(), new RequestCallbackDispatcher(this, 3));
    public final o_2 settingsLauncher = (o_2) d0(new e.f_2(), new ResultDispatcher(this, 3));

    public interface OnCityPickedListener {
        void onCityPicked(Address result);
    }

    public CityPickerDialog(){
        locationCallback = new n9.c_2() {
            @Override

            public void a(LocationResult locationResult) {
                // Only the newest location is read, the last entry of the result. Every result
                // asks for another location.
                int size = locationResult.r.size();
                if (size != 0) {
                    List r = locationResult.r;
                    Location location = (Location) r.get(size - 1);
                }
                requestLocationUpdate();
            }
        };
    }

    public static CityPickerDialog newInstance(String string) {
        Bundle args = new Bundle();
        args.putString("TITLE_DIALOG", string);
        CityPickerDialog fragment = new CityPickerDialog();
        fragment.j0(args);

        return fragment;
    }

    @Override
    public final void onCityClick(Address city){
        binding.emptyText.setText(String.format("انتخاب شهر %S", dialogTitle));
        // A new list is made per click. The observer appends the loaded cities to it and then
        // shows them. A null city does nothing.
        ArrayList<Address> list = new ArrayList();
        if(city != null) {
            viewModel.cityDao.getCitiesByProvince(city.provinceName).d(this, new CitiesLoadObserver(this, list, city));
        }
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        locationManager = (LocationManager) e0().getSystemService("location");
        fusedLocationClient = new n9.a_2(f0());
    }

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (A0 != null && A0.getWindow() != null)
            WindowUtils.setWindowBackgroundColor(0, A0.getWindow());

        binding = (RecyclerBinding) androidx.databinding.g_2.c(t(), R.layout.fragment_city_picker_dialog, null, false, null);

        locationRequest.x(100);
        locationRequest.w(100L);
        locationRequest.v(100L);

        compositeDisposable = new ce.a_2();
        return binding.v;
    }

    @Override
    public final void O() {
        U = true;
        // Drops the subscriptions collected while the view existed.
        compositeDisposable.e();
        // Removes the location updates registered under the callback's listener key.
        fusedLocationClient.b(j_2.b(locationCallback, n9.c_2.class.getSimpleName()), 2418).g(Runnable::run, r2_2.s);
    }

    @Override
    public final void P() {
        super.P();
        if (KeyboardUtils.isKeyboardShown(binding.v))
            KeyboardUtils.hideKeyboard(binding.v);
    }

    @Override
    public final void X() {
        super.X();
        if (A0 != null && A0.getWindow() != null)
            A0.getWindow().setLayout(-1, -1);
    }

    @Override
    public final void Z(View view) {

        // The adapter must exist before checkGpsAndLocate writes headerState, and viewModel before
        // its DAOs are observed.
        cityAdapter = new CityAdapter();
        Bundle bundle = this.w;
        if (bundle != null) {
            dialogTitle = bundle.getString("TITLE_DIALOG");
        }
        binding.setViewModel(this);
        binding.setCityPicker(this);
        binding.recyclerView.setAdapter(cityAdapter);
        cityAdapter.clickListener = this;
        cityAdapter.headerClickListener = this;
        q();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        Application application = e0().getApplication();
        viewModel = new DatabaseRepository(application);
        viewModel.stateDao.getAllStates().d(this, new CallbackHandler2(this, 4));
        String subtitle = String.format("انتخاب استان %S", dialogTitle);
        binding.emptyText.setText(subtitle);
        checkGpsAndLocate();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String query = s.toString().trim();
            // A search sets state 1, so the next CitiesLoadObserver result reports the city and
            // closes the dialog.
            selectionState = 1;
            viewModel.cityDao.searchCities(query).d(this, new ActionCallback(this, 3));
        }
    }

    public void setCityPickedListener(OnCityPickedListener per) {

        try {
            cityPickedListener = per;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(cityPickedListener.toString() );
        }
    }

    /**
     * Fills the header fields, then sets showHeader to true, so the header row at position 0
     * appears with them.
     */
    public void checkGpsAndLocate(){
        cityAdapter.headerState.headerText="در حال پیدا کردن استان شما";
        cityAdapter.headerState.textColor = e0.a_2.b(f0(), R.color.text_medium);
        cityAdapter.headerState.tintColor="#99000000";
        cityAdapter.headerState.iconRes = R.drawable.ic_round_my_location_24;

        binding.recyclerView.setAdapter(cityAdapter);
        Boolean boolean0 = true;
        cityAdapter.headerState.showSearch = boolean0;
        Typeface typeface = f0.g_2.b(f0(), R.font.iran_yekan_mobile_regular);

        cityAdapter.headerState.typeface = typeface;
        cityAdapter.headerState.showHeader = boolean0;

        boolean booleanValue = locationManager.isProviderEnabled("gps");

        // GPS is off but available: ask the user to turn it on.
        if (!booleanValue && ((LocationManager) e0().getSystemService("location")).getAllProviders().contains("gps")) {
            ArrayList arrayList = new ArrayList();
            LocationRequest locationRequest0 = locationRequest;
            if (locationRequest0 != null) {
                arrayList.add(locationRequest0);
            }
            // The settings request carries locationRequest only when that field is set.
            n9.f_2 locationSettingsRequest = new n9.f_2(arrayList, true, false);
            v_2 activity = e0();
            n9.j_2 settingsClient = new n9.j_2(activity);
            i_2<n9.g_2> settingsTask = settingsClient.d(locationSettingsRequest);
            a0_2 task = (a0_2) settingsTask;
            task.c(k_2.a, new CallbackHandler(this, 4));
            task.f(LocationCallbacks.TIMEOUT_MAPPER);
        } else {
            // GPS is already on, or the device has no GPS provider, so the location is read
            // directly.
            requestLocationUpdate();
        }
    }

    public void requestLocationUpdate() {
        int arePermissionsGranted = e0.a_2.a(e0(), "android.permission.ACCESS_FINE_LOCATION");
        // Any result other than 0 launches the permission request and returns, so no location is
        // read in this call.
        if (arePermissionsGranted != 0) {
            permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
            return;
        }

        // Reads the last known location. The first handler gets success and the second gets
        // failure.
        i_2<Location> lastLocationTask = fusedLocationClient.d();
        a0_2 task = (a0_2) lastLocationTask;
        task.e(k_2.a, new DispatchingCallback(this, 3));
        task.d(new ViewCallback(this, 2));
    }

}
