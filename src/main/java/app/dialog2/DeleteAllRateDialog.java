/*
 * Builds a two-button confirmation dialog from a data-bound layout wrapped in a platform
 * AlertDialog. btnFirst runs the caller's onConfirmClickListener. btnSecond only dismisses the
 * fragment, so cancelling needs no code from the caller.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ExitDialogBinding2;
import app.dialog.WindowUtils;
import co.caldefen.loadowner.R;

/**
 * onConfirmClickListener must be set before onCreateDialog runs.
 */
public class DeleteAllRateDialog extends DialogFragment {
    public View.OnClickListener onConfirmClickListener;
    public ExitDialogBinding2 binding;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (ExitDialogBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_delete_all_rate_dialog, null, false, null);
        binding.setHandler();
        // dismiss() goes through the DialogFragment, which also removes the fragment instead of
        // only hiding the dialog.
        binding.btnSecond.setOnClickListener(view -> dismiss());
        // A null onConfirmClickListener leaves btnFirst with no action. Nothing here closes the
        // dialog after the listener runs.
        binding.btnFirst.setOnClickListener(onConfirmClickListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());

        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            WindowUtils.setWindowBackgroundColor(0, dialog.getWindow());
        }
        return dialog;
    }
}
