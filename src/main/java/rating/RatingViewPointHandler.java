/*
 * Rx success consumer for a ResViewPoint response on a rating row: it builds a SubmitRateDialog
 * whose arguments carry the row's RatingDriverResult and the returned view point. It attaches a
 * RateSubmitClickListener that gets this handler's holder, progress dialog, disposable and api,
 * then swaps the progress dialog for the rating dialog.
 */
package rating;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.caldefen.loadowner.data.network.response.RatingDriverResult;
import co.caldefen.loadowner.data.network.response.ResViewPoint;
import co.caldefen.loadowner.data.network.response.ResultViewPoint;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import app.dialog2.SubmitRateDialog;
import progress.ProgressDialog;

public final class RatingViewPointHandler implements io.reactivex.functions.Consumer {
    public final RatingDriverAdapter.RatingViewHolder holder;
    public final ServiceApi api;
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final ProgressDialog viewModel;
    public final View view;

    public RatingViewPointHandler(RatingDriverAdapter.RatingViewHolder ratingViewHolder, ProgressDialog progressDialog, View view, io.reactivex.disposables.CompositeDisposable compositeDisposable, ServiceApi serviceApi) {
        this.holder = ratingViewHolder;
        this.viewModel = progressDialog;
        this.view = view;
        this.disposable = compositeDisposable;
        this.api = serviceApi;
    }

    @Override
    public final void accept(Object obj) {
        RatingDriverAdapter.RatingViewHolder ratingViewHolder = this.holder;
        ProgressDialog progressDialog = this.viewModel;
        View view = this.view;
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        ServiceApi serviceApi = this.api;
        ResViewPoint resViewPoint = (ResViewPoint) obj;
        RatingDriverResult ratingDriverResult = ratingViewHolder.rating;
        ResultViewPoint result = resViewPoint.getResult();
        int i = SubmitRateDialog.DEFAULT_INDEX;
        Bundle bundle = new Bundle();
        // Both values are stored in the dialog's arguments Bundle under load_item and view_point;
        // the row is the one last bound to this holder.
        bundle.putParcelable("load_item", ratingDriverResult);
        bundle.putParcelable("view_point", result);
        SubmitRateDialog submitRateDialog2 = new SubmitRateDialog();
        submitRateDialog2.setArguments(bundle);
        submitRateDialog2.submitListener = new RateSubmitClickListener(ratingViewHolder, progressDialog, view, compositeDisposable, serviceApi, submitRateDialog2);
        // Not cancelable, so back presses and outside touches do not dismiss it.
        submitRateDialog2.setCancelable(false);
        // The progress dialog is dismissed here but kept by the submit listener, which shows it
        // again on submit.
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        // Casting the view's context to FragmentActivity requires the row to be hosted in one;
        // otherwise this throws ClassCastException.
        submitRateDialog2.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "SubmitRateDialogFragment");
    }
}
