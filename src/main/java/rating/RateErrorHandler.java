/*
 * Rx error consumer for a rating submission: it resets the row's error state, closes the progress
 * dialog, and shows the server's message if one can be parsed from the Throwable.
 */
package rating;

import android.view.View;

import util.ErrorParser;
import progress.ProgressDialog;
import app.ui.handlers.ErrorDialogHandler;
import co.caldefen.loadowner.data.network.response.ResError;

public final class RateErrorHandler implements io.reactivex.functions.Consumer {
    public final RatingDriverAdapter.RatingViewHolder holder;
    public final ProgressDialog viewModel;
    public final View view;

    public RateErrorHandler(RatingDriverAdapter.RatingViewHolder ratingViewHolder, ProgressDialog progressDialog, View view) {
        this.holder = ratingViewHolder;
        this.viewModel = progressDialog;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        RatingDriverAdapter.RatingViewHolder ratingViewHolder = this.holder;
        ProgressDialog progressDialog = this.viewModel;
        View view = this.view;
        Throwable th = (Throwable) obj;
        // errorState is the adapter-wide LiveData shared by every row holder, so the fragment's
        // observer sees this FALSE.
        ratingViewHolder.errorState.setValue(Boolean.FALSE);
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        ResError resError = ErrorParser.parse(th);
        // When parsing yields null or no message, no dialog appears and the failure shows only as
        // the closed progress dialog.
        if (resError != null && resError.getMessage() != null) {
            ErrorDialogHandler.showErrorDialog(view.getContext(), resError.getMessage());
        }
    }
}
