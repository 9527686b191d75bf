package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.b_2;

import g.r;

import app.binding.AbstractUpdateDialogBinding;

/**
 * AppUpdateDialogFragment
 * <p>
 * This class provides a dialog to show that new updates are available.
 */
public class AppUpdateDialogFragment extends r {
    public String message;
    public String title;
    public AbstractUpdateDialogBinding dialogBinding;

    public View.OnClickListener positiveClickListener;
    public View.OnClickListener negativeClickListener;

    /**
     * message, title and both listeners are read only here, so they must be set before the dialog
     * is created. Later changes are not applied to a built dialog.
     */
    @NonNull
    @Override
    public final Dialog n0() {
        // Inflated without a parent because the dialog builder receives the root view itself.
        dialogBinding = (AbstractUpdateDialogBinding) androidx.databinding.g_2.c(
                LayoutInflater.from(this.q()),
                co.caldefen.loadowner.R.layout.fragment_app_update_dialog, null, false, null);

        b_2.a_2 dialogBuilder = new b_2.a_2(this.f0());
        dialogBinding.updateButton.setOnClickListener(positiveClickListener);
        dialogBinding.closeButton.setOnClickListener(negativeClickListener);
        dialogBinding.featureText.setText(message);
        dialogBinding.titleText.setText(title);

        dialogBuilder.a.j = dialogBinding.v;
        Dialog dialog = dialogBuilder.a();

        // getWindow() may return null. Otherwise the window is cleared so only the layout's own
        // background is visible.
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        return dialog;
    }
}
