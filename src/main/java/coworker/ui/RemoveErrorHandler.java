package coworker.ui;

import androidx.fragment.app.m_2;

import app.dialog.ProgressDialog;
import app.session.Session;
import app.ui.handlers.ErrorDialogHandler;
import app.util.ErrorParser;
import app.util.Logger;

import co.caldefen.loadowner.data.network.response.ResError;

import java.util.Objects;

/**
 * The object passed in must be a Throwable.
 */
public final class RemoveErrorHandler implements ee.b_2 {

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
    public void e(Object o) {
        CoworkerFragment2 fixer = fragment;
        m_2 dialog = this.dialog;
        String hamkarId = this.objectId;
        Throwable e = (Throwable) o;
        int defaultState = CoworkerFragment2.DEFAULT_STATE;
        // Throws before the dialog is closed if the fragment is null.
        Objects.requireNonNull(fixer);
        // The progress dialog is closed before any message is shown.
        dialog.m0(false, false);
        ErrorParser.makeMessage(fixer.g0(), fixer.f0(),
                "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").k();
        ResError error = ErrorParser.parseError(e);
        // The detail dialog appears only when the parsed error carries a value; the fixed message
        // above is shown in every case.
        if (error.getError() != null) {
            ErrorDialogHandler.showErrorDialog(fixer.f0(), error.getError());
        }
        // Includes the objectId so each failed removal can be told apart in the log.
        Logger.log("remove_hamkar => error : " + error + " throwable : " + e.getMessage() + "ObjectId: " + hamkarId, Session.logTag);

    }
}
