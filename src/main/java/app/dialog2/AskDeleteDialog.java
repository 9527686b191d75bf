/*
 * Builds a confirmation dialog from a data-bound layout and wraps it in a platform AlertDialog.
 * onCreateDialog puts the caller's message in messageText and attaches the caller's listeners to
 * the yes and no buttons. The fragment keeps no state beyond the public fields the caller fills
 * in.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ConfirmDialogBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * Confirmation with a caller-supplied message. Assign message and both listeners before onCreateDialog runs,
 * since it reads them only once.
 */
public class AskDeleteDialog extends DialogFragment {
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public ConfirmDialogBinding binding;
    public String message;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the AlertDialog builder takes the root
        // view through setView below.
        binding = (ConfirmDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_ask_delete_dialog, null, false, null);
        binding.reset();
        binding.messageText.setText(message);
        // Nothing here dismisses the dialog when a button is pressed, so the listeners must close
        // it when that is wanted. A null listener leaves its button with no action.
        binding.btnNo.setOnClickListener(negativeListener);
        binding.btnYes.setOnClickListener(positiveListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());

        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
