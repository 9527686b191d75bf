/*
 * Builds a two-button dialog from a data-bound layout and wraps it in a platform AlertDialog.
 * onCreateDialog copies title, message and confirmText into the views and attaches the pay and
 * cancel listeners.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.DualButtonTextBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * onCreateDialog reads all fields only once, so assign them before it runs.
 */
public class PaymentDialog extends androidx.appcompat.app.AppCompatDialogFragment {
    public View.OnClickListener onPayClickListener;
    public View.OnClickListener onCancelClickListener;
    public DualButtonTextBinding binding;
    public String title;
    public String confirmText;
    public String message;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        binding = (DualButtonTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_payment_dialog, null, false, null);
        // Field and view names cross here: messageText shows title, and titleText below shows
        // message.
        binding.messageText.setText(title);
        binding.leftButton.setOnClickListener(onPayClickListener);
        binding.rightButton.setOnClickListener(onCancelClickListener);
        // leftButton runs onPayClickListener. rightButton runs onCancelClickListener and carries
        // confirmText as its label.
        binding.rightButton.setText(confirmText);
        binding.titleText.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
