/*
 * Opens a confirmation dialog for deleting all ratings when the primary button is clicked, and
 * wires its confirm action to a DeleteAllConfirmListener built from the stored fragment and root
 * view.
 */
package rating;

import android.view.View;

import app.dialog2.DeleteAllRateDialog;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final RatingFragment fragment;
    public final View view;

    public DeleteAllClickListener(RatingFragment ratingFragment, View view) {
        this.fragment = ratingFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        RatingFragment ratingFragment = this.fragment;
        View view2 = this.view;
        RatingFragment.Companion companion = RatingFragment.companion;
        DeleteAllRateDialog deleteAllRateDialog = new DeleteAllRateDialog();
        // The confirm listener is set before show so the dialog has it once it is displayed; a new
        // dialog is built on each click, so the isAdded check passes for it.
        deleteAllRateDialog.onConfirmClickListener = new DeleteAllConfirmListener(view2, ratingFragment, deleteAllRateDialog);
        if (!deleteAllRateDialog.isAdded()) {
            deleteAllRateDialog.show(ratingFragment.getChildFragmentManager(), "DeleteAllRateItemDialogFragment");
        }
    }
}
