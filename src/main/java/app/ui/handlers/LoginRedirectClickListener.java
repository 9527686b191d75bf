/*
 * Keeps the context and dialog given at construction, so each instance serves exactly one dialog.
 * A click starts the authentication screen first and dismisses the dialog after.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import app.dialog2.AuthenticationDialog;

import co.caldefen.loadowner.ui.authentication.AuthenticationActivity;

/**
 * Handler for the "edit" button in the [AuthenticationDialog]. It launches
 * [AuthenticationActivity] and dismisses the dialog.
 */
public final class LoginRedirectClickListener implements View.OnClickListener {

    public final Context context;
    public final AuthenticationDialog dialog;

    public LoginRedirectClickListener(Context context, AuthenticationDialog dialog) {
        this.context = context;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        AuthenticationDialog dialog = this.dialog;
        AuthenticationActivity.start(context);
        dialog.dismiss();
    }
}
