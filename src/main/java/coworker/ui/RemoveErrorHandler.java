/*
 * Handles a failed remove request. accept dismisses the progress dialog and shows a snackbar. It
 * then parses the Throwable with ErrorParser and opens an error dialog when the parsed ResError
 * carries an error. Finally it logs the error, the exception message and the coworker id together
 * with Session.username.
 */
package coworker.ui;

import androidx.fragment.app.DialogFragment;

import progress.ProgressDialog;
import session.Session;
import app.ui.handlers.ErrorDialogHandler;
import util.ErrorParser;
import util.Logger;

import co.caldefen.loadowner.data.network.response.ResError;

import java.util.Objects;

public final class RemoveErrorHandler implements io.reactivex.functions.Consumer {

    public final CoworkerFragment2 fragment;
    public final ProgressDialog dialog;
    public final String objectId;

    public RemoveErrorHandler(CoworkerFragment2 fragment, ProgressDialog dialog, String objectId)
    {
        this.fragment=fragment;
        this.dialog=dialog;
        this.objectId=objectId;
    }

    @Override
    public void accept(Object o) {
        CoworkerFragment2 fixer = fragment;
        DialogFragment dialog = this.dialog;
        String hamkarId = this.objectId;
        // The cast holds because this handler is only used as the error side of the remove
        // subscription, which passes a Throwable.
        Throwable e = (Throwable) o;
        int defaultState = CoworkerFragment2.DEFAULT_STATE;
        Objects.requireNonNull(fixer);
        dialog.dismiss();
        ErrorParser.makeSnackbar(fixer.requireView(), fixer.requireContext(),
                "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").show();
        ResError error = ErrorParser.parse(e);
        // The extra dialog appears only when the parsed error is non-null; the snackbar above is
        // shown in every case.
        if (error.getError() != null) {
            ErrorDialogHandler.showErrorDialog(fixer.requireContext(), error.getError());
        }
        Logger.log("remove_hamkar => error : " + error + " throwable : " + e.getMessage() + "ObjectId: " + hamkarId, Session.username);

    }
}
