/*
 * Shows a load's cities and vehicle details, the owner's remaining SMS count and a near-drivers
 * count fetched from the service. onCreate reads the trip details from intent extras, logs an
 * analytics event and fills the labels. Each onResume hides the content, shows a blocking progress
 * dialog and requests the remaining SMS count. fetchNearDriversCount sends the stored location,
 * vehicle and barbar fields with a count. Both requests run on Providers.secondary and deliver on
 * the main thread, and their subscriptions go into disposables, which onDestroy clears.
 */
package co.caldefen.loadowner.ui.smssender;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.callback.ActionCallback;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.LocationNearDrivers;
import co.caldefen.loadowner.data.network.response.ResNearDrivers;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.CompatActivity;

import app.binding.SmsSenderBinding;

import app.dialog2.InfoDialog;
import app.dialog2.PaymentDialog;

import dispatch.CallbackDispatcher;

import disposables.DisposableBag;

import mainthread.MainSchedulerHolder;

import progress.ProgressDialog;

import app.timing.Providers;

import sms.NearDriversConsumer;
import sms.SmsPagerAdapter;

import utils.ViewUtils;

import wiring.ConsumerDispatcher;

public class SmsSenderActivity extends CompatActivity {
    public static final int INITIAL_VALUE = 0;
    public SmsSenderBinding binding;
    /**
     * These defaults stay in place when the activity starts without extras: location (0,0) and
     * empty strings.
     */
    public LatLng location = new LatLng(0.0, 0.0);
    public String vehicle = "";
    public String barbar = "";
    public String loadingCity = "";
    public String destinationCity = "";
    public String loadId = "";
    public ServiceApi service = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
    public DisposableBag disposables = new DisposableBag();
    public ProgressDialog progressDialog = new ProgressDialog();
    public InfoDialog helper = new InfoDialog();
    public PaymentDialog helper2 = new PaymentDialog();
    /**
     * Starts at zero, so the label set in onCreate shows 0 at that point.
     */
    public int smsCount = INITIAL_VALUE;
    public String defaultCount = "0";
    public int maxCount = 50;
    public SmsPagerAdapter pagerAdapter;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setupDecorView(getWindow().getDecorView(), this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_sender);
        binding.setActivity(this);

        Bundle bundle = this.getIntent().getExtras();
        analytics = FirebaseAnalytics.getInstance(this);
        if (bundle != null) {
            location = bundle.getParcelable("location");
            vehicle = bundle.getString("vehicle");
            barbar = bundle.getString("barbar");
            destinationCity = bundle.getString("destinationCity");
            loadingCity = bundle.getString("loadingCity");
            loadId = bundle.getString("loadId");
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("destinationCity", destinationCity);
        bundle1.putString("loadingCity", loadingCity);
        // Logged on every creation, including recreation after a configuration change, with the
        // two city names as parameters.
        analytics.logEvent("open_activity_sms_sender", bundle1);

        // Shows the allowed-SMS label followed by smsCount, which still holds INITIAL_VALUE here.
        binding.labelFour.setText(String.format("%S %S", "تعداد پیامک های مجاز شما :", smsCount));
        // %S upper-cases its argument, so Latin letters in vehicle or barbar appear in capitals,
        // while Persian text is unchanged.
        binding.labelFive.setText(String.format("( %S - %S )", vehicle, barbar));
        binding.labelTwo.setText(destinationCity);
        binding.labelThree.setText(loadingCity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The content is hidden before the request starts; the progress dialog cannot be dismissed
        // by the back key or an outside touch.
        binding.container.setVisibility(View.GONE);
        progressDialog.setCancelable(false);
        progressDialog.show(getSupportFragmentManager(), "progress_SmsSendingActivity");

        // A new request is made on every resume, so returning to the screen fetches the count
        // again.
        disposables.add(service.getOwnerRemainingSmsCount()
                .subscribeOn(Providers.secondary)
                .observeOn(MainSchedulerHolder.get())
                .subscribe(new ActionCallback(this, 9), new ConsumerDispatcher(this, 12)));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Walks the view tree depth-first and makes every descendant non-clickable and disabled; the
     * viewGroup passed in is itself left unchanged.
     */
    public final void disableChildViews(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setClickable(false);
            child.setEnabled(false);
            if (child instanceof ViewGroup) {
                disableChildViews((ViewGroup) child);
            }
        }
    }

    public final void fetchNearDriversCount(int count) {
        // The request body packs barbar, the location's latitude and longitude, the requested
        // count and vehicle; count is also handed to the success consumer along with the response.
        disposables.add(service.getNearDriversCount(new ResNearDrivers(barbar,
                new LocationNearDrivers(location.latitude, location.longitude), count, vehicle))
                .subscribeOn(Providers.secondary)
                .observeOn(MainSchedulerHolder.get())
                .subscribe(new NearDriversConsumer(this, count), new CallbackDispatcher(this, 8)));
    }
}
