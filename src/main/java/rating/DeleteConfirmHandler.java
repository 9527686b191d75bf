/*
 * Rx success consumer for a delete-all request: it closes the two dialogs and reloads the rating
 * list, using only the fields captured at construction.
 */
package rating;

import app.dialog2.DeleteAllRateDialog;
import progress.ProgressDialog;

/**
 * Runs after a delete-all: it dismisses the progress and confirm dialogs, each only if isAdded() is
 * true, then calls the adapter's refresh.
 */
public final class DeleteConfirmHandler implements io.reactivex.functions.Consumer {
    public final DeleteAllRateDialog deleteDialog;
    public final RatingFragment fragment;
    /**
     * viewModel holds the ProgressDialog that was shown while the request ran.
     */
    public final ProgressDialog viewModel;

    public DeleteConfirmHandler(ProgressDialog progressDialog, DeleteAllRateDialog deleteAllRateDialog, RatingFragment ratingFragment) {
        this.viewModel = progressDialog;
        this.deleteDialog = deleteAllRateDialog;
        this.fragment = ratingFragment;
    }

    @Override
    public final void accept(Object obj) {
        ProgressDialog progressDialog = this.viewModel;
        DeleteAllRateDialog deleteAllRateDialog = this.deleteDialog;
        RatingFragment ratingFragment = this.fragment;
        RatingFragment.Companion companion = RatingFragment.companion;
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        if (deleteAllRateDialog.isAdded()) {
            deleteAllRateDialog.dismiss();
        }
        // refresh makes the paging adapter reload from a new PagingSource, so the deleted rows
        // disappear without rebuilding the fragment.
        ratingFragment.adapter.refresh();
    }
}
