/*
 * Drops any click that comes within 800 ms of the click before it, then submits a new load from an
 * AddNewLoadActivity. The listener casts itself to AddNewLoadActivity.SubmitClickListener to reach
 * the activity, so only that subclass can run this code. The activity's collection value picks one
 * of two endpoints. Each path checks the form and network, converts the fare, shows the progress
 * dialog and sends a ReqAddNewLoad on the IO scheduler. Results come back on the main thread, and
 * the subscription is tracked in the activity's disposables.
 */
package app.ui.handlers;

import android.os.SystemClock;
import android.view.View;

import app.callback2.RequestCallbackDispatcher;
import app.callback2.RequestResultConsumer;
import app.callbacks2.ResultCallback;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqAddNewLoad;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import consumers.ActivityErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import util.ErrorParser;
import co.caldefen.loadowner.ui.citypicker.GeoLocation;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first click passes as long as more than 800 ms have gone by since boot.
     * uptimeMillis is monotonic, so changes to the wall clock do not affect the check.
     */
    public long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        // The time is stored before the check, so ignored clicks also restart the window. For
        // example, clicks at 10000, 10500 and 11000 ms let only the first through, because each
        // later gap is 500 ms.
        lastClickTime = now;

        final long CLICK_INTERVAL = 800L;
        if (elapsed <= CLICK_INTERVAL) {
            return; // ignore rapid successive clicks
        }

        // The outer activity is read through the inner class's synthetic reference. Any other
        // subclass of this listener throws ClassCastException here.
        AddNewLoadActivity activity = ((AddNewLoadActivity.SubmitClickListener) this).this$0;
        // A location is sent only when both latitude and longitude are nonzero, so a point whose
        // coordinate is exactly 0 is sent as null.
        activity.pickerListener =
                (activity.viewModel.getLatitude() != 0) && (activity.viewModel.getLongitude() != 0)
                        ? new GeoLocation("GeoPoint", activity.viewModel.getLatitude(),
                        activity.viewModel.getLongitude()) : null;
        final long DEFAULT_VALUE = 0L;
        // Collection values other than the two compared here make the click do nothing after the
        // debounce.
        if (activity.collection.equals("new_unchecked_load")) {
            if (!activity.validate()) return;

            if (ErrorParser.isNetworkAvailable(activity)) {
                // Commas are removed before parsing, and the result is multiplied by 10. For
                // example, "1,500" becomes 1500 and then 15000, while an empty fare gives 0. Text
                // that is not a number throws NumberFormatException, which is not caught here.
                long safi = !activity.viewModel.getDriverSafi().isEmpty() ?
                        (Long.parseLong((activity.viewModel.getDriverSafi()
                                .replaceAll(",", "")))) * 10 : DEFAULT_VALUE;

                // The isAdded check stops a second show of the same progress dialog while a
                // request is still running.
                if (!activity.progressDialog.isAdded())
                    activity.progressDialog.show(activity.getSupportFragmentManager(), "progress_AddNewLoadActivity");


                ReqAddNewLoad reqAddNewLoad = new ReqAddNewLoad(
                        activity.viewModel.getSafiType(),
                        activity.viewModel.getGetCalls(),
                        activity.viewModel.getDestinationOstan(),
                        activity.viewModel.getVehicle(),
                        activity.viewModel.getLoadingCity(),
                        activity.viewModel.getCallPhoneNum(),
                        activity.viewModel.getOwnerName(),
                        activity.viewModel.getDestinationCity(),
                        activity.viewModel.getLoadingOstan(),
                        activity.viewModel.getGetSms(),
                        safi, activity.viewModel.getDescription(), activity.pickerListener);

                // In subscribe, the first consumer receives the successful response and the second
                // receives the error.
                activity.disposables.add(activity.serviceApi.submitNewLoad(reqAddNewLoad)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityErrorConsumer(activity, 1),
                                new RequestResultConsumer(activity, reqAddNewLoad, 0)));
            } else {
                // When offline, only the snackbar appears and no request is sent.
                ErrorParser.makeSnackbar(activity.binding.rootLayout, activity, "لطفا اینترنت خود را متصل کنید ").show();
            }
        } else if (activity.collection.equals("new_hamkar_load")) {

            if (!activity.validate()) return;

            if (ErrorParser.isNetworkAvailable(activity)) {
                long safi = !activity.viewModel.getDriverSafi().isEmpty() ?
                        (Long.parseLong((activity.viewModel.getDriverSafi()
                                .replaceAll(",", "")))) * 10 : DEFAULT_VALUE;

                if (!activity.progressDialog.isAdded())
                    activity.progressDialog
                            .show(activity.getSupportFragmentManager()
                                    , "progress_AddNewLoadActivity");

                // This branch makes a fresh ServiceApi from the application's client instead of
                // using activity.serviceApi.
                ServiceApi serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);

                ReqAddNewLoad reqAddNewLoad = new ReqAddNewLoad(
                        activity.viewModel.getSafiType(),
                        activity.viewModel.getGetCalls(),
                        activity.viewModel.getDestinationOstan(),
                        activity.viewModel.getVehicle(),
                        activity.viewModel.getLoadingCity(),
                        activity.viewModel.getCallPhoneNum(),
                        activity.viewModel.getOwnerName(),
                        activity.viewModel.getDestinationCity(),
                        activity.viewModel.getLoadingOstan(),
                        activity.viewModel.getGetSms(),
                        safi, activity.viewModel.getDescription(), activity.pickerListener);

                // Same pipeline as above, but with the partner endpoint and its own callback pair.
                activity.disposables.add(serviceApi.submitNewLoadHamkar(reqAddNewLoad)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RequestCallbackDispatcher(activity, 0),
                                new ResultCallback(activity,
                                        reqAddNewLoad, 2)));
            } else {
                ErrorParser.makeSnackbar(activity.binding.rootLayout, activity, "لطفا اینترنت خود را متصل کنید ").show();
            }
        }
    }

}
