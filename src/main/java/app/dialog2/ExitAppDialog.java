/*
 * Shows a fixed message with two buttons in a data-bound layout wrapped by a platform AlertDialog.
 * onCreateDialog attaches the caller's confirm listener to the right button and the cancel
 * listener to the left button.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.DualButtonActionBinding;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * Both listeners are read once in onCreateDialog. Assign them before it runs.
 */
public class ExitAppDialog extends DialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public View.OnClickListener onCancelClickListener;
    public DualButtonActionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding type is inferred from the assigned field, so no cast is needed here.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_exit_app_dialog, null, false, null);
        this.binding.bindActions();
        // The message is a fixed literal rather than a field or a string resource, so callers
        // cannot change it.
        this.binding.messageText.setText("میخوای از برنامه خارج بشی ؟");
        this.binding.rightButton.setOnClickListener(onConfirmClickListener);
        this.binding.leftButton.setOnClickListener(onCancelClickListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
