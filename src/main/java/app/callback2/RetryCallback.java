package app.callback2;

import androidx.fragment.app.DialogFragment;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import app.dialog2.DeleteDraftDialog;

import progress.ProgressDialog;

import rating.RatingDriverAdapter;

import io.reactivex.functions.Consumer;

/* Left out of the build: library-internal code below (see README)
import sync.Synchronizer;
*/

/* Left out of the build: library-internal code below (see README)
import upload.UploadJob;
*/

import util.ErrorParser;

/* Left out of the build: library-internal code below (see README)
import v7.q_2;
*/

import java.util.Objects;

/**
 * secondary's type depends on the path. It is a DeleteDraftDialog for kind 0, a ProgressDialog for
 * other kinds, and a q_2 for execute.
 */
public final class RetryCallback implements Consumer {
    // Selects which of the callback bodies below handles the event.
    public final int dispatchKind;
    public final Object secondary;
    public final Object target;

    public RetryCallback(Object target, Object secondary, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.target = target;
        this.secondary = secondary;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.dispatchKind) {
            case 0:
                AddNewLoadActivity this$0 = (AddNewLoadActivity) this.target;
                DialogFragment dialog = (DeleteDraftDialog) this.secondary;
                Throwable throwable = (Throwable) obj;
                int defaultCode = AddNewLoadActivity.defaultCode;
                Objects.requireNonNull(this$0);
                // The draft dialog and progress dialog are handled before the snackbar, so the
                // error shows over the activity itself.
                dialog.dismiss();
                if (this$0.progressDialog.isAdded()) {
                    this$0.progressDialog.dismiss();
                }
                ErrorParser.makeSnackbar(this$0.binding.rootLayout, this$0, "خطایی رخ داد مجدد تلاش کنید").show();
                return;
            default:
                RatingDriverAdapter.RatingViewHolder this$02 = (RatingDriverAdapter.RatingViewHolder) this.target;
                ProgressDialog progressDialog = (ProgressDialog) this.secondary;
                // TRUE is posted to enabledState before the progress dialog is handled.
                this$02.enabledState.setValue(Boolean.TRUE);
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    /* Left out of the build: a copy of a library-internal upload step (see README)
    @Override
    public final Object execute() {
        // This path needs an UploadJob target and a q_2 secondary, whatever dispatchKind holds.
        return ((UploadJob) this.target).store.load((q_2) this.secondary);
    }
    */
}
