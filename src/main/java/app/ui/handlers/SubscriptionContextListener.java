package app.ui.handlers;

import android.content.Context;
import android.view.View;

import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;

/** "Buy a subscription" on the no-subscription notice: opens the payment page. */
public final class SubscriptionContextListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public SubscriptionContextListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PaymentWebViewActivity.start(context);
    }
}
