/*
 * Submits a driver rating from SubmitRateDialog: on click it shows a progress dialog, builds a
 * ReqRateDriver from the holder's row and the dialog's inputs, and sends it on an IO thread. The
 * result is delivered on the main thread to RateSuccessHandler or RateErrorHandler, which get the
 * same progress dialog and holder, and the subscription is tracked in the given
 * CompositeDisposable.
 */
package rating;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.caldefen.loadowner.data.network.request.ReqRateDriver;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import java.util.Objects;

import app.dialog2.SubmitRateDialog;
import app.binding.RatingDialogBinding;
import app.binding.ExceptionFactory;
import progress.ProgressDialog;

public final class RateSubmitClickListener implements View.OnClickListener {
    public final RatingDriverAdapter.RatingViewHolder holder;
    public final ServiceApi api;
    public final SubmitRateDialog dialog;
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final ProgressDialog viewModel;
    public final View view;

    public RateSubmitClickListener(RatingDriverAdapter.RatingViewHolder ratingViewHolder, ProgressDialog progressDialog, View view, io.reactivex.disposables.CompositeDisposable compositeDisposable, ServiceApi serviceApi, SubmitRateDialog submitRateDialog) {
        this.holder = ratingViewHolder;
        this.viewModel = progressDialog;
        this.view = view;
        this.disposable = compositeDisposable;
        this.api = serviceApi;
        this.dialog = submitRateDialog;
    }

    @Override
    public final void onClick(View view) {
        ReqRateDriver reqRateDriver;
        RatingDriverAdapter.RatingViewHolder ratingViewHolder = this.holder;
        ProgressDialog progressDialog = this.viewModel;
        View view2 = this.view;
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        ServiceApi serviceApi = this.api;
        SubmitRateDialog submitRateDialog = this.dialog;
        // Skipped when progressDialog.isAdded() is already true; the success and error handlers dismiss
        // it under the same check.
        if (!progressDialog.isAdded()) {
            progressDialog.show(((FragmentActivity) view2.getContext()).getSupportFragmentManager(), "progress_fragment");
        }
        // The rating falls back to 0 when the dialog's binding is null; otherwise the bar's float
        // is truncated, so 3.5 stars sends 3.
        int i = 0;
        RatingDialogBinding ratingDialogBinding = submitRateDialog.binding;
        if (ratingDialogBinding != null) {
            i = (int) ratingDialogBinding.ratingBar.getRating();
        }
        int i2 = i;
        RatingDialogBinding ratingDialogBinding2 = submitRateDialog.binding;
        // With no binding the message is sent as an empty string; driver id and load id come from
        // the row last bound to this holder.
        if (ratingDialogBinding2 == null) {
            reqRateDriver = new ReqRateDriver(ratingViewHolder.rating.getRatingDriverDriver().getId(), ratingViewHolder.rating.getRatingDriverLoad().getId(), Integer.valueOf(i2), "", submitRateDialog.selectedPoints);
        } else {
            reqRateDriver = new ReqRateDriver(ratingViewHolder.rating.getRatingDriverDriver().getId(), ratingViewHolder.rating.getRatingDriverLoad().getId(), Integer.valueOf(i2), ratingDialogBinding2.messageEdit.getText().toString(), submitRateDialog.selectedPoints);
        }
        io.reactivex.Single single = serviceApi.SubmitRateDriver(reqRateDriver).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // ConsumerSingleObserver is both the observer and a Disposable, which is why the same
        // object is added to compositeDisposable below.
        io.reactivex.internal.observers.ConsumerSingleObserver callbackObserver = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new RateSuccessHandler(ratingViewHolder, progressDialog, submitRateDialog), new RateErrorHandler(ratingViewHolder, progressDialog, view2));
        Objects.requireNonNull(callbackObserver, "observer is null");
        // A NullPointerException from subscribe is rethrown unchanged, and any other Throwable is
        // wrapped through ExceptionFactory.newNullPointer and thrown.
        try {
            single.observeOn(scheduler).subscribe(callbackObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw ExceptionFactory.newNullPointer(th, "subscribeActual failed", th);
        }
        // Tracking it lets the owner's dispose cancel an in-flight request so neither handler runs
        // afterwards.
        compositeDisposable.add(callbackObserver);
    }
}
