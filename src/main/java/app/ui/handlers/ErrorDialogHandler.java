/*
 * Turns a server error code into a UI reaction. Session-token and "3000" errors send a logged-in
 * user to the login screen. Quota codes show an info or payment dialog with fixed texts. "3009"
 * and "5001" show an authentication dialog whose confirm button calls support or opens the profile
 * edit screen. Every branch that shows a dialog casts the context to AppCompatActivity, and
 * unknown codes do nothing.
 */
package app.ui.handlers;

import android.content.Context;

import app.dialog2.AuthenticationDialog;
import app.dialog2.InfoDialog;
import app.dialog2.PaymentDialog;

import co.caldefen.loadowner.ui.login.LoginActivity;

import androidx.appcompat.app.AppCompatActivity;

import session.Session;

/**
 * Handling for the error codes. Each branch sets up a different dialog (payment, info,
 * authentication) and wires button handlers.
 */
public final class ErrorDialogHandler {

    /**
     * Shows the appropriate dialog for the given [errorCode].
     *
     * @param context   activity context used to start dialogs / navigate.
     * @param errorCode error code string.
     */
    public static void showErrorDialog(Context context, String errorCode) {
        // Both dialogs are created fresh on each call, even for branches that use neither, so no
        // state carries over between calls.
        PaymentDialog paymentDialog = new PaymentDialog();
        InfoDialog infoDialog = new InfoDialog();
        // The info dialog's confirm handler is set before the switch, so all three info-dialog
        // branches share it.
        infoDialog.onConfirmClickListener = new ImagePickerErrorAction(infoDialog, 0);

        // Switching on a String calls hashCode, so a null errorCode throws NullPointerException.
        switch (errorCode) {
            case "Invalid session token":
            case "3000":
                // The redirect happens only when Session reports a logged-in user; otherwise this
                // code is ignored.
                if (Session.isLoggedIn()) LoginActivity.start(context);
                break;
            case "1013":
                paymentDialog.title = "شما تعداد مجاز پیامک های خود را مصرف کرده اید، جهت استفاده بیشتر پیامک خود را شارژ نمایید.";
                // The pay button only dismisses the dialog (ActionClickListener kind 0), while the
                // cancel button gets a DialogListener holding the context.
                paymentDialog.onPayClickListener = new ActionClickListener(paymentDialog, 0);
                paymentDialog.message = "شارژ اطلاع رسانی پیامکی";
                paymentDialog.onCancelClickListener = new DialogListener(context, 0);
                paymentDialog.confirmText = "شارژ پیامک";
                // The dialog is shown under the "paymentDialog" tag, unlike the info and
                // authentication dialogs, which use an empty tag.
                paymentDialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "paymentDialog");
                break;
            case "2011":
                infoDialog.title = "تعداد مجاز ثبت پیش نویس را استفاده کردید.";
                infoDialog.message = "محدودیت پیش نویس";
                if (!infoDialog.isAdded())
                    infoDialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "");
                break;
            case "2012":
                infoDialog.title = "تعداد مجاز اعلام بار خود را استفاده کرده اید";
                infoDialog.message = "محدودیت اعلام بار";
                if (!infoDialog.isAdded())
                    infoDialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "");
                break;
            case "2014":
                infoDialog.title = "تعداد مجاز اعلام بار همکار خود را استفاده کرده اید";
                infoDialog.message = "محدودیت اعلام بار همکار";
                if (!infoDialog.isAdded())
                    infoDialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "");
                break;
            case "3009":
                AuthenticationDialog dialog = new AuthenticationDialog();
                dialog.title = "کاربر گرامی شما مسدود شدید لطفا برای رفع مسدودیت سریعا با پشتیبانی تماس بگیرید";
                dialog.message = "مسدود شدن";
                dialog.showConfirmButton = true;
                // The confirm button uses the shared SupportCallClickListener instance, which
                // dials the configured support number.
                dialog.onCancelClickListener = new BlockedDialogListener(dialog, 0);
                dialog.onConfirmClickListener = SupportCallClickListener.INSTANCE;
                dialog.confirmText = "تماس";
                if (!dialog.isAdded()) {
                    dialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "");
                }
                break;
            case "5001":
                // This reuses the variable declared in the "3009" case, since switch cases share
                // one scope, but it assigns a new dialog.
                dialog = new AuthenticationDialog();
                dialog.title = "کاربر گرامی احراز هویت خود را کامل کنید.";
                dialog.message = "احراز هویت";
                dialog.showConfirmButton = true;
                dialog.onCancelClickListener = new BlockedDialogListener(dialog, 0);
                // The confirm handler starts AuthenticationActivity and then dismisses this same
                // dialog.
                dialog.onConfirmClickListener = new LoginRedirectClickListener(context, dialog);
                dialog.confirmText = "ویرایش";
                if (!dialog.isAdded()) {
                    dialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "");
                }
                break;
            case "4009":
                paymentDialog.title = "برای استفاده بیشتر از خدمات اپلیکیشن اشتراک بخرید.";
                paymentDialog.onPayClickListener = new ActionClickListener(paymentDialog, 0);
                // Unlike "1013", this branch sets no message, and its cancel button gets a
                // SubscriptionContextListener.
                paymentDialog.onCancelClickListener = new SubscriptionContextListener(context, 0);
                paymentDialog.confirmText = "خرید اشتراک";
                paymentDialog.show((((AppCompatActivity) context).getSupportFragmentManager()), "paymentDialog");
                break;

            default:
                break;
        }

    }
}
