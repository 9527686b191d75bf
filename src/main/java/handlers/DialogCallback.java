package handlers;

import android.view.View;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;

/**
 * The button of the "information registered" dialog of AuthBarnameActivity (kind 1): closes the
 * dialog and the screen; the RESULT_OK set before the dialog goes back to the waybill page.
 */
public final class DialogCallback implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AuthBarnameActivity activity = (AuthBarnameActivity) target;
        activity.getAuthenticationDialogFragment().dismiss();
        activity.finish();
    }
}
