package rating;

import app.dialog2.SubmitRateDialog;
import progress.ProgressDialog;

/**
 * Success path of a rating submit: dismisses the progress and rating dialogs and posts true to the
 * adapter-wide enabledState, which RatingFragment observes to refresh the list.
 */
public final class RateSuccessHandler implements io.reactivex.functions.Consumer<Object> {
    public final RatingDriverAdapter.RatingViewHolder holder;
    public final ProgressDialog progressDialog;
    public final SubmitRateDialog dialog;

    public RateSuccessHandler(RatingDriverAdapter.RatingViewHolder ratingViewHolder, ProgressDialog progressDialog, SubmitRateDialog submitRateDialog) {
        this.holder = ratingViewHolder;
        this.progressDialog = progressDialog;
        this.dialog = submitRateDialog;
    }

    @Override
    public final void accept(Object result) {
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        holder.enabledState.setValue(Boolean.TRUE);
    }
}
