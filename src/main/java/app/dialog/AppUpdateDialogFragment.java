/*
 * Builds an alert dialog around an inflated update layout whose title, message and two buttons
 * come from the public fields. Those fields are read once when onCreateDialog runs, so setting
 * them later does not change a dialog that has already been created. The binding is kept in
 * dialogBinding, and the window background is made transparent so no default dialog background
 * shows behind the layout.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.AbstractUpdateDialogBinding;

/**
 * AppUpdateDialogFragment
 * <p>
 * This class provides a dialog to show that new updates are available.
 */
public class AppUpdateDialogFragment extends AppCompatDialogFragment {
    public String message;
    public String title;
    public AbstractUpdateDialogBinding dialogBinding;

    public View.OnClickListener positiveClickListener;
    public View.OnClickListener negativeClickListener;

    @NonNull
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        dialogBinding = (AbstractUpdateDialogBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this.getContext()),
                co.caldefen.loadowner.R.layout.fragment_app_update_dialog, null, false, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.requireContext());
        dialogBinding.btnUpdate.setOnClickListener(positiveClickListener);
        dialogBinding.btnClose.setOnClickListener(negativeClickListener);
        dialogBinding.tvUpdateFeature.setText(message);
        dialogBinding.tvUpdateTitle.setText(title);

        dialogBuilder.setView(dialogBinding.getRoot());
        Dialog dialog = dialogBuilder.create();

        // getWindow() can be null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }
        return dialog;
    }
}
