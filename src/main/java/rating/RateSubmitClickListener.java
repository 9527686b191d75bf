package rating;

import android.view.View;

import androidx.fragment.app.v_2;

import co.caldefen.loadowner.data.network.request.ReqRateDriver;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import java.util.Objects;

import app.dialog2.SubmitRateDialog;
import app.binding.RatingDialogBinding;
import app.binding.ExceptionFactory;
import app.progress.ProgressDialog;

/**
 * Submits the rating entered in a SubmitRateDialog for the driver and load of the holder's current
 * row.
 */
public final class RateSubmitClickListener implements View.OnClickListener {
    public final RatingDriverAdapter.RatingViewHolder holder;
    public final ServiceApi api;
    public final SubmitRateDialog dialog;
    public final ce.a_2 disposable;
    public final ProgressDialog viewModel;
    public final View view;

    public RateSubmitClickListener(RatingDriverAdapter.RatingViewHolder ratingViewHolder, ProgressDialog progressDialog, View view, ce.a_2 compositeDisposable, ServiceApi serviceApi, SubmitRateDialog submitRateDialog) {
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
        ce.a_2 compositeDisposable = this.disposable;
        ServiceApi serviceApi = this.api;
        SubmitRateDialog submitRateDialog = this.dialog;
        // Skipped when progressDialog.G() is already true; the success and error handlers dismiss
        // it under the same check.
        if (!progressDialog.G()) {
            progressDialog.r0(((v_2) view2.getContext()).G(), "progress_fragment");
        }
        // Without a dialog binding the request carries rating 0 and an empty message.
        int i = 0;
        RatingDialogBinding ratingDialogBinding = submitRateDialog.binding;
        if (ratingDialogBinding != null) {
            // The cast drops the fraction, so a bar value of 4.5 is sent as 4.
            i = (int) ratingDialogBinding.ratingBar.getRating();
        }
        int i2 = i;
        RatingDialogBinding ratingDialogBinding2 = submitRateDialog.binding;
        if (ratingDialogBinding2 == null) {
            // Both branches need holder.rating and its driver and load to be non-null, or this
            // throws NullPointerException.
            reqRateDriver = new ReqRateDriver(ratingViewHolder.rating.getRatingDriverDriver().getId(), ratingViewHolder.rating.getRatingDriverLoad().getId(), Integer.valueOf(i2), "", submitRateDialog.selectedPoints);
        } else {
            reqRateDriver = new ReqRateDriver(ratingViewHolder.rating.getRatingDriverDriver().getId(), ratingViewHolder.rating.getRatingDriverLoad().getId(), Integer.valueOf(i2), ratingDialogBinding2.messageEdit.getText().toString(), submitRateDialog.selectedPoints);
        }
        ae.m_2 single = serviceApi.SubmitRateDriver(reqRateDriver).g(se.a_2.b);
        ae.j_2 scheduler = be.a_2.a();
        ie.b_2 callbackObserver = new ie.b_2<>(new RateSuccessHandler(ratingViewHolder, progressDialog, submitRateDialog), new RateErrorHandler(ratingViewHolder, progressDialog, view2));
        Objects.requireNonNull(callbackObserver, "observer is null");
        // A NullPointerException from subscribing is rethrown as is; any other Throwable is
        // wrapped by ExceptionFactory.newNullPointer.
        try {
            single.a(new le.c_2.a_2<>(callbackObserver, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw ExceptionFactory.newNullPointer(th, "subscribeActual failed", th);
        }
        // Added only after subscribing returns; if subscribing throws, the observer is never
        // added.
        compositeDisposable.a(callbackObserver);
    }
}
