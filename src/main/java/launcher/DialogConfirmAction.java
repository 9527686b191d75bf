package launcher;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;

/**
 * The confirm (close) button of the launcher's "account blocked" dialog (kind 0): the dialog is
 * dismissed and the launcher closes, since a blocked account cannot go on.
 */
public final class DialogConfirmAction implements View.OnClickListener {
    public final DialogFragment dialog;
    public final Object target;
    public final int kind;

    public DialogConfirmAction(DialogFragment dialog, Object target, int kind) {
        this.dialog = dialog;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        LauncherActivity.RouteNavigator navigator = (LauncherActivity.RouteNavigator) target;
        if (navigator.getContext() instanceof Activity) {
            ((Activity) navigator.getContext()).finish();
        }
    }
}
