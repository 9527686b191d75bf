package rating;

import android.view.View;

import app.citypicker.CitiesLoadObserver;
import app.dialog2.DeleteAllRateDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import progress.ProgressDialog;

/**
 * Confirm button of the delete-all-ratings dialog: removes all of the owner's ratings behind a
 * progress dialog. On success DeleteConfirmHandler closes both dialogs and refreshes the list; on
 * failure CitiesLoadObserver's error path closes them and shows the server's message.
 */
public final class DeleteAllConfirmListener implements View.OnClickListener {
    public final View view;
    public final RatingFragment fragment;
    public final DeleteAllRateDialog dialog;

    public DeleteAllConfirmListener(View view, RatingFragment ratingFragment, DeleteAllRateDialog deleteAllRateDialog) {
        this.view = view;
        this.fragment = ratingFragment;
        this.dialog = deleteAllRateDialog;
    }

    @Override
    public final void onClick(View clicked) {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.setCancelable(false);
        progressDialog.show(fragment.getChildFragmentManager(), "progress_fragment");
        fragment.disposable.add(fragment.api.removeAllOwnerComments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteConfirmHandler(progressDialog, dialog, fragment),
                        new CitiesLoadObserver(progressDialog, dialog, fragment)));
    }
}
