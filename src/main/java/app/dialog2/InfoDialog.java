/*
 * Builds a one-button notice from a data-bound layout and wraps it in a platform AlertDialog.
 * onCreateDialog copies title and message into their text views and sets the caller's listener on
 * btnConfirm.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmDialogBinding5;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * Single-button notice. Title, message and listener are read once in onCreateDialog, and a string left null
 * shows as empty text.
 */
public class InfoDialog extends AppCompatDialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public ConfirmDialogBinding5 binding;
    public String title;
    public String message;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (ConfirmDialogBinding5) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_info_dialog, null, false, null);

        // Nothing here dismisses the dialog, so the listener must close it when that is wanted. A
        // null listener leaves the button with no action.
        binding.btnConfirm.setOnClickListener(onConfirmClickListener);
        binding.txtTitle.setText(title);
        binding.txtMessage.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        // The builder adds no buttons of its own, so the only button is the one in the inflated
        // layout.
        Dialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
