/*
 * Shows one load's details and lets the owner delete it. onCreate reads the load, collection and
 * loadType from the intent and builds the view model through a factory. It then shows or hides
 * sections by load status and owner flag, and logs a view event for the three named statuses.
 * Deletion runs through DeleteLoadDialog, which calls deleteLoad. That method shows a progress
 * dialog and sends an RxJava request on the io scheduler, observed on the main thread and held in
 * disposables until onDestroy clears them. The static shouldFinish flag lets other code close this
 * screen on its next resume.
 */
package co.caldefen.loadowner.ui.loaddetail;

import callbacks.ResultCallback;

import app.callback2.ResponseCallback;
import app.callback2.RequestCallbackDispatcher;
import app.callback2.RequestResultConsumer;


import app.dialog2.DeleteLoadDialog;
import app.dialog2.DeleteRejectLoadDialog;

import progress.ProgressDialog;

import util.ErrorParser;

import location.Coordinates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.network.request.ReqDeleteLoad;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import com.google.firebase.analytics.FirebaseAnalytics;

import appcompat.BaseActivity;

import java.text.NumberFormat;

import org.osmdroid.views.MapView;

import app.binding.LoadDetailBinding3;

public class LoadDetailActivity extends BaseActivity implements LoadDetailViewModel.LoadDetailView, DeleteLoadDialog.DeleteLoadListener {

    public Coordinates leftAction, rightAction;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public ServiceApi serviceApi;
    public LoadDetailViewModel viewModel;
    public LoadDetailBinding3 binding;
    public FirebaseAnalytics analytics;
    public ResultLoadItem loadItem;
    public DeleteRejectLoadDialog detailFragment;
    public String collection, loadType;
    public DeleteLoadDialog detailDialog;
    public DatabaseRepository loadDatabase;
    /**
     * Static, so it is shared by every instance. It is reset in onCreate and checked in onResume.
     */
    public static boolean shouldFinish = false;
    public Double zeroValue = 0.0, defaultValue, minValue, maxValue;

    public Handler handler;
    public ProgressDialog progressDialog;

    public MapView mapView;

    public LoadDetailActivity() {
        this.defaultValue = zeroValue;
        // A no-argument Handler binds to the looper of the constructing thread, here the main
        // thread. Its pending work is dropped in onDestroy.
        this.handler = new Handler();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ErrorParser.setupWindow(getWindow().getDecorView(), this);

        binding = DataBindingUtil.setContentView(LoadDetailActivity.this, R.layout.activity_load_detail);
        mapView = binding.mapView;
        // No tiles are fetched: the map draws only what the tile cache already holds.
        mapView.setUseDataConnection(false);

        // Reset so that a flag left set earlier does not close this new instance at once.
        shouldFinish = false;

        loadItem = new ResultLoadItem();
        // The extras are read under the keys that start and startWithType write.
        loadItem = (ResultLoadItem) getIntent().getParcelableExtra("loadItem");
        loadDatabase = new DatabaseRepository(getApplication());
        collection = getIntent().getStringExtra("collection");
        loadType = getIntent().getStringExtra("loadType");
        LoadDetailViewModelFactory factory = new LoadDetailViewModelFactory(loadItem);
        ViewModelProvider vmProvider = new ViewModelProvider(LoadDetailActivity.this, factory);
        // The provider returns the same view model after a configuration change, so the view is
        // set on it again each time.
        viewModel = vmProvider.get(LoadDetailViewModel.class);
        viewModel.setILoadDetail(this);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        analytics = FirebaseAnalytics.getInstance(this);
        progressDialog = new ProgressDialog();

        Bundle arguments = new Bundle();
        arguments.putParcelable("load_item", loadItem);
        DeleteRejectLoadDialog rejectDialog = new DeleteRejectLoadDialog();
        rejectDialog.setArguments(arguments);
        detailFragment = rejectDialog;
        detailDialog = new DeleteLoadDialog();

        // Register this activity as the dialog's callback
        try {
            detailDialog.listener = this;
        } catch (ClassCastException e) {
            throw new ClassCastException(this + " must implement Callback");
        }

        // Only "historyType" changes the buttons; start always passes "publishedType".
        if (loadType.equals("historyType")) {
            binding.primaryButton.setVisibility(View.GONE);
            binding.secondaryButton.setText("انتشار مجدد بار");
        }

        if (loadItem != null) {
            // Uses long integer division. For example, 1250000 becomes 125000 and 15 becomes 1,
            // while values up to 10 stay as they are. A null driverSafi leaves 0.
            Long safiInt = 0L;
            if (loadItem.getDriverSafi() != null) {
                if (loadItem.getDriverSafi()> 10) safiInt = loadItem.getDriverSafi() / 10;
                else safiInt = loadItem.getDriverSafi();
            }
            // A zero result shows the negotiable label and hides the date text.
            if (safiInt == 0L) {
                viewModel.setDriverSafi("توافقی");
                binding.dateText.setVisibility(View.GONE);
            }
            else {
                int safi_diff_inmins = 0;
                if (loadItem.getSafiType() != null) {
                    safi_diff_inmins = loadItem.getSafiType();
                }
                // The integer format follows the default locale's digits and grouping, so 125000
                // shows as "125,000" under an English locale.
                String decimalFormat= NumberFormat.getIntegerInstance().format(safiInt);
                viewModel.setDriverSafi(decimalFormat);
            }
        }

        if (viewModel.isHamkarOwner()) {
            binding.hamkarLayout.setVisibility(View.VISIBLE);
        }else {
            binding.hamkarLayout.setVisibility(View.GONE);
        }

        Bundle item = new Bundle();

        // The match is by exact, case-sensitive string. rejected shows only the details section;
        // waiting hides all four sections; published shows status, pickup and info; any other
        // status shows only pickup and logs no event.
        if (loadItem.getLoadStatus() != null) {
            switch (loadItem.getLoadStatus()) {
                case "rejected":
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.pickupText.setVisibility(View.GONE);
                    binding.detailsLayout.setVisibility(View.VISIBLE);
                    item.putString("load_type", "rejected");
                    binding.infoLayout.setVisibility(View.GONE);
                    analytics.logEvent("viewed_own_load", item);
                    break;
                case "waiting":
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.pickupText.setVisibility(View.GONE);
                    binding.detailsLayout.setVisibility(View.GONE);
                    item.putString("load_type", "waiting");
                    binding.infoLayout.setVisibility(View.GONE);
                    analytics.logEvent("viewed_own_load", item);
                    break;
                case "published":
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.pickupText.setVisibility(View.VISIBLE);
                    binding.detailsLayout.setVisibility(View.GONE);
                    binding.infoLayout.setVisibility(View.VISIBLE);
                    item.putString("load_type", "published");
                    analytics.logEvent("viewed_own_load", item);
                    if (viewModel.isHamkarOwner()) {
                        // Overrides the info visibility set a few lines above, so hamkar owners
                        // never see it for published loads.
                        binding.infoLayout.setVisibility(View.GONE);
                    } else {
                        binding.infoLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    binding.pickupText.setVisibility(View.VISIBLE);
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.detailsLayout.setVisibility(View.GONE);
                    binding.infoLayout.setVisibility(View.GONE);
                    break;
            }
        }

        binding.mapContainer.setVisibility(View.VISIBLE);
        binding.routeLayout.setVisibility(View.GONE);

        try {
        // Observes the destination city's stored row for as long as this activity lives. Any
        // exception while setting this up is only logged, and the screen still opens without it.
        loadDatabase.cityDao.getCity(loadItem.getDestinationCity(), loadItem.getDestinationOstan()).observe(LoadDetailActivity.this, new ResponseCallback(this, 4));
        }catch (Exception e){
            Log.d(getClass().getSimpleName(), "onCreate: " + e.getMessage());
        }

    }

    public static void start(Context context, ResultLoadItem loadItem, String collection) {
        Intent intent = new Intent(context, LoadDetailActivity.class);
        // NEW_TASK with CLEAR_TASK removes the current task's activities, leaving this screen as
        // the only one, and allows a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("loadItem", loadItem);
        intent.putExtra("collection", collection);
        intent.putExtra("position", 0);
        intent.putExtra("loadType", "publishedType");
        context.startActivity(intent);
    }

    /**
     * Opens in the caller's task with no flags and a loadType the caller chooses.
     */
    public static void startWithType(Context context, ResultLoadItem loadItem, String collection, String loadType) {
        Intent intent = new Intent(context, LoadDetailActivity.class);
        intent.putExtra("loadItem", loadItem);
        intent.putExtra("collection", collection);
        intent.putExtra("loadType", loadType);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity because of the cast below.
     */
    public final Bitmap captureView(Context context, View view) {

        DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Raw pixel counts carry no mode bits, so they read as UNSPECIFIED specs and the view
        // measures to the size it wants.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        view.buildDrawingCache();

        // The bitmap takes the measured size. At ARGB_8888 each pixel uses 4 bytes, so 1080×2000
        // needs about 8.6 MB. A zero measured width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Map pause errors are only logged, so the activity's own pause still completes.
            mapView.onPause();
        } catch (Exception ex) {
            Log.d("freightapp", "onPause: " + ex);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs after the map resumes, so a flag set while this screen was hidden closes it here.
        if(shouldFinish) finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Pending handler work is removed before the activity is torn down. Clearing disposables
        // afterwards disposes any delete request still running, so its callbacks do not reach a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if(disposables != null) disposables.clear();
    }

    public static double parseDoubleOrZero(String value) {
        // "12.5" gives 12.5 and null gives 0.0; text that is not a number throws
        // NumberFormatException.
        return value != null ? Double.parseDouble(value) : 0.0;
    }

    @Override
    public final void deleteLoad(String reason) {
        // Called by DeleteLoadDialog with the reason the user gave; the dialog is closed before
        // any network work starts.
        DeleteLoadDialog detailDialog = this.detailDialog;
        FirebaseAnalytics event = this.analytics;
        detailDialog.dismiss();
        event.logEvent("successful_load_transportation", new Bundle());
        ProgressDialog progressDialog2 = this.progressDialog;
        progressDialog2.message = "چند لحظه صبر کنید...";
        progressDialog2.setCancelable(false);
        // The isAdded check keeps the same dialog fragment from being shown twice.
        if (!this.progressDialog.isAdded()) {
            this.progressDialog.show(getSupportFragmentManager(), "progress_LoadDetailActivity");
        }
        if (ErrorParser.isNetworkAvailable(this)) {
            // A published load that is not a hamkar load is deleted with the flag false, and a
            // hamkar load with the flag true, each with its own result and error handlers. A
            // non-hamkar load with any other status sends no request here.
            if (!this.loadItem.isHamkarLoad() && this.loadItem.getLoadStatus() != null && this.loadItem.getLoadStatus().equals("published")) {
                // The request runs on the io scheduler and its result arrives on the main thread.
                // It is held in disposables so that onDestroy can cancel it.
                disposables.add(this.serviceApi.deleteLoadsItem(new ReqDeleteLoad(this.viewModel.getObjectId(), reason, false)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RequestResultConsumer(this, reason, 3), new RequestCallbackDispatcher(this, 8)));
            } else if (this.loadItem.isHamkarLoad()) {
                disposables.add(this.serviceApi.deleteLoadsItem(new ReqDeleteLoad(this.viewModel.getObjectId(), reason, true)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultCallback(this, reason), new app.callback.ResultCallback(this, 5)));
            }
        } else {
            // Offline, the progress dialog is dismissed, a message is shown and no delete request is sent.
            progressDialog2.dismiss();
            ErrorParser.makeSnackbar(this.binding.getRoot(), this, "لطفا اینترنت خود را متصل کنید").show();
        }
    }
}
