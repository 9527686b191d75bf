/*
 * Shows an osmdroid map and works out a location to centre it on. onCreate inflates the layout,
 * takes the MapView from the binding, reads optional "Latitude" and "Longitude" string extras and
 * gets the system LocationManager. onResume needs a granted location permission and a true result
 * from ensureLocationReady. It then either shows the passed coordinates through LocationHelper or
 * asks the helper for a fresh fix. ensureLocationReady prompts for permissions, or runs a settings
 * check built from a high-accuracy LocationRequest, and reports readiness only when permission is
 * granted and GPS is enabled. A "location" parcelable returned through onActivityResult replaces
 * currentLocation, and the map view's resume and pause are forwarded from the activity.
 */
package co.caldefen.loadowner.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import callback.CallbackDispatcher;
import app.binding.MapBinding;
import app.callback2.RequestCallbackDispatcher;
import settings.SettingsCheckCallback;
import app.util.LocationHelper;

import co.caldefen.loadowner.R;

import java.util.ArrayList;

import f.c_2;

import n9.f_2;
import n9.g_2;
import n9.j_2;

import app.device.b_2;

import org.osmdroid.views.MapView;

import x9.a0_2;
import x9.i_2;
import x9.k_2;
import x9.s_2;
import x9.z_2;

public class MapActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public MapBinding binding;
    /**
     * Request code sent with the permission prompt in ensureLocationReady.
     */
    public int permissionRequestCode = 2000;
    /**
     * Initial camera target, used by onResume until onActivityResult stores a returned location.
     */
    public LatLng currentLocation = new LatLng(32.738243, 54.033577);
    public MapView mapView;
    public LocationHelper locationProvider;
    /**
     * Only results carrying this request code (1) are read in onActivityResult.
     */
    public int resultRequestCode = 1;
    /**
     * Filled from the intent extras in onCreate; each stays null when its extra is absent.
     */
    public String latitude = null;
    public String longitude = null;
    /**
     * Set in onCreate, which runs before onResume, so ensureLocationReady can query GPS state.
     */
    public LocationManager locationManager;
    /**
     * Takes a location only for resultRequestCode with RESULT_OK and non-null data. A missing
     * "location" extra sets currentLocation to null, which is why the log is guarded.
     */
    @Override
    public final void onActivityResult(int requestCodeId, int resultCodeId, Intent data) {
        super.onActivityResult(requestCodeId, resultCodeId, data);
        if (requestCodeId == resultRequestCode) {
            if (resultCodeId == RESULT_OK) {
                if (data != null) {
                    currentLocation = data.getParcelableExtra("location");
                    if (currentLocation != null) {
                        Log.d("TAGff", "onActivityResult: "+currentLocation.latitude + "..." +currentLocation.longitude);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
        // A new helper is built on every resume, bound to this activity; ensureLocationReady later
        // reads its activity field.
        locationProvider = new LocationHelper(this);
        // 0 is PackageManager.PERMISSION_GRANTED, and either the fine or the coarse permission is
        // enough here.
        if (checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 || checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
            if (ensureLocationReady()) {
                // The branch runs when either extra is non-empty, and then both strings go to
                // Double.parseDouble. A null string there throws NullPointerException and
                // non-numeric text throws NumberFormatException.
                if (!TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                    LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    this.locationProvider.showLocation(location);
                    throw null;
                } else {
                    // With no coordinates passed in, a fix is requested through the
                    // LocationManager, with results going to a RequestCallbackDispatcher that
                    // holds this activity and code 12.
                    this.locationProvider.requestLocation(new RequestCallbackDispatcher(this,12),locationManager);
                }
            }
        }
        try {
            b_2.b(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Either the default coordinates or the location returned through onActivityResult.
        LatLng cameraTarget = currentLocation;
        try {
            b_2.b(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        c_2.i(cameraTarget, 10.0F);
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MapActivity.this, R.layout.activity_map);
        binding.setActivity(this);
        mapView =binding.mapView;
        latitude = getIntent().getStringExtra("Latitude");
        longitude = getIntent().getStringExtra("Longitude");
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        new LatLng(32.738243, 54.033577);
    }
    /**
     * Returns true only when a location permission is granted and the GPS provider is on.
     * Otherwise it starts the matching prompt (a permission request or a settings check) and
     * returns false, so onResume skips showing or requesting a location on this pass.
     */
    public final boolean ensureLocationReady() {
        if (checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    permissionRequestCode);
        } else if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Check the device location settings against a high-accuracy request.
            LocationHelper helper = this.locationProvider;
            CallbackDispatcher callback = new CallbackDispatcher(this, 9);
            LocationRequest request = LocationRequest.create();
            // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY, with updates every 30 s and no faster
            // than every 5 s.
            request.setPriority(100);
            request.setInterval(30000L);
            request.setFastestInterval(5000L);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(request);
            Activity activity = helper.activity;
            // The single high-accuracy request is wrapped in a list for the settings check, whose
            // outcome goes to a SettingsCheckCallback holding the helper, the dispatcher (code 9)
            // and code 2.
            i_2<g_2> task = new j_2(activity).d(new f_2(requests, true, false));
            SettingsCheckCallback listener = new SettingsCheckCallback(helper, callback, 2);
            a0_2 taskImpl = (a0_2) task;
            z_2 executor = k_2.a;
            taskImpl.b.b(new s_2<>(executor, listener));
            taskImpl.v();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Pausing the MapView alongside the activity matches the onResume forwarding above.
     */
    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
