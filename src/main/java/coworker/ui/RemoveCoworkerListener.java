/*
 * Handles the confirm click for removing one coworker. It first closes askDeleteDialog. If no
 * network is available it shows a snackbar. Otherwise it shows a non-cancelable progress dialog
 * and sends ServiceApi.removeHamkar for the stored id. The request runs on the io scheduler, and
 * its result is delivered on the main thread to StatementBinder on success or RemoveErrorHandler
 * on failure; both receive the same progress dialog. The subscription is added to the fragment's
 * removeDisposables.
 */
package coworker.ui;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.view.View;

import app.binding.ExceptionFactory;
import app.callbacks2.StatementBinder;
import progress.ProgressDialog;
import util.ErrorParser;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import java.util.Objects;

public final class RemoveCoworkerListener implements View.OnClickListener {

    public final CoworkerFragment2 fragment;
    /**
     * The id sent to removeHamkar and passed on to RemoveErrorHandler for its log line.
     */
    public final String hamkarId;

    public RemoveCoworkerListener(CoworkerFragment2 fragment, String hamkarId)
    {
        this.fragment = fragment;
        this.hamkarId = hamkarId;
    }

    @Override
    public void onClick(View v) {
        CoworkerFragment2 coworkerFragment2 = fragment;
        String str = hamkarId;
        coworkerFragment2.askDeleteDialog.dismiss();
        if (ErrorParser.isNetworkAvailable(coworkerFragment2.requireContext())) {
            ProgressDialog progressDialog = new ProgressDialog();
            progressDialog.message = "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u0645\u062e\u0627\u0637\u0628 ";
            // Not cancelable, so the user cannot close it while the request runs; the success or
            // error handler receives it instead.
            progressDialog.setCancelable(false);
            progressDialog.show(coworkerFragment2.getChildFragmentManager(), "");
            ServiceApi api = co.caldefen.loadowner.base.LoadOwnerApplication.getApiClient().create(ServiceApi.class);
            // removeDisposables is separate from disposables; the fragment's onDestroy() clears it as well as
            // disposables.
            io.reactivex.disposables.CompositeDisposable disposables = coworkerFragment2.removeDisposables;
            Single request = api.removeHamkar(str).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            StatementBinder onSuccess = new StatementBinder(coworkerFragment2, progressDialog);
            RemoveErrorHandler onError = new RemoveErrorHandler(coworkerFragment2, progressDialog, str);
            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
            Objects.requireNonNull(observer, "observer is null");
            // Deliver the result on the main scheduler to the success and error handlers.
            try {
                request.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                // A NullPointerException passes through unchanged; any other Throwable raised
                // while subscribing is wrapped by ExceptionFactory.newNullPointer with the message
                // "subscribeActual failed".
                throw e;
            } catch (Throwable e) {
                throw ExceptionFactory.newNullPointer(e, "subscribeActual failed", e);
            }
            // Added after subscribing, so clear() in the fragment's onDestroy disposes a request
            // that is still running.
            disposables.add(observer);
            return;
        }
        // Reached only when no network is available; no request is sent in this case.
        ErrorParser.makeSnackbar(coworkerFragment2.requireView(), coworkerFragment2.requireContext(),
                "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f").show();
    }
}
