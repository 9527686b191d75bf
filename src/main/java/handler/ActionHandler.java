package handler;

import android.view.View;

import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;

/**
 * The confirm button of the "SMS package charged" dialog on PaymentDetailActivity (kind 5):
 * closes the dialog.
 */
public final class ActionHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PaymentDetailActivity activity = (PaymentDetailActivity) target;
        activity.infoDialog.dismiss();
    }
}
