/*
 * Builds a support dialog from a data-bound layout and wraps the view in a platform AlertDialog.
 * onCreateDialog writes title and message into their text views and attaches the two caller
 * listeners.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.binding.CallSupportBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * onCreateDialog reads title, message and both listeners only once, so assign them first. A listener left null
 * gives a button with no click action.
 */
public class CallSupportDialog extends AppCompatDialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public View.OnClickListener onCancelClickListener;
    public CallSupportBinding binding;
    public String title;
    public String message;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (CallSupportBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_call_support_dialog, null, false, null);
        // closeButton runs onConfirmClickListener and callSupportButton runs
        // onCancelClickListener, so a caller must pass the close action and the call action under
        // those field names.
        binding.closeButton.setOnClickListener(onConfirmClickListener);
        binding.callSupportButton.setOnClickListener(onCancelClickListener);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        // Nothing here dismisses the dialog on either button, so the listeners decide whether it
        // closes.
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
