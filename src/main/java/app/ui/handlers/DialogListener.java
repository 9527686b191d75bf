package app.ui.handlers;

import android.view.View;

import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

/**
 * Click listener of the delete dialogs of the load screens; {@code kind} selects the action.
 * Kind 1: the cancel button of the delete-draft dialog closes it. Kind 3: the "no" button of the
 * rejected/waiting-load delete dialog closes it.
 */
public final class DialogListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // "Charge SMS" on the SMS-limit notice opens the SMS plans.
                co.caldefen.loadowner.ui.buysms.BuySmsActivity.start((android.content.Context) target);
                break;
            case 1:
                ((app.dialog2.DeleteDraftDialog) target).dismiss();
                break;
            case 3:
                ((LoadDetailActivity) target).detailFragment.dismiss();
                break;
            default:
                throw new IllegalStateException("DialogListener: no branch for kind " + kind);
        }
    }
}
