package app.ui.handlers;

import android.view.View;

import app.dialog2.AuthenticationDialog;

/** The close button of the blocked / verify-first notices: dismisses the dialog. */
public final class BlockedDialogListener implements View.OnClickListener {
    public final AuthenticationDialog dialog;
    public final int kind;

    public BlockedDialogListener(AuthenticationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
